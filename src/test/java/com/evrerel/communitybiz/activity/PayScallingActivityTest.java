/*
 * Builds a collection on the till screen through PayTestCase, opens the scanning screen with the
 * Intent it started, and feeds it a code. The tests check that a charge succeeds, that a method
 * changed on the scanner goes with the code and its refusal closes the screen, and that a server
 * error closes it with the network message.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;

import com.evrerel.communitybiz.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ShopState;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PayScallingActivityTest extends PayTestCase {

    private ShopState.Collection last() {
        // The collection created by collect() is the last one in the server's list.
        return server.state().collections.get(server.state().collections.size() - 1);
    }

    /** What the scanner hands its result handler once it has read a code. */
    private static void scan(PayScallingActivity screen, String code) {
        // Calls handleResult directly with a CODE_128 result in place of a camera read.
        screen.handleResult(new Result(code, null, null, BarcodeFormat.CODE_128));
    }

    @Test
    public void aScannedCodeChargesTheCollection() throws Exception {
        Intent intent = collect("30", R.id.ll_alipay);
        final PayScallingActivity screen = Robolectric.buildActivity(PayScallingActivity.class, intent).setup().get();
        scan(screen, "281234567890123456");
        waitFor(screen::isFinishing);
        assertEquals("支付成功", lastToast());
        assertEquals("1", last().pay_status);
        assertEquals("alipay", last().type);
    }

    @Test
    public void theChosenMethodGoesWithTheCodeAndARefusalClosesTheScreen() throws Exception {
        Intent intent = collect("30", R.id.ll_alipay);
        final PayScallingActivity screen = Robolectric.buildActivity(PayScallingActivity.class, intent).setup().get();
        // Switching to WeChat on the scanning screen sends that method with the code. The stub
        // refuses it, the screen still closes, and pay_status stays "0".
        click(screen.findViewById(R.id.ll_wxpay));
        scan(screen, "281234567890123456");
        waitFor(screen::isFinishing);
        assertEquals("付款码无效", lastToast());
        assertEquals("0", last().pay_status);
    }

    @Test
    public void aServerErrorOnTheChargeClosesTheScreenWithAMessage() throws Exception {
        Intent intent = collect("30", R.id.ll_alipay);
        // The handler is set before the screen is built, so the one charge attempt fails.
        server.handle("biz/cashier/saoma", req -> { throw new IllegalStateException("down"); });
        final PayScallingActivity screen = Robolectric.buildActivity(PayScallingActivity.class, intent).setup().get();
        scan(screen, "281234567890123456");
        waitFor(screen::isFinishing);
        assertEquals("网络异常", lastToast());
        assertEquals("0", last().pay_status);
    }
}
