package com.evrerel.communitybiz.activity;

import android.os.Bundle;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Items;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a specification to the product passed as "product_id" ("type" "add"),
 * or edits the one passed as "item" ("type" "repair"): its name, price and stock, sent through
 * biz/waimai/product/product/spec/update as the product's are sent. A saved spec posts "spe_ok",
 * on which the spec list reloads.
 */
public class AddSpecificationActivity extends AddOutDeliverProductActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "repair".equals(getIntent().getStringExtra("type")) ? R.string.编辑规格 : R.string.添加规格;
        nameKey = "spec_name";
        api = "biz/waimai/product/product/spec/update";
        event = "spe_ok";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String name(Items item) {
        return item.spec_name;
    }

    @Override
    protected void putId(JSONObject object) throws JSONException {
        if (item != null) {
            object.put("spec_id", item.spec_id);
        } else {
            object.put("product_id", getIntent().getStringExtra("product_id"));
        }
    }
}
