/*
 * Screen for entering and saving the shop's bank account: holder name, a bank picked from a
 * server-supplied list, and an account number. onCreate binds the views, then initView fills the
 * fields from the Hawk cache key "bank", or fetches the saved account from the server when nothing
 * is cached. It always requests the bank list, whose reply fills the adapter and creates the
 * dropdown popup. The arrow toggles that popup, tracked by dismissFlag, and picking a row copies
 * its name into tvBank. Saving checks the three fields are non-empty, posts them, and on success
 * broadcasts a refresh, clears the cache and closes.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.orhanobut.hawk.Hawk;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.ChooseBankItemAdapter;
import com.evrerel.communitybiz.model.Bank;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetBankActivity extends BaseActivity{
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.choose_bank)
    LinearLayout chooseBank;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.bt_keep)
    Button btKeep;
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    
    /**
     * Lives in the popup's own inflated layout rather than the activity layout, which is why it is
     * looked up by hand instead of bound by annotation.
     */
    ListView chooseBankList;
    /**
     * Bank names shown in the popup; requestBankList replaces it with the server list and hands
     * that same list to the adapter, so the item click can index it by row position.
     */
    List<String> items = new ArrayList<>();
    
    /**
     * Null until the bank list reply arrives; both dismiss and the arrow click check for null, so
     * the arrow does nothing before then.
     */
    PopupWindow chooseBankPop;
    
    /**
     * True while the popup is shown from the arrow; dismiss resets it, so successive arrow taps
     * alternate between showing and hiding.
     */
    boolean dismissFlag = false;
    View chooseBankView;
    ChooseBankItemAdapter bankAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_bank);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleName.setText(R.string.开户行设置);
        // Inflated with no parent because it becomes the content of a PopupWindow, not part of the
        // activity's view tree.
        chooseBankView = LayoutInflater.from(this).inflate(R.layout.custom_choose_bank, null);
        chooseBankList = (ListView) chooseBankView.findViewById(R.id.bank_list);
        bankAdapter = new ChooseBankItemAdapter(this);
        chooseBankList.setAdapter(bankAdapter);

        chooseBankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvBank.setText(items.get(position));
                dismiss();
            }
        });

        // A cached Bank skips the network fetch; only an empty account name is left unset, while
        // type and number are written even if empty.
        Bank bank = Hawk.get("bank");
        if(bank!=null){
            if(!TextUtils.isEmpty(bank.account_name)){
                etName.setText(bank.account_name);
            }
            tvBank.setText(bank.account_type);
            etBankNumber.setText(bank.account_number);
        }else {
            // false keeps the progress dialog from appearing on first load; the callbacks still
            // call dismiss.
            getInfo(false);
        }
        // Runs whether or not a cached bank was found, since the popup is only created from this
        // reply.
        requestBankList();
    }

    /**
     * Fetches the shop's saved account, caches it under "bank" and shows it; show only decides
     * whether the dialog opens, while every callback path closes it.
     */
    public void getInfo(final boolean show) {
        // The endpoint is sent an empty JSON object as its payload.
        JSONObject object = new JSONObject();
        String data = object.toString();
        if(show){
            CustomeroadingIndicatorDialog.showProgressDialog(this);
        }
        Call<BizResponse> call = HttpUtils.requestData("biz/shop/shop/my_bank",data);

        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                // A null body, which Retrofit gives for a non-success HTTP status, is reported
                // like a network failure.
                if(bizResponse == null){
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // error "0" means success; any other value shows the server's message instead.
                if(bizResponse.error.equals("0")){
                    Data data = bizResponse.data;
                    Bank bank = data == null ? null : data.my_bank;
                    // Only a bank with a non-empty account name is cached and shown; otherwise the
                    // fields are untouched and nothing is cached, so the next visit fetches again.
                    if(bank!=null && !TextUtils.isEmpty(bank.account_name)) {
                        Hawk.put("bank", bank);
                        etName.setText(bank.account_name);
                        Log.e("xxx2",bank.account_name);
                        tvBank.setText(bank.account_type);
                        etBankNumber.setText(bank.account_number);
                    }
                }else{
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }

            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    /**
     * Loads the selectable bank names and builds the dropdown; this reply is the only place
     * chooseBankPop is created.
     */
    public void requestBankList() {
        JSONObject object = new JSONObject();
        String data = object.toString();
        Call<BizResponse> call = HttpUtils.requestData("biz/shop/shop/bank_list",data);

        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // Any exception thrown while reading the reply is caught, shown as a generic toast
                // and written to the crash file, so a malformed reply does not crash the screen.
                try {
                    // Hides the inline loading overlay rather than the dialog; onFailure hides it
                    // too.
                    hideProgress();
                    BizResponse bizResponse = response.body();
                    if (bizResponse.error.equals("0")) {
                        //成功情况
                        Data data = bizResponse.data;
                        items = data.bank_list;
                        bankAdapter.setDatas(items);
                        bankAdapter.notifyDataSetChanged();
                        // The popup takes tvBank's current width so it lines up under the bank
                        // row, and wraps its height to the list.
                        chooseBankPop = new PopupWindow(chooseBankView,tvBank.getWidth(),WindowManager.LayoutParams.WRAP_CONTENT);
                    } else {
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplication(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                hideProgress();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);

            }
        });
    }

    /**
     * Sends the three values as a JSON object with keys account_type, account_name and
     * account_number; the bank's display name from tvBank is what goes in as account_type.
     */
    public void requestConfirm(final String account_type, final String account_name, final String account_number) {
        JSONObject object = new JSONObject();
        try {
            object.put("account_type",account_type);
            object.put("account_name",account_name);
            object.put("account_number",account_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();

        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData("biz/shop/shop/account",data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try {
                    CustomeroadingIndicatorDialog.dismiss();
                    BizResponse bizResponse = response.body();
                    if (bizResponse.error.equals("0")) {
                        //成功情况
                        EventBus.getDefault().post(new RefreshEvent("bank_refresh"));
                        Hawk.put("bank",null);
                        MyToast.getInstance().showToast("设置成功", SuperToast.Background.BLUE);
                        finish();

                    } else {
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplication(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);

            }
        });
    }

    /**
     * Acts only when the popup exists and is showing, resetting both dismissFlag and the arrow
     * icon so they stay in step with the popup.
     */
    private void dismiss() {
        if (chooseBankPop != null && chooseBankPop.isShowing()) {
            dismissFlag = false;
            ivArrow.setImageResource(R.mipmap.arrow_down);
            chooseBankPop.dismiss();
        }
    }

    @OnClick({R.id.title_back, R.id.iv_arrow, R.id.bt_keep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_arrow:
                // The first tap shows the popup below the chooseBank row and sets the flag; the
                // next tap hides it.
                if(dismissFlag){
                    dismiss();
                }else if (chooseBankPop != null) {
                    // the popup exists only once the bank list has loaded
                    ivArrow.setImageResource(R.mipmap.icon_arrow_up);
                    chooseBankPop.showAsDropDown(chooseBank);
                    dismissFlag = true;
                }
                break;
            case R.id.bt_keep:
                // Each value is trimmed, so input of only spaces counts as empty and blocks
                // saving.
                String name = etName.getText().toString().trim();
                String bankName = tvBank.getText().toString().trim();
                String bank_number = etBankNumber.getText().toString().trim();

                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bank_number)) {
                    MyToast.getInstance().showToast("请补充完资料", SuperToast.Background.GRAY);
                }else {
                    // Argument order follows requestConfirm's parameters (type, name, number), not
                    // the order the values were read above.
                    requestConfirm(bankName,name,bank_number);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides both the spinner and the frame that holds it.
     */
    public void hideProgress() {
        ivLoading.setVisibility(View.GONE);
        flLoading.setVisibility(View.GONE);
    }
}
