package com.evrerel.communitybiz.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.model.LatLng;
import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.widget.MyApplicaton;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    /**
     * Logs the exception and appends its stack trace to crash.log in the app's files folder.
     */
    public static void saveCrashInfo2File(Exception e) {
        Log.e("Utils", "handled exception", e);
        File file = new File(MyApplicaton.getAppContext().getFilesDir(), "crash.log");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file, true))) {
            writer.println(System.currentTimeMillis());
            e.printStackTrace(writer);
        } catch (Exception ignored) {
            Log.e("Utils", "crash.log not written", ignored);
        }
    }

    /**
     * The folder where the app keeps the files it makes: its external files folder when storage
     * is mounted, else its internal one.
     */
    public static String getFileRoot(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * A point as the AMap gives it (GCJ-02) in the server's coordinates (BD-09).
     */
    public static LatLng gaode_bd_encrypt(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /**
     * The latitude on the AMap of a point in the server's coordinates (the reverse of gaode_bd_encrypt).
     */
    public static double bd_lat(double lat, double lng) {
        return bd_decrypt(lat, lng).latitude;
    }

    /**
     * The longitude on the AMap of a point in the server's coordinates.
     */
    public static double bd_lon(double lat, double lng) {
        return bd_decrypt(lat, lng).longitude;
    }

    private static LatLng bd_decrypt(double lat, double lng) {
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    /**
     * The app's version name, as the manifest gives it; "" if it can't be read.
     */
    public static String getVersion() {
        Context context = MyApplicaton.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A count the server sends as text; 0 when there is none or it isn't a number.
     */
    public static Integer parseInt(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The picture at path, read at the smallest halving that still covers width x height; null if
     * it can't be read.
     */
    public static Bitmap convertToBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap to path as a JPEG; a null bitmap leaves the file as it was.
     */
    public static void saveBitmap2file(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            saveCrashInfo2File(e);
        }
    }

    /**
     * Writes the picture at from, shrunk towards 1280 px a side, to to (which may be from).
     */
    public static void compressPicture(String from, String to) {
        saveBitmap2file(convertToBitmap(from, 1280, 1280), to);
    }

    /**
     * Ends the session and restarts the app, whose first screen asks a signed-out merchant to sign in.
     */
    public static void goLogin(Context context) {
        Api.TOKEN = "";
        Hawk.delete("token");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the dialer with the number filled in; the merchant places the call.
     */
    public static void callPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A time the server gives in seconds since 1970, formatted with the pattern; "" for none.
     */
    public static String convertDate(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds.trim()) * 1000));
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The date as text in the pattern, or as hours and minutes ("09:30") when pattern is null.
     */
    public static String getTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern == null ? "HH:mm" : pattern).format(date);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Asks with the message, then opens the dialer with the number filled in.
     */
    public static void dialPhone(final Activity activity, String message, final String phone) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callPhone(phone, activity);
                    }
                }).show();
    }

    /**
     * dp in pixels on this screen.
     */
    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Starts the outside services once the merchant has agreed to the privacy terms: the push
     * service registers this install.
     */
    public static void initThirdLibrary(Application application) {
        JPushInterface.init(application);
    }
}
