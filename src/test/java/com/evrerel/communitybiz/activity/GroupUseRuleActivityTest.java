/*
 * Tests the notice-editing screen, which opens with the text passed in the "notice" extra. Saving
 * returns the typed text, trimmed, as the "note" extra with RESULT_OK, while blank input is
 * refused with a toast and the screen stays open.
 */
package com.evrerel.communitybiz.activity;

import android.app.Activity;
import android.content.Intent;

import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupUseRuleActivityTest extends ShopTestCase {

    /**
     * An explicit Intent carries the "notice" extra into onCreate; the second test passes null to
     * open the screen with no earlier notice.
     */
    private GroupUseRuleActivity open(String notice) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GroupUseRuleActivity.class);
        intent.putExtra("notice", notice);
        return Robolectric.buildActivity(GroupUseRuleActivity.class, intent).setup().get();
    }

    @Test
    public void theEditedTextGoesBackToTheCaller() throws Exception {
        GroupUseRuleActivity screen = open("周末通用");
        assertEquals("周末通用", text(screen, R.id.et_notice));
        // The text has a space at each end, so the result checked below proves the screen trims
        // before returning it.
        type(screen, R.id.et_notice, " 周末及节假日通用 ");
        click(screen.findViewById(R.id.bt_keep));
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("周末及节假日通用", shadow.getResultIntent().getStringExtra("note"));
    }

    @Test
    public void anEmptyTextIsRefused() throws Exception {
        GroupUseRuleActivity screen = open(null);
        type(screen, R.id.et_notice, "  ");
        click(screen.findViewById(R.id.bt_keep));
        assertEquals("请将信息补充完整", lastToast());
        // The refusal keeps the screen open for another try rather than closing with an empty
        // result.
        assertFalse(screen.isFinishing());
    }
}
