/*
 * Serves as a template: onCreate reads the fields title, nameKey, api and event, so a subclass
 * such as AddSpecificationActivity assigns them before calling super.onCreate. A subclass also
 * overrides name and putId to change what is shown and which id is sent. save checks the three
 * inputs, builds the JSON with putId first, and sends it through httpRequest; success posts a
 * RefreshEvent carrying event and closes the screen.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.Utils;
import com.github.johnpersano.supertoasts.SuperToast;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the takeout product passed as "item" ("types" "repair"): its name, price and stock, sent
 * through biz/waimai/product/product/update. A saved product posts "wai_ok", on which the product
 * list reloads.
 */
public class AddOutDeliverProductActivity extends BaseActivity {

    /** The title, the key the name is sent under, the path, and the event a save posts. */
    protected int title = R.string.编辑商品;
    /**
     * The JSON key the name input is sent under; the spec subclass changes it to spec_name.
     */
    protected String nameKey = "title";
    protected String api = "biz/waimai/product/product/update";
    protected String event = "wai_ok";
    /**
     * Null when no "item" extra came, as when adding a spec; the inputs then start empty.
     */
    protected Items item;
    private EditText etName;
    private EditText etPrice;
    private EditText etStock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_out_deliver_product);
        ((TextView) findViewById(R.id.title_name)).setText(title);
        item = (Items) getIntent().getSerializableExtra("item");
        etName = (EditText) findViewById(R.id.et_name);
        etPrice = (EditText) findViewById(R.id.et_price);
        etStock = (EditText) findViewById(R.id.et_stock);
        if (item != null) {
            etName.setText(name(item));
            // Price and stock are shown and sent as text, unparsed.
            etPrice.setText(item.price);
            etStock.setText(item.sale_sku);
        }
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /** The name that "item" shows. */
    protected String name(Items item) {
        return item.title;
    }

    /** Puts what the save is for. */
    protected void putId(JSONObject object) throws JSONException {
        // Reads item, so this version needs the "item" extra; the spec subclass overrides it to
        // fall back to the product_id extra.
        object.put("product_id", item.product_id);
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        String stock = etStock.getText().toString().trim();
        // Inputs are trimmed first, so spaces alone count as empty; any non-empty text, including
        // 0, passes.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(price) || TextUtils.isEmpty(stock)) {
            MyToast.getInstance().showToast(getString(R.string.请填写完整), SuperToast.Background.BLUE);
            return;
        }
        JSONObject object = new JSONObject();
        try {
            putId(object);
            object.put(nameKey, name);
            object.put("price", price);
            object.put("sale_sku", stock);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        // httpRequest, unlike the generic call, routes a signed-out answer to goLogin below.
        HttpRequestUtil.httpRequest(api, object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                CustomeroadingIndicatorDialog.dismiss();
                // Posts "wai_ok" here, or "spe_ok" from the spec subclass, on which the matching
                // list reloads.
                EventBus.getDefault().post(new RefreshEvent(event));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                CustomeroadingIndicatorDialog.dismiss();
                // The screen stays open with the inputs kept, so the merchant can correct them and
                // save again.
                MyToast.getInstance().showToast(msg, SuperToast.Background.GRAY);
            }

            @Override
            public void goLogin() {
                // The dialog is closed on all three outcomes before leaving or showing a message.
                CustomeroadingIndicatorDialog.dismiss();
                Utils.goLogin(AddOutDeliverProductActivity.this);
            }
        });
    }
}
