package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Items;

/**
 * Edits the takeout product passed as "item" ("types" "repair").
 */
public class AddOutDeliverProductActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_out_deliver_product);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.编辑商品);
        Items item = (Items) getIntent().getSerializableExtra("item");
        if (item != null) {
            ((TextView) findViewById(R.id.tv_info)).setText(item.title);
        }
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
