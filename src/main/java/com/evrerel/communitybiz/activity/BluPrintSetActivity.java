package com.evrerel.communitybiz.activity;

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
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.utils.MyToast;

/**
 * Screen for the print copy count, which is stored under the Hawk key "print" and kept between 1
 * and 99.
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

    private int num = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blu_print);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.打印设置);
        // Falls back to 1 when nothing has been saved yet. The value is read once here, and the
        // add and subtract buttons change this copy.
        num = Hawk.get("print", Integer.valueOf(1));
        printerNum.setText(num + "");
    }

    @OnClick({R.id.title_back, R.id.printer_add, R.id.printer_sub, R.id.ll_style, R.id.ll_distance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.printer_add:
                // 99 is the upper bound. At the cap a tap only shows a toast and nothing is saved.
                if (num == 99) {
                    MyToast.getInstance().showToast(R.string.不能加啦, SuperToast.Background.BLUE);
                    return;
                }
                num++;
                // The count is saved on every change, so it survives leaving the screen without a
                // separate save step.
                Hawk.put("print", num);
                printerNum.setText(num + "");
                break;
            case R.id.printer_sub:
                // 1 is the lower bound, so the count never reaches zero.
                if (num == 1) {
                    MyToast.getInstance().showToast(R.string.不能减啦, SuperToast.Background.BLUE);
                    return;
                }
                num--;
                Hawk.put("print", num);
                printerNum.setText(num + "");
                break;
            case R.id.ll_style:
                break;
            case R.id.ll_distance:
                break;
        }
    }
}
