/*
 * Shows the shop's seven feature switches and saves the user's choices to the server. initData
 * sets each toggle from the "function" string list passed in the launching intent, matching
 * toggles to entries by position. On save, onClick turns the toggles into 0/1 flags in the same
 * positions and passes them to requestData. requestData posts them to "biz/shop/shop/open". On
 * success it closes the screen and posts a RefreshEvent on the default EventBus.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能开关
 */

public class FunctionSwitchActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tb_out_open)
    ToggleButton tbOutOpen;
    @BindView(R.id.tb_discount_open)
    ToggleButton tbDiscountOpen;
    @BindView(R.id.tb_group_open)
    ToggleButton tbGroupOpen;
    @BindView(R.id.tb_quan_open)
    ToggleButton tbQuanOpen;
    @BindView(R.id.bt_keep)
    Button btKeep;
    @BindView(R.id.tb_line)
    ToggleButton tbLine;
    @BindView(R.id.tb_seat)
    ToggleButton tbSeat;
    @BindView(R.id.tb_order)
    ToggleButton tbOrder;

    /**
     * The positional order here must match the "function" list and requestData's parameters: index
     * 0 is have_waimai, and index 6 is have_diancan.
     */
    private ToggleButton[] buttons;
    private ArrayList<String> functios = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_switch);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // This replaces the empty default list. The intent must carry a "function" extra with at
        // most seven entries. A missing extra gives null, so size() below throws, and an eighth
        // entry would index past buttons.
        functios = getIntent().getStringArrayListExtra("function");
        titleName.setText(R.string.设置);
        buttons = new ToggleButton[]{tbOutOpen,tbDiscountOpen,tbGroupOpen,tbQuanOpen,tbLine,tbSeat,tbOrder};
        for (int i = 0; i < functios.size(); i++) {
            // "1".equals also handles a null entry, which leaves that switch unchecked. For
            // example, ["1","0","1"] checks tbOutOpen and tbGroupOpen and unchecks tbDiscountOpen.
            // The other four keep their layout state.
            if ("1".equals(functios.get(i))){
                buttons[i].setChecked(true);
            }else {
                buttons[i].setChecked(false);
            }
        }
    }

    //  have_waimai	    开通外卖
    //  have_maidan	    开通买单
    //  have_tuan	    开通团购
    //  have_quan	    开通优惠券
    //  have_paidui	    开通排队,等位
    //  have_dingzuo	开通订座
    //  have_diancan	开通点餐

    public void requestData(int have_waimai, int have_maidan, int have_tuan,
                            int have_quan, int have_paidui, int have_dingzuo, int have_diancan){
        JSONObject object = new JSONObject();
        try {
            object.put("have_waimai",have_waimai);
            object.put("have_maidan",have_maidan);
            object.put("have_tuan",have_tuan);
            object.put("have_quan",have_quan);
            object.put("have_paidui",have_paidui);
            object.put("have_dingzuo",have_dingzuo);
            object.put("have_diancan",have_diancan);
            Log.e("xxx",have_paidui + "xx" + have_dingzuo + have_diancan);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = object.toString();
        // The progress dialog is shown before enqueue and dismissed at the start of each callback.
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData("biz/shop/shop/open",data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                // A null body, as with a non-2xx reply, is reported as a network error rather than
                // dereferenced.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.BLUE);
                    return;
                }
                if (bizResponse.error.equals("0")){
                    // On success the screen closes, and RefreshEvent("set") lets subscribers
                    // reload the changed settings.
                    finish();
                    EventBus.getDefault().post(new RefreshEvent("set"));
                    MyToast.getInstance().showToast(getString(R.string.设置成功), SuperToast.Background.BLUE);
                }else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t)     {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.BLUE);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.bt_keep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_keep:
                // Entries default to 0, and the loop only covers functios.size() positions. With a
                // five-entry list, haves[5] and haves[6] are sent as 0 whatever tbSeat and tbOrder
                // show.
                int[] haves = new int[7];
                for (int i = 0; i < functios.size(); i++) {
                    if (buttons[i].isChecked()) {
                        haves[i] = 1;
                    }else {
                        haves[i] = 0;
                    }
                }
                // Arguments are passed by position, so haves[4] from tbLine becomes have_paidui,
                // and so on down the buttons order.
                requestData(haves[0],haves[1],haves[2],haves[3],haves[4],haves[5],haves[6]);
                break;
        }
    }
}
