package com.evrerel.communitybiz.utils;

import android.util.Log;

import com.evrerel.communitybiz.widget.MyApplicaton;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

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
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
