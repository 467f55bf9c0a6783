/*
 * Tests the cash-out screen against the server's shop state: the balance arrives as the money
 * extra, the bank account is loaded from biz/shop/shop/my_bank and the cash-out is posted to
 * biz/shop/money/reg_cash. Each test starts from the account set in the @Before method unless it
 * clears it. Covered are a cash-out lowering the stored balance, a double tap sending one request,
 * the checks made before sending, the path from no account into SetBankActivity, and an HTTP
 * failure while the account loads.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

import apistub.ShopState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest extends AppTestCase {

    private static String text(WithdrawActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Before
    public void giveTheShopAnAccount() {
        // Runs before every test, so an account shows by default; the no-account test sets bank
        // back to null.
        server.state().bank = new ShopState.BankAccount("招商银行", "李四", "6225880011112222");
    }

    private WithdrawActivity start() throws Exception {
        // The money extra comes from the server's own moneyText, so the amount shown and the
        // balance checked later share one source.
        final WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent().putExtra("money", server.state().moneyText())).setup().get();
        // The bank name appears only once my_bank has answered; waiting here keeps each test from
        // acting on a half-loaded screen.
        waitFor(() -> !text(activity, R.id.tv_bank_name).isEmpty());
        return activity;
    }

    @Test
    public void theCashOutIsSentWithThePasswordAndTheBalanceFalls() throws Exception {
        final WithdrawActivity activity = start();
        assertEquals("1000.00", text(activity, R.id.tv_amount));
        assertEquals("招商银行", text(activity, R.id.tv_bank_name));
        // Account name and number are shown joined with no separator.
        assertEquals("李四6225880011112222", text(activity, R.id.tv_name_type));
        ((EditText) activity.findViewById(R.id.et_draw_money)).setText("300");
        ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
        click(activity.findViewById(R.id.bt_confirm));
        waitFor(activity::isFinishing);
        assertEquals("确认提现成功", lastToast());
        // The starting 1000.00 minus the 300 typed gives 700.00, in the two-decimal form of
        // moneyText.
        assertEquals("700.00", server.state().moneyText());
    }

    @Test
    public void aSecondTapWhileTheCashOutIsUnderwaySendsNoSecondOne() throws Exception {
        WithdrawActivity activity = start();
        ((EditText) activity.findViewById(R.id.et_draw_money)).setText("300");
        ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
        // The returned latch releases the held reg_cash answer; both taps below come before
        // countDown, while the first request is still underway.
        CountDownLatch release = holdAnswers("biz/shop/money/reg_cash");
        // A touch sequence rather than a direct click, so a disabled button consumes it without
        // clicking, as it would on a device.
        tap(activity.findViewById(R.id.bt_confirm));
        tap(activity.findViewById(R.id.bt_confirm));
        release.countDown();
        waitForAnswers();
        // One call: the second tap sent nothing while the first request was in flight.
        assertEquals(1, server.calls("biz/shop/money/reg_cash"));
    }

    /** A finger's tap: a disabled button takes it without a click. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Point 1,1 lies inside any view at least 2 by 2 pixels, and the up comes 50 ms after the
        // down, well short of a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // View posts its click from the up event instead of running it at once, so the main looper
        // is idled to run it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmptyPasswordSendsNothingAndTheLinksOpenTheirScreens() throws Exception {
        WithdrawActivity activity = start();
        ((EditText) activity.findViewById(R.id.et_draw_money)).setText("300");
        click(activity.findViewById(R.id.bt_confirm));
        assertEquals("请填写完资料", lastToast());
        // The missing password is caught before sending: the toast shows and no request is made.
        assertEquals(0, server.calls("biz/shop/money/reg_cash"));

        click(activity.findViewById(R.id.forget_pwd));
        // The links start their screens directly, without waiting for any request.
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.ll_withdraw_info));
        assertEquals(SetBankActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoAccountItAsksForOneAndTheAccountFormOpensEmpty() throws Exception {
        // With no account saved, my_bank answers empty strings and the screen shows the 请点击选择
        // prompt instead.
        server.state().bank = null;
        final WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent().putExtra("money", server.state().moneyText())).setup().get();
        waitFor(() -> "请点击选择".equals(text(activity, R.id.tv_name_type)));
        click(activity.findViewById(R.id.ll_withdraw_info));
        // The form is built from the very intent the cash-out screen started, so it gets exactly
        // the extras that screen sent.
        final SetBankActivity form = Robolectric.buildActivity(SetBankActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Empty account fields from the server must come through as empty text fields.
        assertEquals("", ((TextView) form.findViewById(R.id.et_name)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.et_bank_number)).getText().toString());
    }

    @Test
    public void anHttpErrorOnTheAccountShowsTheNetworkErrorInsteadOfCrashing() throws Exception {
        // The exception makes the server answer 500, an HTTP error that this screen shows as 网络异常.
        server.handle("biz/shop/shop/my_bank", req -> { throw new IllegalStateException("down"); });
        open(WithdrawActivity.class, new Intent().putExtra("money", server.state().moneyText()));
        waitFor(() -> "网络异常".equals(lastToast()));
    }
}
