package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Items;

/**
 * Adds a specification to the product passed as "product_id" ("type" "add"),
 * or edits the one passed as "item" ("type" "repair").
 */
public class AddSpecificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_specification);
        ((TextView) findViewById(R.id.title_name)).setText("repair".equals(getIntent().getStringExtra("type")) ? R.string.编辑规格 : R.string.添加规格);
        Items item = (Items) getIntent().getSerializableExtra("item");
        ((TextView) findViewById(R.id.tv_info)).setText(item != null ? item.spec_name : getIntent().getStringExtra("product_id"));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
