/*
 * Runs a settings screen: it shows the app version, lets the user set media volume with a seek
 * bar, toggles auto-print and speech output, opens other settings screens, checks for updates and
 * logs out. On create it binds views, registers on EventBus, restores saved values from Hawk and
 * requests shop info. From that reply it caches waimai, contact and mobile, which it later passes
 * to ShopStatusActivity and UserSettingActivity. Turning speech on creates a TextToSpeech and asks
 * the system to check voice data, and onActivityResult decides whether Chinese is usable before
 * the flag is stored. A confirmed update downloads an APK into the cache dir and hands it to the
 * installer through a FileProvider URI.
 */
package com.evrerel.communitybiz.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.github.johnpersano.supertoasts.SuperToast;
import com.orhanobut.hawk.Hawk;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.dialog.RejectReceivingDialog;
import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Global;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.model.Waimai;
import com.evrerel.communitybiz.utils.ActivityCollector;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.DownloadTTSDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SettingActivity extends BaseActivity {

    DisplayMetrics displayMetrics;
    /**
     * Horizontal pixels the volume label moves for each volume step; it is computed once in
     * initData.
     */
    int pixelsPerStep;
    int width;
    /**
     * Maximum music-stream volume; it is also the seek bar's max and the divisor for the
     * percentage label.
     */
    int streamMaxVolume;
    RelativeLayout.LayoutParams paramsStrength;
    /**
     * Created only when speech is switched on. Any earlier instance is shut down before being
     * replaced, and the current one is shut down in onDestroy.
     */
    TextToSpeech tts;
    /**
     * Set from the last successful shop-info reply and null before that; it is passed as-is to
     * ShopStatusActivity.
     */
    Waimai waimai;
    /**
     * After a successful load it holds contact at index 0 and mobile at index 1.
     */
    public ArrayList<String> userInfo= new ArrayList<String>();
    /**
     * Built once and reused for every APK download. It cannot be cancelled, so the bar stays up
     * until a download callback dismisses it.
     */
    ProgressDialog downloadDialog;
    /**
     * Request code for the voice-data check, matched in onActivityResult.
     */
    private static final int CHECK_CODE = 0x01;
    private static final int SET_SEND_TIME = 0x0a;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_shop_status)
    LinearLayout llShopStatus;
    @BindView(R.id.ll_user_setting)
    LinearLayout llUserSetting;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.setting_seekbar)
    SeekBar settingSeekbar;
    @BindView(R.id.tb_speech)
    ToggleButton tb_speech;
    @BindView(R.id.ll_print_setting)
    LinearLayout llPrintSetting;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.exit_login)
    TextView exitLogin;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.ll_voice_setting)
    LinearLayout llVoiceSetting;
    @BindView(R.id.volume_num)
    TextView volumeNum;
    @BindView(R.id.tb_auto_print)
    ToggleButton tbAutoPrint;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * setContentView must come before ButterKnife.bind because bind looks views up in the inflated
     * layout, and initData then uses those bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initData();
        // A caller can pass check_update=true to run the update check as soon as the screen opens.
        if (getIntent().getBooleanExtra("check_update", false)) {
            requestCheckUpdate();
        }
    }

    private void initData() {
        // Registration lets a RefreshEvent with message "setting" reload the shop data; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        ActivityCollector.addActivity(this);
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setTitle(getString(R.string.正在下载));

        titleName.setText(R.string.设置);
        tvVersion.setText(getVersion());
        paramsStrength = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        displayMetrics = getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        // 获取系统最大音量
        final AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        streamMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The label's travel is the screen width minus 51dp, split into equal integer steps.
        // Example: width 1080, 51dp = 153px at density 3, max 15 gives (1080 - 153) / 15 = 61, so
        // progress 7 puts the label at leftMargin 427.
        pixelsPerStep = (width - Utils.dipToPx(this, 51)) / streamMaxVolume;
        settingSeekbar.setMax(streamMaxVolume);
        // With no saved value, the default is half the max rounded down, e.g. 15 / 2 = 7.
        settingSeekbar.setProgress(Hawk.get("volume",streamMaxVolume / 2));
        // Flags 0 apply the saved level to the music stream without showing the system volume UI.
        am.setStreamVolume(AudioManager.STREAM_MUSIC,Hawk.get("volume",streamMaxVolume / 2),0);
        paramsStrength.leftMargin = settingSeekbar.getProgress()* pixelsPerStep;
        volumeNum.setLayoutParams(paramsStrength);
        if (settingSeekbar.getProgress() == settingSeekbar.getMax()){
            volumeNum.setText("100%");
        }else{
            // Integer percentage that rounds down, e.g. 7 * 100 / 15 = 46%.
            volumeNum.setText(settingSeekbar.getProgress() * 100 / streamMaxVolume+"%");
        }
        volumeNum.setLayoutParams(paramsStrength);
        // The listener is set after the initial setProgress, so restoring the value does not write
        // it back. After that, every change, from a user or from code, is saved, applied to the
        // stream and moves the label.
        settingSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Hawk.put("volume",progress);
                am.setStreamVolume(AudioManager.STREAM_MUSIC,progress,0);
                paramsStrength.leftMargin = pixelsPerStep * progress;
                volumeNum.setLayoutParams(paramsStrength);
                if (progress == seekBar.getMax()){
                    volumeNum.setText("100%");
                }else{
                    volumeNum.setText(progress * 100 / streamMaxVolume+"%");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The saved state is restored before the listener is attached, so only later user changes
        // are saved.
        tbAutoPrint.setChecked(Hawk.get("auto_print",false));
        tbAutoPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Hawk.put("auto_print",isChecked);
            }
        });

        // The speech toggle mirrors the in-memory Global.speech flag, not the Hawk "speech" entry.
        if (Global.speech){
            tb_speech.setChecked(true);
        }else{
            tb_speech.setChecked(false);
        }
        requestData();
    }

    /**
     * Re-read on every resume, so a connection change made while another screen was in front shows
     * on return. A missing "connect" value counts as "no".
     */
    @Override
    protected void onResume() {
        super.onResume();
        String status = Hawk.get("connect","no");
        if ("no".equals(status)){
            tvStatus.setText("未连接");
        }
        else{
            tvStatus.setText("已连接");
        }
    }

    //获取店铺信息
    public void requestData() {
        JSONObject object = new JSONObject();
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData("biz/shop/shop/info", data);
        call.enqueue(new retrofit2.Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try {
                    CustomeroadingIndicatorDialog.dismiss();
                    BizResponse bizResponse = response.body();
                    if (bizResponse.error.equals("0")) {
                        Data data = bizResponse.data;
                        waimai = data.waimai;
                        // Clearing first keeps the list at exactly two entries across repeated
                        // loads.
                        userInfo.clear();
                        userInfo.add(data.contact);
                        userInfo.add(data.mobile);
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
                MyToast.getInstance().showToast(R.string.网络异常,SuperToast.Background.GRAY);
            }
        });
    }

    /**
     * Only the "setting" message triggers a reload; other messages are ignored.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        String msg = event.getmMsg();
        if (msg.equals("setting")) {
            requestData();
        }
    }

    @OnClick({R.id.title_back, R.id.ll_shop_status, R.id.ll_user_setting, R.id.ll_notice, R.id.ll_voice_setting, R.id.ll_print_setting, R.id.exit_login ,R.id.ll_update,R.id.tb_speech})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_shop_status:
                intent.setClass(this, ShopStatusActivity.class);
                Bundle bundle = new Bundle();
                // If shop info has not loaded yet, waimai is still null and is passed as null.
                bundle.putSerializable("waimai", waimai);
                intent.putExtras(bundle);
                startActivityForResult(intent, SET_SEND_TIME);
                break;
            case R.id.ll_user_setting:
                intent.setClass(this, UserSettingActivity.class);
                intent.putStringArrayListExtra("user",  userInfo);
                startActivity(intent);
                break;
            case R.id.ll_notice:
                intent.setClass(this, NoticeSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tb_speech:
                // At click time the toggle already shows its new state, so checked means the user
                // is turning speech on.
                if (tb_speech.isChecked()){
                    if (tts != null) {
                        tts.shutdown();
                    }
                    // Turning speech on is asynchronous: nothing is stored here. A successful init
                    // starts the voice-data check, and onActivityResult sets the flag.
                    tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            if (status == TextToSpeech.SUCCESS) {
                                checkTts();
                            }
                        }
                    });
                }
                else{
                    // Turning speech off takes effect immediately and is saved.
                    Global.speech = false;
                    Hawk.put("speech",false);
                }
                break;
            case R.id.ll_print_setting:
                intent.setClass(this, BluPrintSetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_update:
                requestCheckUpdate();
                break;
            case R.id.exit_login:
                // The login screen is started before every collected activity is finished, and
                // then the saved credentials and the in-memory token are cleared.
                Intent i = new Intent(this,LoginActivity.class);
                startActivity(i);
                ActivityCollector.finishAll();
                Hawk.put("user",null);
                Hawk.put("token",null);
                Hawk.put("upload_token",null);
                Hawk.put("bank",null);
                Api.TOKEN = "";
                break;
        }
    }
    /**
     * The check's result comes back through onActivityResult with CHECK_CODE.
     */
    public void checkTts(){
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkIntent, CHECK_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHECK_CODE){
            // With voice data present, it tries the Chinese locale. If the language is missing or
            // unsupported, it offers the download dialog and unchecks the toggle so the UI matches
            // speech being off; otherwise it turns speech on and saves it.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS){
                int result = tts.setLanguage(Locale.CHINA);

                //检查是否支持中文语音
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    DownloadTTSDialog dialog = new DownloadTTSDialog(this);
                    dialog.show();
                    tb_speech.setChecked(false);
                }
                else{
                    Global.speech = true;
                    Hawk.put("speech",true);
                }



            }else{
                // Without voice data it opens the system TTS data installer and leaves the speech
                // flag unchanged.
                Intent installIntent = new Intent();
                installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
            }
        }
    }
    /**
     * Same request pattern as requestData, posted to the upgrade endpoint.
     */
    private void requestCheckUpdate(){
        JSONObject object = new JSONObject();
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData("client/app/checkupgrade", data);
        call.enqueue(new retrofit2.Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try{
                    CustomeroadingIndicatorDialog.dismiss();
                    BizResponse bizResponse = response.body();
                    if (bizResponse.error.equals("0")){
                        Data data = bizResponse.data;
                        String updateVersion = data.biz_version;
                        // An update is offered only when the server version is strictly newer.
                        // Equal or older versions show the up-to-date toast.
                        if (compareVersion(updateVersion, getVersion()) > 0){
                            showDialog(getString(R.string.是否要更新),data.biz_download);
                        }
                        else{
                            MyToast.getInstance().showToast(getString(R.string.当前已是最新本版), SuperToast.Background.GRAY);
                        }
                    }
                    else{
                        MyToast.getInstance().showToast(bizResponse.message,SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplication(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常,SuperToast.Background.GRAY);
            }
        });
    }
    /**
     * The listener passed to setNegativeButton is what starts the download; the dialog otherwise
     * only shows the title s.
     */
    private void showDialog(String s, final String url) {

        RejectReceivingDialog dialog = new RejectReceivingDialog(this);
        dialog.setTitle(s).setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fixed name in the cache dir means each download overwrites the one before.
                final File saveFile = new File(getCacheDir(), "biz.apk");

                // onStart shows the progress dialog and onProgress moves its bar. Failure and
                // completion both dismiss it, and only completion hands the file to the installer.
                HttpRequest.download(url,saveFile, new FileDownloadCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onProgress(int progress, long networkSpeed) {
                        super.onProgress(progress, networkSpeed);
                        downloadDialog.setProgress(progress);
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        dismiss();
                        Toast.makeText(getBaseContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDone() {
                        super.onDone();
                        dismiss();
                        Toast.makeText(getBaseContext(), "下载成功", Toast.LENGTH_SHORT).show();
                        openFile(saveFile);
                    }
                });
            }
        }).show();
    }
    private void showProgress() {
        downloadDialog.show();
    }
    private void dismiss() {
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }
    /**
     * Returns the installed versionName, or "" if the lookup throws.
     */
    public String getVersion(){
        String versionName = "";
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName =   info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Compares version strings part by part after splitting on dots. Non-digits are stripped, and
     * missing or empty parts count as 0. Example: "1.10.0" vs "1.9" gives 1 = 1, then 10 > 9, so
     * 1; "2.0" vs "2" gives 0. Comparing numbers instead of text makes 10 rank above 9.
     */
    private int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String dx = i < x.length ? x[i].replaceAll("\\D", "") : "";
            String dy = i < y.length ? y[i].replaceAll("\\D", "") : "";
            long p = dx.isEmpty() ? 0 : Long.parseLong(dx);
            long q = dy.isEmpty() ? 0 : Long.parseLong(dy);
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    private void openFile(File file) {
        Intent intent = new Intent();
        // The read-URI grant lets the installer open the content URI. The authority must match
        // this app's FileProvider declaration, or getUriForFile throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //设置intent的Action属性
        intent.setAction(Intent.ACTION_VIEW);
        //获取文件file的MIME类型
        String type = "application/vnd.android.package-archive";
        //设置intent的data和Type属性。
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file), type);
        //跳转 安装新的apk
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration in initData, and the shutdown frees any speech
        // engine created from the toggle.
        EventBus.getDefault().unregister(this);
        if (tts != null) {
            tts.shutdown();
        }
    }
}
