// Stands in for the shop API's account and profile endpoints (SMS codes, password and phone,
// contact, notification and feature switches, takeout status and hours, cash-out) and for the
// outside hosts that serve the TTS engine downloads.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.SecureRandom;

/**
 * magic/sendsms, biz/account/forgot, biz/shop/shop/updatemobile, updatepasswd, updatecontact,
 * biz/noti/get, biz/noti/set, biz/shop/shop/open, biz/waimai/info, biz/waimai/info/yingye,
 * biz/shop/money/reg_cash; GET of the two TTS engine APKs.
 */
final class ProfileEndpoints {

    /** The TTS engine files the app downloads (DownloadTTSDialog). */
    static final String XUNFEI_TTS_URL =
            "http://shouji.360tpcdn.com/150629/5fb29ca85bc4d0c874efc7c7d08647df/com.iflytek.speechcloud_112.apk";
    static final String GOOGLE_TTS_URL = "http://www.ijh.cc/attachs/down/com.google.tts.3.9.11.apk";

    private static final String[] FEATURES = {"have_waimai", "have_maidan", "have_tuan", "have_quan",
            "have_paidui", "have_dingzuo", "have_diancan"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private ProfileEndpoints() {}

    static void register(final ApiServer server) {
        // {mobile} -> {code}; the code is kept as sent to that number
        server.handle("magic/sendsms", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) throw new ApiRequest.ApiError("1", "手机号不正确");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            server.state().smsCodes.put(mobile, code);
            JsonObject data = new JsonObject();
            data.addProperty("code", code);
            req.setMessage("验证码已发送");
            return data;
        });

        // {mobile, sms_code, new_passwd} -> sets the password of the shop with that mobile
        server.handle("biz/account/forgot", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            ShopState shop = server.shopByMobile(mobile);
            if (shop == null) throw new ApiRequest.ApiError("1", "该手机号未注册");
            useCode(server.state(), mobile, req.need("sms_code", "请输入验证码"));
            shop.passwd = req.need("new_passwd", "请输入新密码");
            req.setMessage("找回密码成功");
            return new JsonObject();
        });

        // {new_mobile, sms_code, passwd}: the code sent to the new number and the shop's password
        server.handle("biz/shop/shop/updatemobile", req -> {
            ShopState shop = req.shop();
            String mobile = req.need("new_mobile", "请输入新手机号");
            String code = req.need("sms_code", "请输入验证码");
            checkPasswd(shop, req.str("passwd"));
            useCode(server.state(), mobile, code);
            shop.mobile = mobile;
            return new JsonObject();
        });

        // {sms_code, new_passwd}: the code sent to the shop's own number
        server.handle("biz/shop/shop/updatepasswd", req -> {
            ShopState shop = req.shop();
            String passwd = req.need("new_passwd", "请输入新密码");
            useCode(server.state(), shop.mobile, req.need("sms_code", "请输入验证码"));
            shop.passwd = passwd;
            return new JsonObject();
        });

        // {contact}
        server.handle("biz/shop/shop/updatecontact", req -> {
            req.shop().contact = req.need("contact", "请输入联系人");
            return new JsonObject();
        });

        // {} -> {noti: {order_msg, comment_msg, complaint_msg, system_msg, shop_id}}
        server.handle("biz/noti/get", req -> {
            ShopState shop = req.shop();
            JsonObject noti = new JsonObject();
            noti.addProperty("order_msg", shop.order_msg);
            noti.addProperty("comment_msg", shop.comment_msg);
            noti.addProperty("complaint_msg", shop.complaint_msg);
            noti.addProperty("system_msg", shop.system_msg);
            noti.addProperty("shop_id", shop.shop_id);
            JsonObject data = new JsonObject();
            data.add("noti", noti);
            return data;
        });

        // {order_msg, comment_msg, complaint_msg, system_msg}, each 0 or 1
        server.handle("biz/noti/set", req -> {
            ShopState shop = req.shop();
            String order = flag(req, "order_msg");
            String comment = flag(req, "comment_msg");
            String complaint = flag(req, "complaint_msg");
            String system = flag(req, "system_msg");
            shop.order_msg = order;
            shop.comment_msg = comment;
            shop.complaint_msg = complaint;
            shop.system_msg = system;
            return new JsonObject();
        });

        // {have_waimai, have_maidan, have_tuan, have_quan, have_paidui, have_dingzuo, have_diancan}, each 0 or 1
        server.handle("biz/shop/shop/open", req -> {
            String[] flags = new String[FEATURES.length];
            for (int i = 0; i < FEATURES.length; i++) flags[i] = flag(req, FEATURES[i]);
            for (int i = 0; i < FEATURES.length; i++) req.shop().features.set(i, flags[i]);
            return new JsonObject();
        });

        // {} -> the shop as biz/shop/shop/info gives it (title, logo, tmpl_type...) and
        //       {yy_status, yy_qujian, yy_qujian_data: [slot indexes]}
        server.handle("biz/waimai/info", req -> {
            ShopState shop = req.shop();
            JsonArray slots = new JsonArray();
            if (!shop.yy_qujian.isEmpty()) for (String slot : shop.yy_qujian.split(",")) slots.add(slot);
            JsonObject data = ShopEndpoints.info(shop);
            data.addProperty("yy_status", shop.yy_status);
            data.addProperty("yy_qujian", shop.yy_qujian);
            data.add("yy_qujian_data", slots);
            return data;
        });

        // {yy_status: 1 open, 2 busy, 0 closed; yy_qujian: "3,0"}; without yy_qujian the hours stay
        server.handle("biz/waimai/info/yingye", req -> {
            String status = req.need("yy_status", "请选择营业状态");
            if (!status.matches("[012]")) throw new ApiRequest.ApiError("1", "参数错误");
            String slots = req.str("yy_qujian").trim();
            if (!slots.matches("(\\d+(,\\d+)*)?")) throw new ApiRequest.ApiError("1", "参数错误");
            req.shop().yy_status = status;
            if (req.data().has("yy_qujian")) req.shop().yy_qujian = slots;
            return new JsonObject();
        });

        // {money, passwd}: the password, a payout account and enough balance; the balance falls
        server.handle("biz/shop/money/reg_cash", req -> {
            ShopState shop = req.shop();
            String text = req.need("money", "请输入提现金额");
            checkPasswd(shop, req.str("passwd"));
            if (shop.bank == null) throw new ApiRequest.ApiError("1", "请先设置提现账户");
            BigDecimal amount;
            try {
                amount = new BigDecimal(text);
            } catch (NumberFormatException e) {
                throw new ApiRequest.ApiError("1", "提现金额不正确");
            }
            if (amount.signum() <= 0) throw new ApiRequest.ApiError("1", "提现金额不正确");
            if (amount.compareTo(shop.money) > 0) throw new ApiRequest.ApiError("1", "余额不足");
            shop.money = shop.money.subtract(amount);
            req.setMessage("申请提现成功");
            return new JsonObject();
        });

        Charset utf8 = Charset.forName("UTF-8");
        server.addDownload(XUNFEI_TTS_URL, "stand-in for the xunfei TTS engine APK".getBytes(utf8));
        server.addDownload(GOOGLE_TTS_URL, "stand-in for the Google TTS engine APK".getBytes(utf8));
    }

    /** Checks the code last sent to the mobile (kept in the demo state's outbox) and uses it up. */
    private static void useCode(ShopState outbox, String mobile, String code) {
        if (!code.equals(outbox.smsCodes.get(mobile))) throw new ApiRequest.ApiError("1", "验证码不正确");
        outbox.smsCodes.remove(mobile);
    }

    private static void checkPasswd(ShopState shop, String passwd) {
        if (!shop.passwd.equals(passwd)) throw new ApiRequest.ApiError("1", "密码不正确");
    }

    private static String flag(ApiRequest req, String key) {
        String v = req.str(key);
        if (!v.equals("0") && !v.equals("1")) throw new ApiRequest.ApiError("1", "参数错误");
        return v;
    }
}
