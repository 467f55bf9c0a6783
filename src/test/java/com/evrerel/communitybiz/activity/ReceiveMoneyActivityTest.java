/*
 * Checks the cash-collection screen. A valid amount with a payment method creates a collection at
 * the stub server and opens the scanner screen with the created record. An empty, tiny or
 * malformed amount is refused with a toast before any request.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.widget.EditText;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import apistub.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiveMoneyActivityTest extends PayTestCase {

    @Test
    public void anAmountAndAMethodStartACollectionAndOpenTheScanner() throws Exception {
        // The started intent carries the method name, the amount as a double and the record the
        // server returned.
        Intent intent = collect("12.5", R.id.ll_wxpay);
        assertEquals(PayScallingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("wxpay", intent.getStringExtra("type"));
        assertEquals(12.5, intent.getDoubleExtra("amount", 0), 0);
        Data data = (Data) intent.getSerializableExtra("data");
        // The newest server collection is the one just made: 12.5 is stored as the two-place
        // amount 12.50, with pay_status "0".
        ShopState.Collection c = server.state().collections.get(server.state().collections.size() - 1);
        assertEquals(c.trade_no, data.trade_no);
        assertEquals(new BigDecimal("12.50"), c.amount);
        assertEquals("0", c.pay_status);
        // The Alipay link is the trade number appended to a fixed prefix.
        assertEquals("https://qr.alipay.com/" + c.trade_no, data.ali_url);
    }

    @Test
    public void anEmptyOrTooSmallAmountIsRefusedBeforeTheServer() throws Exception {
        ReceiveMoneyActivity till = Robolectric.buildActivity(ReceiveMoneyActivity.class).setup().get();
        click(till.findViewById(R.id.ll_alipay));
        assertEquals("收款金额不能为空", lastToast());
        ((EditText) till.findViewById(R.id.et_money)).setText("0.001");
        click(till.findViewById(R.id.ll_wxpay));
        // 0.001 is under the minimum, so neither method passes the check: no create call and no
        // scanner screen.
        assertEquals("收款金额不能小于", lastToast());
        assertEquals(0, server.calls("biz/cashier/create"));
        assertNull(shadowOf(till).getNextStartedActivity());

        // The title button opens the list of past collections.
        click(till.findViewById(R.id.title_right));
        assertEquals(ReceiveMoneyListActivity.class.getName(), shadowOf(till).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoneDecimalPointIsRefusedAsTooSmall() throws Exception {
        ReceiveMoneyActivity till = Robolectric.buildActivity(ReceiveMoneyActivity.class).setup().get();
        ((EditText) till.findViewById(R.id.et_money)).setText(".");
        // A lone decimal point is refused as too small, not as empty.
        click(till.findViewById(R.id.ll_alipay));
        assertEquals("收款金额不能小于", lastToast());
        assertEquals(0, server.calls("biz/cashier/create"));
    }
}
