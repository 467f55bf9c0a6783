package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.widget.EditText;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The payment screens: a collection is started on the till screen, whose Intent opens the next one.
 */
public abstract class PayTestCase extends AppTestCase {

    /** Types the amount on the till screen, taps Alipay or WeChat, and returns the Intent it starts. */
    protected Intent collect(String amount, int methodId) throws Exception {
        final ReceiveMoneyActivity till = Robolectric.buildActivity(ReceiveMoneyActivity.class).setup().get();
        ((EditText) till.findViewById(R.id.et_money)).setText(amount);
        click(till.findViewById(methodId));
        waitFor(() -> shadowOf(till).peekNextStartedActivity() != null);
        return shadowOf(till).getNextStartedActivity();
    }
}
