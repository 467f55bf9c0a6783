// Stand-in for me.nereo.multi_image_selector.MultiImageSelectorActivity (multi-image-selector
// library): the gallery screen. This device has no photos to browse, so it makes one picture (a
// small PNG in the app's cache folder), hands its path back as the chosen one and closes.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> chosen = new ArrayList<>();
        if (getIntent().getIntExtra(MultiImageSelector.EXTRA_COUNT, 9) > 0) {
            try {
                chosen.add(makePicture().getAbsolutePath());
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, chosen));
        finish();
    }

    private File makePicture() throws IOException {
        File file = File.createTempFile("gallery", ".png", getCacheDir());
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x42, 0x85, 0xF4));
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }
}
