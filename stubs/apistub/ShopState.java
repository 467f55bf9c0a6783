// Stands in for the shop server's stored data: the demo shop account the stand-in API reads and changes, held in memory.
package apistub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the stand-in knows about the one demo shop. Endpoints change these fields; tests
 * read them through {@link ApiServer#state()}. Handlers run while holding this object's lock,
 * so a test that reads several fields together may synchronize on it too.
 */
public class ShopState {

    /** The shop's payout account, as {@code biz/shop/shop/account} saved it. */
    public static class BankAccount {
        public String account_type;
        public String account_name;
        public String account_number;

        public BankAccount(String type, String name, String number) {
            account_type = type;
            account_name = name;
            account_number = number;
        }
    }

    public String uid = "1";
    public String shop_id = "1";
    public String mobile = "13800000000";
    public String passwd = "123456";
    public String contact = "张三";
    public String title = "社区示范店";
    /** Balance in yuan; answers carry it as text with two decimals. */
    public BigDecimal money = new BigDecimal("1000.00");
    /** Null until the shop saves an account. */
    public BankAccount bank;

    /** Names the app offers when choosing the account's bank. */
    public final List<String> bankNames = new ArrayList<String>(Arrays.asList(
            "中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行"));

    /** The last code magic/sendsms "sent" to each mobile; the SMS gateway's outbox. */
    public final Map<String, String> smsCodes = new HashMap<String, String>();
    /** Notification switches, "1" on and "0" off. */
    public String order_msg = "1";
    public String comment_msg = "1";
    public String complaint_msg = "0";
    public String system_msg = "1";
    /** Feature flags "1"/"0" in the order waimai, maidan, tuan, quan, paidui, dingzuo, diancan. */
    public final List<String> features = new ArrayList<String>(Arrays.asList("1", "1", "0", "1", "0", "0", "1"));
    /** Takeout status ("1" open, "2" busy, "0" closed) and hours: slot indexes joined by commas. */
    public String yy_status = "1";
    public String yy_qujian = "4,5";

    /** A shop category with its children (none for a leaf). */
    public static class Category {
        public final String cate_id;
        public final String title;
        public final List<Category> childrens;

        Category(String cate_id, String title, Category... childrens) {
            this.cate_id = cate_id;
            this.title = title;
            this.childrens = Arrays.asList(childrens);
        }
    }

    /** The categories a shop chooses from. */
    public final List<Category> cates = Arrays.asList(
            new Category("1", "餐饮美食", new Category("11", "快餐"), new Category("12", "火锅")),
            new Category("2", "超市便利", new Category("21", "便利店"), new Category("22", "水果生鲜")),
            new Category("3", "生活服务"));
    /** Basic info: pictures as stored names ("" for none), the point in BD-09 as text. */
    public String logo = "";
    public String banner = "";
    public String phone = "0551-62800000";
    public String cate_id = "11";
    public String intro = "社区里的便民小店";
    public String addr = "人民大道100号";
    public String lat = "31.2366";
    public String lng = "121.4803";
    /** The bulletin, and the store template: "waimai" or "market". */
    public String info = "本店营业时间 8:00-22:00";
    public String tmpl_type = "waimai";
    /** Verification states: "-1" not submitted, "0" under review, "1" passed; photos as stored names. */
    public String verify_yyzz = "-1";
    public String yz_number = "";
    public String company_name = "";
    public String yz_photo = "";
    public String verify_cy = "-1";
    public String cy_number = "";
    public String cy_photo = "";
    public String verify_dianzhu = "-1";
    public String id_name = "";
    public String id_number = "";
    public String id_photo = "";
    public String shop_photo = "";

    public String moneyText() {
        return money.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
    /** A customer's review of the shop or of a takeout order; scores 1-5, photos as stored names. */
    public static class Review {
        public final String comment_id;
        public final String nickname;
        public final String mobile;
        public final int score;
        public final int score_fuwu;
        public final int score_kouwei;
        public final String content;
        public final long dateline;
        public final List<String> photos;
        /** The shop's reply, "" until it replies. */
        public String reply = "";
        public long reply_time;

        Review(String comment_id, String nickname, int score, int fuwu, int kouwei, String content, long dateline, String... photos) {
            this.comment_id = comment_id;
            this.nickname = nickname;
            this.mobile = "1390000" + comment_id.substring(comment_id.length() - 1) + "000";
            this.score = score;
            this.score_fuwu = fuwu;
            this.score_kouwei = kouwei;
            this.content = content;
            this.dateline = dateline;
            this.photos = Arrays.asList(photos);
        }
    }

    /** The shop's reviews and its takeout reviews, newest first (12 each: two pages of 10). */
    public final List<Review> reviews = new ArrayList<Review>();
    public final List<Review> waimaiReviews = new ArrayList<Review>();
    {
        String[] said = {"味道很好，下次还来", "一般般吧", "等了很久，菜也凉了", "服务热情，环境干净", "分量足，价格实惠", "还行"};
        int[] scores = {5, 3, 1, 5, 4, 2};
        for (int i = 0; i < 12; i++) {
            String[] photos = i % 4 == 0 ? new String[]{"eva/" + i + "a.png", "eva/" + i + "b.png"} : new String[0];
            reviews.add(new Review(String.valueOf(1 + i), "顾客" + (1 + i), scores[i % 6], scores[i % 6], scores[i % 6],
                    said[i % 6], 1700000000L - i * 86400L, photos));
            waimaiReviews.add(new Review(String.valueOf(101 + i), "外卖顾客" + (1 + i), scores[(i + 1) % 6], 4, scores[(i + 1) % 6],
                    said[(i + 1) % 6], 1700000000L - i * 43200L));
        }
    }
    /** Table categories and tables, queue entries and bookings (YuyueEndpoints). */
    public final YuyueEndpoints.Yuyue yuyue = new YuyueEndpoints.Yuyue();
    /** A collection: started by biz/cashier/create, paid by biz/cashier/saoma (pay_status "0" → "1"). */
    public static class Collection {
        public final String log_id;
        public final String trade_no;
        public final BigDecimal amount;
        public String pay_status = "0";
        /** How it was paid, "alipay" or "wxpay"; "" while pending. */
        public String type = "";
        /** Unix seconds: when it was started, then when it was paid. */
        public long dateline;

        public Collection(String log_id, String trade_no, BigDecimal amount, long dateline) {
            this.log_id = log_id;
            this.trade_no = trade_no;
            this.amount = amount;
            this.dateline = dateline;
        }
    }

    /** The shop's collections, oldest first; seeded with one paid collection a day for 12 days. */
    public final List<Collection> collections = new ArrayList<Collection>();

    {
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 12; i++) {
            Collection c = new Collection(String.valueOf(i + 1), "2026" + (100000 + i), new BigDecimal(20 + 5 * i).setScale(2), now - (11 - i) * 86400L);
            c.pay_status = "1";
            c.type = i % 2 == 0 ? "alipay" : "wxpay";
            collections.add(c);
        }
    }

    /** The checkout discount: type "1" takes discount (折), "0" the spend-and-reduce rows {m, d}; max_youhui caps it. */
    public String maidan_type = "1";
    public String maidan_discount = "9.5";
    public String max_youhui = "50";
    public final List<String[]> maidan_config = new ArrayList<String[]>();
    public final TakeoutState takeout = new TakeoutState();
    /**
     * A dispatch order (派单) for the couriers. order_status: "-1" cancelled, "0" waiting, "1" taken,
     * "3" under way, "4" delivered, "8" completed by the shop.
     */
    public static class PaidanOrder {
        public final String order_id;
        public final String order_intro;
        /** Seconds since 1970, when the shop sent it. */
        public final long dateline;
        public String pei_intro;
        public String photo = "";
        public BigDecimal pei_amount = new BigDecimal("5.00");
        public BigDecimal dashang_amount = BigDecimal.ZERO;
        public String order_status;
        /** Set when completing it failed for want of balance. */
        public boolean lowBalance;
        public String staff_name = "";
        public String staff_mobile = "";
        /** {log, dateline in seconds}, newest first. */
        public final List<String[]> logs = new ArrayList<String[]>();

        public PaidanOrder(String order_id, String order_intro, long dateline, String order_status) {
            this.order_id = order_id;
            this.order_intro = order_intro;
            this.dateline = dateline;
            this.pei_intro = order_intro;
            this.order_status = order_status;
            log("商家发布派单", dateline);
            String[] steps = {"1", "骑手已接单", "3", "骑手开始服务", "4", "骑手配送完成", "8", "商家确认完成"};
            for (int i = 0; i < steps.length && !order_status.equals("0") && !order_status.equals("-1"); i += 2) {
                log(steps[i + 1], dateline + 300 * (i + 2));
                if (i == 0) {
                    staff_name = "李师傅";
                    staff_mobile = "13900000001";
                }
                if (steps[i].equals(order_status)) break;
            }
            if (order_status.equals("-1")) log("商家取消派单", dateline + 300);
        }

        public void log(String text, long time) {
            logs.add(0, new String[]{text, String.valueOf(time)});
        }
    }

    public String paidan_standard = "每单5元，3公里以外每公里加1元";
    public String paidan_hotline = "400-800-1234";
    public String paidan_prompt_url = "http://biz-server.example/recharge";
    public BigDecimal paidan_fee = new BigDecimal("5.00");
    public int paidanNextId = 1007;
    public final List<PaidanOrder> paidanOrders = new ArrayList<PaidanOrder>(Arrays.asList(
            new PaidanOrder("1001", "取件送文件", System.currentTimeMillis() / 1000 - 3600, "0"),
            new PaidanOrder("1002", "代买蔬菜", System.currentTimeMillis() / 1000 - 86400, "1"),
            new PaidanOrder("1003", "送生日蛋糕", System.currentTimeMillis() / 1000 - 2 * 86400, "3"),
            new PaidanOrder("1004", "取快递", System.currentTimeMillis() / 1000 - 3 * 86400, "4"),
            new PaidanOrder("1005", "送药品", System.currentTimeMillis() / 1000 - 10 * 86400, "8"),
            new PaidanOrder("1006", "送鲜花", System.currentTimeMillis() / 1000 - 20 * 86400, "-1")));
    /** Shops that biz/account/signup created, beside this demo shop. */
    public final List<ShopState> signups = new ArrayList<ShopState>();

    /** A shop as biz/account/signup creates it: the same settings, none of the demo shop's records. */
    static ShopState signedUp() {
        ShopState shop = new ShopState();
        for (List<?> records : Arrays.<List<?>>asList(shop.reviews, shop.waimaiReviews, shop.collections, shop.paidanOrders,
                shop.yuyue.cates, shop.yuyue.queue, shop.yuyue.bookings, shop.takeout.cates, shop.takeout.products,
                shop.takeout.orders, shop.takeout.tickets)) records.clear();
        return shop;
    }
    /** Takeout: "1" opened for the shop, and its audit ("1" passed, "0" under review). */
    public String waimai_open = "1";
    public String waimai_audit = "1";
    /** The app version the server offers (client/app/checkupgrade). */
    public String biz_version = "1.1";
}
