/*
 * Checks the bank-account form against the test server. On open it loads the stored account and
 * the bank list; the arrow shows a popup listing those banks; saving posts the account. A missing
 * field or an unreachable server is reported by toast. The tests read the activity's chooseBankPop
 * and chooseBankList fields directly. They treat the popup field becoming non-null as the sign
 * that loading has finished.
 */
package com.evrerel.communitybiz.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetBankActivityTest extends AppTestCase {

    /**
     * Reads the text of any TextView, which covers the EditText fields as well.
     */
    private static String text(SetBankActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theFormOpensWithTheAccountTheServerHolds() throws Exception {
        // Set before the activity is built, so the load on open returns this account.
        server.state().bank = new ShopState.BankAccount("招商银行", "李四", "6225880011112222");
        final SetBankActivity activity = Robolectric.buildActivity(SetBankActivity.class).setup().get();
        // The name field is empty until the answer arrives, so its becoming non-empty marks the
        // load as done.
        waitFor(() -> !text(activity, R.id.et_name).isEmpty());
        assertEquals("李四", text(activity, R.id.et_name));
        assertEquals("招商银行", text(activity, R.id.tv_bank));
        assertEquals("6225880011112222", text(activity, R.id.et_bank_number));
    }

    @Test
    public void aBankIsChosenFromTheServersListAndTheAccountIsSaved() throws Exception {
        final SetBankActivity activity = Robolectric.buildActivity(SetBankActivity.class).setup().get();
        waitFor(() -> activity.chooseBankPop != null);
        click(activity.findViewById(R.id.iv_arrow));
        assertTrue(activity.chooseBankPop.isShowing());
        assertEquals(server.state().bankNames.size(), activity.chooseBankList.getAdapter().getCount());
        // Position 1 is the second name in the server's bank list. Choosing it fills the bank
        // label and closes the popup.
        activity.chooseBankList.performItemClick(null, 1, 1);
        assertEquals("中国建设银行", text(activity, R.id.tv_bank));
        assertFalse(activity.chooseBankPop.isShowing());

        ((EditText) activity.findViewById(R.id.et_name)).setText("王五");
        ((EditText) activity.findViewById(R.id.et_bank_number)).setText("6227000033334444");
        click(activity.findViewById(R.id.bt_keep));
        waitFor(activity::isFinishing);
        ShopState.BankAccount bank = server.state().bank;
        assertEquals("中国建设银行", bank.account_type);
        assertEquals("王五", bank.account_name);
        assertEquals("6227000033334444", bank.account_number);
        // Nothing is left in Hawk under "bank", so the second form below can only get the name
        // back from the server.
        assertNull(Hawk.get("bank"));

        final SetBankActivity again = Robolectric.buildActivity(SetBankActivity.class).setup().get();
        waitFor(() -> !text(again, R.id.et_name).isEmpty());
        assertEquals("王五", text(again, R.id.et_name));
    }

    @Test
    public void savingWithAnEmptyFieldSendsNothing() throws Exception {
        final SetBankActivity activity = Robolectric.buildActivity(SetBankActivity.class).setup().get();
        // No bank is chosen here, so with name and number filled the bank alone is missing. That
        // must refuse the save and keep the form open.
        waitFor(() -> activity.chooseBankPop != null);
        ((EditText) activity.findViewById(R.id.et_name)).setText("王五");
        ((EditText) activity.findViewById(R.id.et_bank_number)).setText("6227000033334444");
        click(activity.findViewById(R.id.bt_keep));
        assertEquals("请补充完资料", lastToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, server.calls("biz/shop/shop/account"));
    }

    @Test
    public void anUnreachableServerShowsTheNetworkError() throws Exception {
        // Stopping the server before setup makes the load on open fail. The loading overlay
        // turning GONE marks that the failure was handled.
        server.stop();
        final SetBankActivity activity = Robolectric.buildActivity(SetBankActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.fl_loading).getVisibility() == android.view.View.GONE);
        assertEquals("网络异常", lastToast());
    }
}
