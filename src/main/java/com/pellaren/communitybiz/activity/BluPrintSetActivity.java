/*
 * Printer settings screen whose working control is a copy count kept between 1 and 99 and
 * persisted with Hawk under the key "print". onCreate binds the views and then calls initData,
 * which reads the stored count (1 if none is stored) and shows it. The add and subtract buttons
 * change num, write it back to Hawk and refresh printerNum.
 */
package com.pellaren.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.orhanobut.hawk.Hawk;
import com.pellaren.communitybiz.R;
import com.pellaren.communitybiz.utils.MyToast;

/**
 * 打印机功能
 */

public class BluPrintSetActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.printer_status)
    TextView printerStatus;
    @BindView(R.id.printer_add)
    ImageView printerAdd;
    @BindView(R.id.printer_num)
    TextView printerNum;
    @BindView(R.id.printer_sub)
    ImageView printerSub;
    @BindView(R.id.printer_style)
    TextView printerStyle;
    @BindView(R.id.ll_style)
    LinearLayout llStyle;
    @BindView(R.id.printer_distance)
    TextView printerDistance;
    @BindView(R.id.ll_distance)
    LinearLayout llDistance;
    /**
     * In-memory copy of the stored count; initData replaces this starting value with the stored
     * one.
     */
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blu_print);
        // Binding must come before initData, which writes to titleName and printerNum.
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        titleName.setText(R.string.打印设置);
        // Hawk.get returns the default 1 when no count has been saved yet.
        num = Hawk.get("print", 1);
        printerNum.setText(num + "");

    }

    @OnClick({R.id.title_back, R.id.ll_style, R.id.ll_distance, R.id.printer_add, R.id.printer_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_style:
                break;
            case R.id.ll_distance:
                break;
            case R.id.printer_add:
                // Upper bound of 99: from 98 one press reaches 99, and the next press only shows a
                // toast and leaves num unchanged.
                if (num == 99) {
                    MyToast.getInstance().showToast(R.string.不能加啦, SuperToast.Background.BLUE);
                } else {
                    num = num + 1;
                    // The count is saved after every change so it survives leaving the screen.
                    Hawk.put("print",num);
                    this.printerNum.setText(num + "");
                }
                break;
            case R.id.printer_sub:
                // Lower bound of 1: at 1, subtracting shows a toast instead of going to 0.
                if (num==1) {
                    MyToast.getInstance().showToast(R.string.不能减啦, SuperToast.Background.BLUE);
                } else {
                    num = num - 1;
                    Hawk.put("print",num);
                    this.printerNum.setText(num + "");
                }
                break;
        }
    }
}
