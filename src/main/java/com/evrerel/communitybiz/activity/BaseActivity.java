/*
 * Each screen re-applies the keep-screen-on flag from the application's keepScreenLongLight on
 * every resume, so a change to that setting takes effect as soon as a screen comes forward.
 * requestRuntimePermission stores its listener in one field and asks only for what is missing.
 * onRequestPermissionsResult later reports to that same listener, so a second request made before
 * the first is answered replaces who hears the outcome. showMissingPermissionDialog is a separate
 * step a screen can call from onDenied.
 */
package com.evrerel.communitybiz.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.widget.MyApplicaton;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: keeps the screen on when the merchant asked for it, and asks for runtime
 * permissions.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Results carrying any other request code are ignored by onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 1;

    public interface PermissionListener {
        void onGranted();

        void onDenied(List<String> deniedPermission);
    }

    private PermissionListener permissionListener;

    @Override
    protected void onResume() {
        super.onResume();
        keepScreenLongLight();
    }

    /**
     * Both branches are needed: clearing the flag undoes a keep-on set during an earlier resume of
     * this window.
     */
    public void keepScreenLongLight() {
        if (((MyApplicaton) getApplication()).keepScreenLongLight) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Asks for the permissions not granted yet; the listener hears the outcome.
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        permissionListener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When every permission is already granted, onGranted runs at once with no system dialog;
        // e.g. with CAMERA granted and one other missing, only that other one is requested.
        if (missing.isEmpty()) {
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was interrupted, and then neither callback
        // fires.
        if (requestCode != REQUEST_PERMISSION || permissionListener == null || grantResults.length == 0) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // Denied permissions are collected in the order the system returned them.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            permissionListener.onGranted();
        } else {
            permissionListener.onDenied(denied);
        }
    }

    /**
     * Tells the merchant that a permission is missing and offers the app's system settings.
     */
    public void showMissingPermissionDialog() {
        // Not cancelable, so the merchant must choose: Cancel closes the whole screen, not just
        // the dialog, and Settings opens this app's details page through the package: URI.
        new AlertDialog.Builder(this)
                .setTitle(R.string.提示)
                .setMessage(R.string.缺少权限)
                .setNegativeButton(R.string.取消, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton(R.string.设置, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
