/*
 * Checks that the two-tab QR screen shows each payment URL as a code that can be read back. The
 * Data it receives comes from PayTestCase's collect helper through PayScallingActivity's ll_saosao
 * button. The test decodes the images with ZXing and compares their text with data.wx_url and
 * data.ali_url. Robolectric's native graphics mode is used so that the bitmaps hold real pixels to
 * decode.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.widget.NoSlideViewPager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoubleScanActivityTest extends PayTestCase {

    /** The text of the QR code that the image view shows. */
    private static String decode(ImageView view) throws Exception {
        // Assumes the drawable is a BitmapDrawable. getPixels fills the array row by row in ARGB,
        // and RGBLuminanceSource reads that array as the input for the reader.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // QRCodeReader throws NotFoundException when it finds no code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void eachTabShowsTheQrCodeOfItsPaymentUrl() throws Exception {
        Intent scanner = collect("8.8", R.id.ll_wxpay);
        PayScallingActivity scalling = Robolectric.buildActivity(PayScallingActivity.class, scanner).setup().get();
        click(scalling.findViewById(R.id.ll_saosao));
        Intent intent = shadowOf(scalling).getNextStartedActivity();
        Data data = (Data) intent.getSerializableExtra("data");
        DoubleScanActivity screen = Robolectric.buildActivity(DoubleScanActivity.class, intent).setup().get();
        NoSlideViewPager pager = screen.findViewById(R.id.no_slide_view_page);
        // The screen opens on page 1 with tv_order_seat selected, and that page's iv_second_code
        // holds wx_url.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(screen.findViewById(R.id.tv_order_seat).isSelected());
        assertEquals(data.wx_url, decode(screen.findViewById(R.id.iv_second_code)));

        // Tapping tv_queue_take switches to page 0 and selects it; that page's iv_ali_code holds
        // ali_url.
        click(screen.findViewById(R.id.tv_queue_take));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(screen.findViewById(R.id.tv_queue_take).isSelected());
        assertEquals(data.ali_url, decode(screen.findViewById(R.id.iv_ali_code)));
    }
}
