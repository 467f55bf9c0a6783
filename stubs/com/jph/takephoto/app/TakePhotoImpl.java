// Stand-in for com.jph.takephoto.app.TakePhotoImpl (TakePhoto library): opens the picture source
// for a result, crops what comes back to the aspect ratio asked for, writes it as a JPEG to the
// output file and hands that file's path to the listener.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.FileOutputStream;
import java.io.IOException;

public class TakePhotoImpl implements TakePhoto {
    static final int REQUEST_PICK = 1006;
    private static final String OUTPUT = "takephoto_output";
    private static final String CROP = "takephoto_crop";

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(OUTPUT);
            cropOptions = (CropOptions) savedInstanceState.getSerializable(CROP);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(OUTPUT, outPutUri);
        outState.putSerializable(CROP, cropOptions);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, false);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, true);
    }

    private void pick(Uri outPutUri, CropOptions options, boolean capture) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(activity, PictureSourceActivity.class);
        intent.putExtra(PictureSourceActivity.CAPTURE, capture);
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.takeCancel();
            return;
        }
        try {
            String path = crop(data.getStringExtra(PictureSourceActivity.PATH));
            listener.takeSuccess(TResult.of(TImage.of(path)));
        } catch (IOException e) {
            listener.takeFail(null, e.getMessage());
        }
    }

    /** Cuts the largest centred part of the aspect ratio out of the picture into the output file. */
    private String crop(String source) throws IOException {
        // Crops in the app and never reads withOwnCrop, where the library hands the picture to a
        // crop screen. At 1:1, for example, a 96x64 picture keeps a centred 64x64.
        Bitmap picture = BitmapFactory.decodeFile(source);
        if (picture == null) {
            throw new IOException("no picture at " + source);
        }
        int w = picture.getWidth();
        int h = picture.getHeight();
        int ax = cropOptions.getAspectX();
        int ay = cropOptions.getAspectY();
        if (ax > 0 && ay > 0) {
            if (w * ay > h * ax) {
                w = h * ax / ay;
            } else {
                h = w * ay / ax;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);
        String path = outPutUri.getPath();
        FileOutputStream out = new FileOutputStream(path);
        try {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return path;
    }
}
