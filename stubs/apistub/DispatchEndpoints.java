// Stands in for the shop API's dispatch-order endpoints: the fee standard, sending orders with
// photos, the order lists and the date search, an order's detail with its progress, cancelling,
// and completing with a tip paid from the shop's balance.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * biz/paidan/order/paidan_message, create, items, detail, cancel, confirm and prompt_url.
 */
final class DispatchEndpoints {

    private static final int PAGE_SIZE = 10;

    private DispatchEndpoints() {}

    static void register(final ApiServer server) {
        // {} -> {standard, mobile}
        server.handle("biz/paidan/order/paidan_message", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("standard", req.shop().paidan_standard);
            data.addProperty("mobile", req.shop().paidan_hotline);
            return data;
        });

        // {} -> {prompt_url}: the page where the shop tops its balance up
        server.handle("biz/paidan/order/prompt_url", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("prompt_url", req.shop().paidan_prompt_url);
            return data;
        });

        // multipart: data {order_str: [{order_intro, date}, ..]} and a file photo<row> per row that has one
        server.handle("biz/paidan/order/create", req -> {
            ShopState shop = req.shop();
            JsonElement rows = req.data().get("order_str");
            if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) {
                throw new ApiRequest.ApiError("1", "请添加订单");
            }
            List<ShopState.PaidanOrder> created = new ArrayList<ShopState.PaidanOrder>();
            JsonArray list = rows.getAsJsonArray();
            for (int i = 0; i < list.size(); i++) {
                JsonObject row = list.get(i).getAsJsonObject();
                String intro = text(row, "order_intro");
                String date = text(row, "date");
                if (intro.isEmpty() || date.isEmpty()) throw new ApiRequest.ApiError("1", "请填写完整");
                ShopState.PaidanOrder order = new ShopState.PaidanOrder(String.valueOf(shop.paidanNextId + i),
                        intro, System.currentTimeMillis() / 1000, "0");
                order.pei_intro = intro + "（服务时间 " + date + "）";
                order.pei_amount = shop.paidan_fee;
                if (req.file("photo" + i) != null) order.photo = req.file("photo" + i).stored;
                created.add(order);
            }
            shop.paidanNextId += created.size();
            shop.paidanOrders.addAll(created);
            req.setMessage("发单成功");
            return new JsonObject();
        });

        // {type: 1 all | 2 waiting | 3 sent between stime and ltime (yyyy-MM-dd, both days in), page}
        //   -> {items: [..], total_count, count_money, prompt_url}
        server.handle("biz/paidan/order/items", req -> {
            ShopState shop = req.shop();
            String type = req.str("type");
            long from = Long.MIN_VALUE;
            long to = Long.MAX_VALUE;
            if (type.equals("3")) {
                from = day(req.need("stime", "请选择开始时间"));
                to = day(req.need("ltime", "请选择结束时间")) + 86400;
            }
            List<ShopState.PaidanOrder> matched = new ArrayList<ShopState.PaidanOrder>();
            BigDecimal money = BigDecimal.ZERO;
            for (ShopState.PaidanOrder order : shop.paidanOrders) {
                if (type.equals("2") && !order.order_status.equals("0")) continue;
                if (order.dateline < from || order.dateline >= to) continue;
                matched.add(order);
                if (!order.order_status.equals("-1")) money = money.add(order.pei_amount).add(order.dashang_amount);
            }
            Collections.sort(matched, new Comparator<ShopState.PaidanOrder>() {
                @Override
                public int compare(ShopState.PaidanOrder a, ShopState.PaidanOrder b) {
                    return Long.compare(b.dateline, a.dateline);
                }
            });
            int page = req.str("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(req.str("page")));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < matched.size() && i < page * PAGE_SIZE; i++) {
                items.add(order(matched.get(i)));
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            data.addProperty("total_count", String.valueOf(matched.size()));
            data.addProperty("count_money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
            data.addProperty("prompt_url", shop.paidan_prompt_url);
            return data;
        });

        // {order_id} -> the order with photo, pei_intro, staff {name, mobile}, logs [{log, dateline}], prompt_url
        server.handle("biz/paidan/order/detail", req -> {
            ShopState.PaidanOrder order = find(req);
            JsonObject data = order(order);
            data.addProperty("photo", order.photo);
            data.addProperty("pei_intro", order.pei_intro);
            if (!order.staff_name.isEmpty()) {
                JsonObject staff = new JsonObject();
                staff.addProperty("name", order.staff_name);
                staff.addProperty("mobile", order.staff_mobile);
                data.add("staff", staff);
            }
            JsonArray logs = new JsonArray();
            for (String[] log : order.logs) {
                JsonObject item = new JsonObject();
                item.addProperty("log", log[0]);
                item.addProperty("dateline", log[1]);
                logs.add(item);
            }
            data.add("logs", logs);
            data.addProperty("prompt_url", req.shop().paidan_prompt_url);
            return data;
        });

        // {order_id} -> cancels an order no courier has taken yet
        server.handle("biz/paidan/order/cancel", req -> {
            ShopState.PaidanOrder order = find(req);
            if (!order.order_status.equals("0")) throw new ApiRequest.ApiError("1", "订单已被接单，不能取消");
            order.order_status = "-1";
            order.log("商家取消派单", System.currentTimeMillis() / 1000);
            req.setMessage("取消成功");
            return new JsonObject();
        });

        // {order_id, dashang_amount} -> completes a delivered order; the balance pays fee and tip
        server.handle("biz/paidan/order/confirm", req -> {
            ShopState shop = req.shop();
            ShopState.PaidanOrder order = find(req);
            if (!order.order_status.equals("4")) throw new ApiRequest.ApiError("1", "订单尚未配送完成");
            BigDecimal tip;
            try {
                tip = new BigDecimal(req.str("dashang_amount").isEmpty() ? "0" : req.str("dashang_amount"));
            } catch (NumberFormatException e) {
                throw new ApiRequest.ApiError("1", "打赏金额有误");
            }
            if (tip.signum() < 0) throw new ApiRequest.ApiError("1", "打赏金额有误");
            BigDecimal cost = order.pei_amount.add(tip);
            if (shop.money.compareTo(cost) < 0) {
                order.lowBalance = true;
                throw new ApiRequest.ApiError("1", "余额不足");
            }
            shop.money = shop.money.subtract(cost);
            order.dashang_amount = tip;
            order.lowBalance = false;
            order.order_status = "8";
            order.log("商家确认完成", System.currentTimeMillis() / 1000);
            req.setMessage("订单已完成");
            return new JsonObject();
        });
    }

    private static ShopState.PaidanOrder find(ApiRequest req) {
        String id = req.need("order_id", "订单不存在");
        for (ShopState.PaidanOrder order : req.shop().paidanOrders) {
            if (order.order_id.equals(id)) return order;
        }
        throw new ApiRequest.ApiError("1", "订单不存在");
    }

    /** The fields a list row and the detail share; paidan_order_type is the shop's action on it. */
    private static JsonObject order(ShopState.PaidanOrder order) {
        JsonObject item = new JsonObject();
        item.addProperty("order_id", order.order_id);
        item.addProperty("dateline", String.valueOf(order.dateline));
        item.addProperty("order_intro", order.order_intro);
        item.addProperty("pei_amount", order.pei_amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        item.addProperty("dashang_amount", order.dashang_amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        item.addProperty("order_status", order.order_status);
        String[] statuses = {"-1", "0", "1", "3", "4", "8"};
        String[] types = {"-1", "1", "2", "3", order.lowBalance ? "5" : "4", "6"};
        for (int i = 0; i < statuses.length; i++) {
            if (statuses[i].equals(order.order_status)) item.addProperty("paidan_order_type", types[i]);
        }
        return item;
    }

    private static String text(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** The start of a day given as yyyy-MM-dd, in seconds. */
    private static long day(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime() / 1000;
        } catch (ParseException e) {
            throw new ApiRequest.ApiError("1", "时间格式有误");
        }
    }
}
