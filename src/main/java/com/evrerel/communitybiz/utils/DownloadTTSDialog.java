/*
 * Offers two text-to-speech engine packages for download. A tap streams an APK into the app cache
 * directory through okhttpfinal's HttpRequest, while a horizontal ProgressDialog tracks the
 * percentage. On success both dialogs close and the file goes to the package installer through a
 * FileProvider content URI. On failure both close and a toast reports it. onCreate must run before
 * any click, because it binds the views and creates the progress dialog the callbacks use.
 */
package com.evrerel.communitybiz.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.evrerel.communitybiz.R;

import java.io.File;

public class DownloadTTSDialog extends Dialog {

    /**
     * Injected by ButterKnife.bind in onCreate, so both views are null before it runs.
     */
    @BindView(R.id.xunfei)
    TextView xunfei;
    @BindView(R.id.google)
    TextView google;
    /**
     * Created once in onCreate and reused by every download; the callbacks show, update and
     * dismiss it.
     */
    ProgressDialog downloadDialog;

    public DownloadTTSDialog(Context context) {
        // Only applies the theme; layout, bindings and the progress dialog wait for onCreate.
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_tts_dialog);
        // Must follow setContentView so the bound views can be found in the inflated layout.
        ButterKnife.bind(this);

        downloadDialog = new ProgressDialog(getContext());
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setCancelable(false);//是否能够点击手机上的返回键
        downloadDialog.setCanceledOnTouchOutside(false);//是否能够点击dialog外部
        downloadDialog.setTitle(R.string.正在下载);
    }

    /**
     * The two branches differ only in target file and URL. Each tap starts a new download to a
     * fixed cache file name, so a repeat download writes to the same path.
     */
    @OnClick({R.id.xunfei, R.id.google})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xunfei:
                // The file lives under the cache dir, which the FileProvider used in openFile must
                // expose, or getUriForFile throws.
                final File xfFile = new File(getContext().getCacheDir(), "xunfei_tts.apk");
                String xfUrl = "http://shouji.360tpcdn.com/150629/5fb29ca85bc4d0c874efc7c7d08647df/com.iflytek.speechcloud_112.apk";
                HttpRequest.download(xfUrl, xfFile, new FileDownloadCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onProgress(int progress, long networkSpeed) {
                        super.onProgress(progress, networkSpeed);
                        // The value goes straight to the bar, whose default maximum is 100, so it
                        // is read as a percentage.
                        downloadDialog.setProgress(progress);
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        // dDismiss closes the progress bar, and dismiss closes this chooser dialog
                        // itself.
                        dDismiss();
                        dismiss();
                        Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDone() {
                        super.onDone();
                        dDismiss();
                        dismiss();
                        Toast.makeText(getContext(), "下载成功", Toast.LENGTH_SHORT).show();
                        // The installer is started only after onDone, so the file is complete when
                        // handed over.
                        openFile(xfFile);
                    }
                });
                break;
            case R.id.google:
                // Same flow as the other branch, with its own cache file name so the two downloads
                // never overwrite each other.
                final File googleFile = new File(getContext().getCacheDir(), "google_tts.apk");
                String googleUrl = "http://www.ijh.cc/attachs/down/com.google.tts.3.9.11.apk";
                HttpRequest.download(googleUrl, googleFile, new FileDownloadCallback() {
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
                        dDismiss();
                        dismiss();
                        Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDone() {
                        super.onDone();
                        dDismiss();
                        dismiss();
                        Toast.makeText(getContext(), "下载成功", Toast.LENGTH_SHORT).show();
                        openFile(googleFile);
                    }
                });
                break;
        }
    }

    private void openFile(File file) {
        Intent intent = new Intent();
        // NEW_TASK lets startActivity work even when the dialog's Context is not an Activity. The
        // read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);

        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared for the app. Otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);

        // This MIME type routes the view intent to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        getContext().startActivity(intent);
    }

    private void showProgress() {
        downloadDialog.show();
    }

    /**
     * Tolerates a null progress dialog, so it is harmless if called before onCreate has created
     * it.
     */
    private void dDismiss() {
        if (downloadDialog != null)
        {
            downloadDialog.dismiss();
        }
    }
}
