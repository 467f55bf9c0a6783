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
import com.github.johnpersano.supertoasts.SuperToast;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a specification to the product passed as "product_id" ("type" "add"),
 * or edits the one passed as "item" ("type" "repair"): its name, price and stock, sent through
 * biz/waimai/product/product/spec/update. A saved spec posts "spe_ok", on which the spec list
 * reloads.
 */
public class AddSpecificationActivity extends BaseActivity {

    private Items item;
    private EditText etName;
    private EditText etPrice;
    private EditText etStock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_specification);
        ((TextView) findViewById(R.id.title_name)).setText("repair".equals(getIntent().getStringExtra("type")) ? R.string.编辑规格 : R.string.添加规格);
        item = (Items) getIntent().getSerializableExtra("item");
        etName = (EditText) findViewById(R.id.et_name);
        etPrice = (EditText) findViewById(R.id.et_price);
        etStock = (EditText) findViewById(R.id.et_stock);
        if (item != null) {
            etName.setText(item.spec_name);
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

    private void save() {
        String name = etName.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        String stock = etStock.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(price) || TextUtils.isEmpty(stock)) {
            MyToast.getInstance().showToast(getString(R.string.请填写完整), SuperToast.Background.BLUE);
            return;
        }
        JSONObject object = new JSONObject();
        try {
            if (item != null) {
                object.put("spec_id", item.spec_id);
            } else {
                object.put("product_id", getIntent().getStringExtra("product_id"));
            }
            object.put("spec_name", name);
            object.put("price", price);
            object.put("sale_sku", stock);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/waimai/product/product/spec/update", object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                CustomeroadingIndicatorDialog.dismiss();
                EventBus.getDefault().post(new RefreshEvent("spe_ok"));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(msg, SuperToast.Background.GRAY);
            }
        });
    }
}
