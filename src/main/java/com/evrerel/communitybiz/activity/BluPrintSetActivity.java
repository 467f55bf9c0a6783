/*
 * Lets the user set how many copies to print and pick a paired printer. initData loads the copy
 * count from Hawk once. After that, each plus or minus tap checks the bound, updates num, writes
 * it back and redraws the text, so the field and storage stay in step. The connection label is
 * redrawn on every resume and whenever a "connect" event arrives on EventBus; the screen registers
 * for events in onCreate and unregisters in onDestroy.
 */
package com.evrerel.communitybiz.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.orhanobut.hawk.Hawk;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.dialog.ActionSheetDialog;
import com.evrerel.communitybiz.interfaces.OnOperItemClickL;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the print copy count, which is stored under the Hawk key "print" and kept between 1
 * and 99, and for the printer: tapping its status connects a paired one through MainActivity's
 * service.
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
     * Current copy count, mirrored in printerNum and in storage. It starts at 1 until initData
     * loads the stored value.
     */
    private int num = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blu_print);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; without that, the activity would stay subscribed
        // after it is gone and keep receiving events.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume catches a connection change made while another screen was in front.
        showStatus();
    }

    /** 已连接 / 未连接, read as SettingActivity reads it. */
    private void showStatus() {
        // A missing key reads as "no", so nothing stored shows the not-connected text; any other
        // stored value counts as connected.
        printerStatus.setText("no".equals(Hawk.get("connect", "no")) ? R.string.未连接 : R.string.已连接);
    }

    /** MainActivity posts "connect" once it has stored the connected state. */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if (event.getmMsg().equals("connect")) {
            showStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        titleName.setText(R.string.打印设置);
        // Falls back to 1 when nothing has been stored yet.
        num = Hawk.get("print", Integer.valueOf(1));
        printerNum.setText(num + "");
    }

    @OnClick({R.id.title_back, R.id.printer_status, R.id.printer_add, R.id.printer_sub, R.id.ll_style, R.id.ll_distance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.printer_status:
                // The phone's paired devices by name; the chosen one is connected by the service.
                final List<BluetoothDevice> devices = new ArrayList<>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
                // names is kept parallel to devices, so the sheet position picked later indexes
                // the same device; the set is copied into a list first to fix that order. With no
                // paired devices the sheet is empty.
                String[] names = new String[devices.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = devices.get(i).getName();
                }
                final ActionSheetDialog dialog = new ActionSheetDialog(this, names, getWindow().getDecorView());
                dialog.isTitleShow(false).show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Relies on MainActivity.instance already being set. The label is not
                        // changed here; it follows the connect event or the next resume.
                        MainActivity.instance.getService().connect(devices.get(position));
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.printer_add:
                // Upper bound: at 99 the tap only shows a toast. Example: from 98 one tap gives
                // 99, which is stored and shown; a further tap leaves 99.
                if (num == 99) {
                    MyToast.getInstance().showToast(R.string.不能加啦, SuperToast.Background.BLUE);
                    return;
                }
                num++;
                // Saved on every change, so the count survives leaving the screen and is what
                // initData reads next time.
                Hawk.put("print", num);
                printerNum.setText(num + "");
                break;
            case R.id.printer_sub:
                // The lower bound mirrors the upper one: at 1 the tap only shows a toast, so the
                // count never drops below one copy.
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
