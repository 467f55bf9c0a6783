// Stands in for the shop API's payment and statistics endpoints: collections at the till (started,
// charged against the customer's payment code, listed), the checkout discount, and the income figures.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * biz/cashier/create, biz/cashier/saoma, biz/cashier/items, biz/maidan/youhui/get_youhui,
 * biz/maidan/youhui/set_youhui, biz/tongji/money.
 */
final class PayEndpoints {

    private static final int PAGE_SIZE = 10;

    private PayEndpoints() {}

    static void register(final ApiServer server) {
        // {amount} -> {trade_no, amount, ali_url, wx_url}: a pending collection
        server.handle("biz/cashier/create", req -> {
            ShopState shop = req.shop();
            BigDecimal amount = number(req.need("amount", "收款金额不能为空"), "收款金额不正确").setScale(2, BigDecimal.ROUND_HALF_UP);
            if (amount.compareTo(new BigDecimal("0.01")) < 0) throw new ApiRequest.ApiError("1", "收款金额不能小于0.01");
            String id = String.valueOf(shop.collections.size() + 1);
            String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + id;
            shop.collections.add(new ShopState.Collection(id, tradeNo, amount, System.currentTimeMillis() / 1000));
            JsonObject data = new JsonObject();
            data.addProperty("trade_no", tradeNo);
            data.addProperty("amount", amount.toPlainString());
            data.addProperty("ali_url", "https://qr.alipay.com/" + tradeNo);
            data.addProperty("wx_url", "weixin://wxpay/bizpayurl?pr=" + tradeNo);
            return data;
        });

        // {auth_code, amount, trade_no, type} -> {}: the collection is paid with the customer's code
        server.handle("biz/cashier/saoma", req -> {
            ShopState.Collection c = find(req.shop(), req.need("trade_no", "订单不存在"));
            if (!"0".equals(c.pay_status)) throw new ApiRequest.ApiError("1", "该订单已支付");
            if (number(req.str("amount"), "金额不符").compareTo(c.amount) != 0) throw new ApiRequest.ApiError("1", "金额不符");
            String type = req.str("type");
            // Alipay codes start 25-30, WeChat codes 10-15; both are 18 digits here.
            String prefix = "alipay".equals(type) ? "(2[5-9]|30)" : "wxpay".equals(type) ? "1[0-5]" : null;
            if (prefix == null) throw new ApiRequest.ApiError("1", "支付方式错误");
            if (!req.str("auth_code").matches(prefix + "\\d{16}")) throw new ApiRequest.ApiError("1", "付款码无效");
            c.pay_status = "1";
            c.type = type;
            c.dateline = System.currentTimeMillis() / 1000;
            req.setMessage("支付成功");
            return new JsonObject();
        });

        // {pay_status, page} -> {items: [{log_id, amount, type, pay_status, dateline}]}, newest first
        server.handle("biz/cashier/items", req -> {
            String status = req.str("pay_status");
            List<ShopState.Collection> all = new ArrayList<ShopState.Collection>();
            for (ShopState.Collection c : req.shop().collections) {
                if (status.isEmpty() || status.equals(c.pay_status)) all.add(c);
            }
            all.sort((a, b) -> Long.compare(b.dateline, a.dateline));
            int page = Math.max(1, (int) number(req.str("page").isEmpty() ? "1" : req.str("page"), "参数错误").longValue());
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                ShopState.Collection c = all.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("log_id", c.log_id);
                item.addProperty("amount", c.amount.toPlainString());
                item.addProperty("type", c.type);
                item.addProperty("pay_status", c.pay_status);
                item.addProperty("dateline", String.valueOf(c.dateline));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return data;
        });

        // {} -> {maidan: {shop_id, type, max_youhui, discount, config: [{m, d}]}}
        server.handle("biz/maidan/youhui/get_youhui", req -> maidan(req.shop()));

        // {type, max_youhui, discount | youhui_str "m:d,m:d,"} -> the setting as get_youhui gives it
        server.handle("biz/maidan/youhui/set_youhui", req -> {
            ShopState shop = req.shop();
            String type = req.str("type");
            List<String[]> rows = new ArrayList<String[]>();
            if ("1".equals(type)) {
                BigDecimal discount = number(req.need("discount", "折扣比例不能为空"), "折扣比例不正确");
                if (discount.signum() <= 0 || discount.compareTo(BigDecimal.TEN) >= 0) throw new ApiRequest.ApiError("1", "折扣比例不正确");
                shop.maidan_discount = discount.toPlainString();
            } else if ("0".equals(type)) {
                for (String row : req.need("youhui_str", "满减不能为空").split(",")) {
                    String[] md = row.split(":", -1);
                    if (md.length != 2 || number(md[0], "满减格式不正确").compareTo(number(md[1], "满减格式不正确")) <= 0) {
                        throw new ApiRequest.ApiError("1", "满减格式不正确");
                    }
                    rows.add(md);
                }
                shop.maidan_config.clear();
                shop.maidan_config.addAll(rows);
            } else {
                throw new ApiRequest.ApiError("1", "优惠类型不正确");
            }
            shop.maidan_type = type;
            shop.max_youhui = req.str("max_youhui");
            req.setMessage("修改成功");
            return maidan(shop);
        });

        // {} -> {today_money, week_money, month_money, total_money, items: [{date, money}]}: the paid
        // collections' takings today, in the last 7 and 30 days and in all, and per day for 30 days
        server.handle("biz/tongji/money", req -> {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            long now = System.currentTimeMillis();
            JsonArray items = new JsonArray();
            BigDecimal week = BigDecimal.ZERO, month = BigDecimal.ZERO, total = BigDecimal.ZERO, today = BigDecimal.ZERO;
            for (int back = 29; back >= 0; back--) {
                String date = day.format(new Date(now - back * 86400000L));
                BigDecimal sum = BigDecimal.ZERO;
                for (ShopState.Collection c : req.shop().collections) {
                    if ("1".equals(c.pay_status) && date.equals(day.format(new Date(c.dateline * 1000)))) sum = sum.add(c.amount);
                }
                JsonObject item = new JsonObject();
                item.addProperty("date", date);
                item.addProperty("money", money(sum));
                items.add(item);
                month = month.add(sum);
                if (back < 7) week = week.add(sum);
                if (back == 0) today = sum;
            }
            for (ShopState.Collection c : req.shop().collections) {
                if ("1".equals(c.pay_status)) total = total.add(c.amount);
            }
            JsonObject data = new JsonObject();
            data.addProperty("today_money", money(today));
            data.addProperty("week_money", money(week));
            data.addProperty("month_money", money(month));
            data.addProperty("total_money", money(total));
            data.add("items", items);
            return data;
        });
    }

    private static JsonObject maidan(ShopState shop) {
        JsonObject maidan = new JsonObject();
        maidan.addProperty("shop_id", shop.shop_id);
        maidan.addProperty("type", shop.maidan_type);
        maidan.addProperty("max_youhui", shop.max_youhui);
        maidan.addProperty("discount", shop.maidan_discount);
        JsonArray config = new JsonArray();
        for (String[] md : shop.maidan_config) {
            JsonObject row = new JsonObject();
            row.addProperty("m", md[0]);
            row.addProperty("d", md[1]);
            config.add(row);
        }
        maidan.add("config", config);
        JsonObject data = new JsonObject();
        data.add("maidan", maidan);
        return data;
    }

    private static ShopState.Collection find(ShopState shop, String tradeNo) {
        for (ShopState.Collection c : shop.collections) {
            if (c.trade_no.equals(tradeNo)) return c;
        }
        throw new ApiRequest.ApiError("1", "订单不存在");
    }

    private static BigDecimal number(String text, String messageIfBad) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiRequest.ApiError("1", messageIfBad);
        }
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
