/*
 * Opens template choice with tmpl_type "waimai" and checks that the first radio button starts
 * checked. Choosing the second and confirming stores "market" on the server, shows a success toast
 * and closes the screen.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.widget.RadioButton;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OutDeliverTypeSelectActivityTest extends AppTestCase {

    @Test
    public void theChosenTemplateIsSavedAtTheServer() throws Exception {
        Intent intent = new Intent().putExtra("tmpl_type", "waimai");
        // setup() takes the activity through create, start and resume before the views are read.
        final OutDeliverTypeSelectActivity activity = Robolectric.buildActivity(OutDeliverTypeSelectActivity.class, intent).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_one)).isChecked());
        click(activity.findViewById(R.id.rb_two));
        click(activity.findViewById(R.id.tv_bottom));
        // The screen finishing means the save has been answered.
        waitFor(activity::isFinishing);
        assertEquals("market", server.state().tmpl_type);
        assertEquals("模板设置成功", lastToast());
    }
}
