/*
 * Lets the user choose how many copies to print, from 1 to 99, and persists the value in Hawk
 * under "print_num". onCreate binds the views before initData reads the stored count and shows it.
 * onClick handles back, minus and plus, and saves each change at once so that the shown and stored
 * values stay equal.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;
import com.orhanobut.hawk.Hawk;

public class BluPrintSetActivity extends BaseActivity {

    TextView titleName;
    TextView printerNum;

    /**
     * Holds 1 until initData replaces it with the stored value.
     */
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blu_print_set);
        // Must run before initData, which dereferences the bound text views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText("打印机设置");
        num = Hawk.get("print_num", 1);
        // Concatenating with "" turns the int into text; passing an int alone to setText would be
        // read as a string resource id.
        printerNum.setText("" + num);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.evrerel.communitybiz.R.id.title_back:
                finish();
                break;
            case R.id.printer_sub:
                // Lower bound: at 1 a toast is shown and nothing is written; from 2 a press stores
                // and shows 1.
                if (num == 1) {
                    Toast.makeText(BluPrintSetActivity.this, getString(R.string.不能再减啦), Toast.LENGTH_SHORT).show();
                    return;
                }
                num--;
                Hawk.put("print_num", num);
                printerNum.setText("" + num);
                break;
            case R.id.printer_add:
                // Upper bound: from 98 a press stores 99, and a further press only shows the
                // toast.
                if (num == 99) {
                    Toast.makeText(BluPrintSetActivity.this, getString(R.string.不能再加啦), Toast.LENGTH_SHORT).show();
                    return;
                }
                num++;
                Hawk.put("print_num", num);
                printerNum.setText("" + num);
                break;
        }
    }
}
