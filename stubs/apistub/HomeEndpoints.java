// Stands in for the shop API's start and home endpoints: app info, the agreement pages, sign-up,
// the update check, and the home figures of the shop info.
package apistub;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * biz/app/info, biz/account/protocol_biz (and the pages it names), biz/account/signup,
 * client/app/checkupgrade (and the package it names); the home part of biz/shop/shop/info.
 */
final class HomeEndpoints {

    static final String SITE = "http://biz-server.example/";
    static final String PROTOCOL_URL = SITE + "page/protocol.html";
    static final String PRIVACY_PROTOCOL_URL = SITE + "page/privacy_protocol.html";
    static final String PRIVACY_POLICY_URL = SITE + "page/privacy_policy.html";
    static final String DOWNLOAD_URL = SITE + "download/biz.apk";

    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private HomeEndpoints() {}

    static void register(final ApiServer server) {
        // {} -> {siteurl, wmbizurl, attachurl}
        server.handle("biz/app/info", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("siteurl", SITE);
            data.addProperty("wmbizurl", SITE + "waimai/");
            data.addProperty("attachurl", SITE + "attachs/");
            return data;
        });

        // {} -> {protocol, privacy_protocol, privacy_policy}: the pages' URLs
        server.handle("biz/account/protocol_biz", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("protocol", PROTOCOL_URL);
            data.addProperty("privacy_protocol", PRIVACY_PROTOCOL_URL);
            data.addProperty("privacy_policy", PRIVACY_POLICY_URL);
            return data;
        });

        // {contact, mobile, sms_code, title, phone, cate_id, intro, passwd, addr, register_id, lat, lng}
        // -> a new shop that can sign in with mobile and passwd
        server.handle("biz/account/signup", req -> {
            ShopState demo = server.state();
            String contact = req.need("contact", "请输入联系人");
            String mobile = req.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) throw new ApiRequest.ApiError("1", "手机号不正确");
            if (server.shopByMobile(mobile) != null) throw new ApiRequest.ApiError("1", "该手机号已注册");
            String code = req.need("sms_code", "请输入验证码");
            if (!code.equals(demo.smsCodes.get(mobile))) throw new ApiRequest.ApiError("1", "验证码不正确");
            ShopState shop = ShopState.signedUp();
            shop.passwd = req.need("passwd", "请输入密码");
            shop.title = req.need("title", "请输入店铺名称");
            shop.cate_id = req.need("cate_id", "请选择店铺分类");
            shop.addr = req.need("addr", "请选择店铺地址");
            shop.contact = contact;
            shop.mobile = mobile;
            shop.phone = req.str("phone");
            shop.intro = req.str("intro");
            shop.lat = req.str("lat");
            shop.lng = req.str("lng");
            shop.uid = shop.shop_id = String.valueOf(demo.signups.size() + 2);
            shop.money = java.math.BigDecimal.ZERO;
            shop.info = "";
            demo.smsCodes.remove(mobile);
            demo.signups.add(shop);
            req.setMessage("注册成功");
            return new JsonObject();
        });

        // {} -> {biz_version, biz_download}
        server.handle("client/app/checkupgrade", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("biz_version", server.state().biz_version);
            data.addProperty("biz_download", DOWNLOAD_URL);
            return data;
        });

        Charset utf8 = Charset.forName("UTF-8");
        server.addDownload(PROTOCOL_URL, page("用户协议", "使用本应用即表示您同意本协议。").getBytes(utf8));
        server.addDownload(PRIVACY_PROTOCOL_URL, page("隐私协议", "我们只为提供服务收集必要的信息。").getBytes(utf8));
        server.addDownload(PRIVACY_POLICY_URL, page("隐私政策", "您的信息不会提供给第三方。").getBytes(utf8));
        server.addDownload(DOWNLOAD_URL, "stand-in for the app's newer APK".getBytes(utf8));
    }

    private static String page(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }

    /**
     * The home screen's part of biz/shop/shop/info: verify_name ("1" once the owner's identity
     * passed), the balance, today's takings (the paid collections) and takeout orders (not cancelled), the feature flags and the takeout state.
     */
    static void home(ShopState shop, JsonObject data) {
        data.addProperty("verify_name", shop.verify_dianzhu);
        data.addProperty("money", shop.moneyText());
        String today = DAY.format(new Date());
        BigDecimal takings = BigDecimal.ZERO;
        for (ShopState.Collection c : shop.collections) {
            if ("1".equals(c.pay_status) && today.equals(DAY.format(new Date(c.dateline * 1000)))) takings = takings.add(c.amount);
        }
        data.addProperty("today_amount", takings.setScale(2, RoundingMode.HALF_UP).toPlainString());
        int orders = 0;
        for (TakeoutState.Order o : shop.takeout.orders) {
            if (!"-1".equals(o.order_status) && today.equals(DAY.format(new Date(Long.parseLong(o.dateline) * 1000)))) orders++;
        }
        data.addProperty("today_order", String.valueOf(orders));
        String[] names = {"have_waimai", "have_maidan", "have_tuan", "have_quan", "have_paidui",
                "have_dingzuo", "have_diancan"};
        for (int i = 0; i < names.length; i++) data.addProperty(names[i], shop.features.get(i));
        data.addProperty("waimai_open", shop.waimai_open);
        JsonObject waimai = new JsonObject();
        waimai.addProperty("audit", shop.waimai_audit);
        waimai.addProperty("yy_status", shop.yy_status);
        data.add("waimai", waimai);
    }
}
