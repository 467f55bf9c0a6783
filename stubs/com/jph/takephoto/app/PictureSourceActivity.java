// Stand-in for the camera and the gallery that the TakePhoto library opens: this device has no
// camera and no photos, so it makes a picture (a 96x64 PNG in the app's cache folder, blue from
// the camera, green from the gallery), hands its path back and closes.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureSourceActivity extends Activity {
    static final String CAPTURE = "capture";
    static final String PATH = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean capture = getIntent().getBooleanExtra(CAPTURE, false);
        try {
            File file = File.createTempFile(capture ? "camera" : "gallery", ".png", getCacheDir());
            Bitmap bitmap = Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(capture ? Color.rgb(0x42, 0x85, 0xF4) : Color.rgb(0x34, 0xA8, 0x53));
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            setResult(RESULT_OK, new Intent().putExtra(PATH, file.getAbsolutePath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
