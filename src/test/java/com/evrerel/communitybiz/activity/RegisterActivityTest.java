/*
 * Walks a new shop through sign-up, sign-in, the home screen and a password reset against the stub
 * server. SMS codes are read straight from the server state. The sign-up form is filled field by
 * field, the category comes from a picker dialog and the address from a result delivered to the
 * map request. The shop record created at sign-up is followed through every later step, each of
 * which must act on that same record. Two shorter tests check inputs refused on the screen and a
 * sign-in whose request fails.
 */
package com.evrerel.communitybiz.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Api;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import apistub.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AppTestCase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Collects into found, depth first, the view itself and every descendant that is an instance
     * of type; this reaches the picker's wheels and buttons by class.
     */
    private static void views(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    @Test
    public void aNewShopSignsUpAndSignsInWithItsPassword() throws Exception {
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The form opens with a dialog showing; typing starts only once it has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(activity, R.id.et_user_name, "李四");
        type(activity, R.id.et_user_phone, "13900000001");
        click(activity.findViewById(R.id.bt_obtain_code));
        waitFor(() -> server.state().smsCodes.containsKey("13900000001"));
        // The code the server generated for this phone is typed back in.
        type(activity, R.id.et_code, server.state().smsCodes.get("13900000001"));
        type(activity, R.id.et_password, "abc123");
        type(activity, R.id.et_shop_name, "李记面馆");
        type(activity, R.id.et_shop_phone, "0551-1234567");
        type(activity, R.id.et_intro, "手工面");

        click(activity.findViewById(R.id.iv_type));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        views(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        ((NumberPicker) wheels.get(1)).setValue(1);
        List<View> buttons = new ArrayList<>();
        views(picker.getWindow().getDecorView(), android.widget.Button.class, buttons);
        click(buttons.get(0));
        assertEquals("餐饮美食-火锅", ((TextView) activity.findViewById(R.id.et_shop_type)).getText().toString());

        click(activity.findViewById(R.id.iv_select_address));
        // The address is chosen through a map screen started for a result with type "Register".
        Intent map = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Register", map.getStringExtra("type"));
        PoiItem place = new PoiItem("人民广场", "黄浦区", new LatLonPoint(31.23, 121.47));
        shadowOf(activity).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("item", place));
        // The address shown joins the district and the place name from the returned item.
        assertEquals("黄浦区人民广场", ((TextView) activity.findViewById(R.id.et_shop_address)).getText().toString());

        click(activity.findViewById(R.id.bt_commit));
        waitFor(activity::isFinishing);
        // The first sign-up on the server is this shop, with the chosen category and address.
        ShopState shop = server.state().signups.get(0);
        assertEquals("李记面馆", shop.title);
        assertEquals("12", shop.cate_id);
        assertEquals("黄浦区人民广场", shop.addr);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopingActivity.class.getName(), next.getComponent().getClassName());

        // Clearing the token means any session checked below must come from this sign-in.
        Api.TOKEN = "";
        final ShopingActivity login = Robolectric.buildActivity(ShopingActivity.class, next).setup().get();
        // The sign-in screen opens with the registered phone already filled in from the intent.
        assertEquals("13900000001", ((TextView) login.findViewById(R.id.tv_login_phone)).getText().toString());
        type(login, R.id.et_login_user_pwd, "abc123");
        click(login.findViewById(R.id.bt_login));
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The new token maps to the shop created at sign-up.
        assertEquals(shop, server.shop(Api.TOKEN));
        // After sign-in an upload token is also fetched and stored in Hawk.
        waitFor(() -> Hawk.get("upload_token") != null);

        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ((GridView) home.findViewById(R.id.gv_home_function)).getAdapter() != null);
        // A brand-new shop has no takings, orders, reviews or tickets.
        assertEquals("0.00", ((TextView) home.findViewById(R.id.tv_today_money)).getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_orders)).getText().toString());
        assertTrue(shop.reviews.isEmpty() && shop.takeout.orders.isEmpty() && shop.takeout.tickets.isEmpty());

        final ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forgot, R.id.et_user_phone, "13900000001");
        click(forgot.findViewById(R.id.bt_obtain_code));
        waitFor(() -> server.state().smsCodes.containsKey("13900000001"));
        type(forgot, R.id.et_verify_code, server.state().smsCodes.get("13900000001"));
        type(forgot, R.id.et_login_user_pwd, "xyz789");
        click(forgot.findViewById(R.id.bt_confirm));
        waitFor(forgot::isFinishing);
        // The reset changes the password of the same shop record.
        assertEquals("xyz789", shop.passwd);
    }

    @Test
    public void anInvalidPhoneGetsNoCodeAndAnEmptyPasswordNoSignIn() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Seven digits is not a valid phone number, so no code is generated.
        type(activity, R.id.et_user_phone, "1390000");
        click(activity.findViewById(R.id.bt_obtain_code));
        assertEquals("无效手机号", lastToast());
        assertFalse(server.state().smsCodes.containsKey("1390000"));

        ShopingActivity login = Robolectric.buildActivity(ShopingActivity.class).setup().get();
        // With no password the sign-in is refused before any request.
        click(login.findViewById(R.id.bt_login));
        assertEquals("密码不能为空!", lastToast());
        assertEquals(0, server.calls("biz/account/login"));
    }

    @Test
    public void anHttpErrorOnSignInShowsTheNetworkErrorInsteadOfCrashing() throws Exception {
        server.handle("biz/account/login", req -> { throw new IllegalStateException("down"); });
        ShopingActivity login = open(ShopingActivity.class, null);
        type(login, R.id.et_login_user_pwd, "abc123");
        click(login.findViewById(R.id.bt_login));
        waitFor(() -> "网络异常".equals(lastToast()));
        // After the failure the sign-in screen stays open.
        assertFalse(login.isFinishing());
    }
}
