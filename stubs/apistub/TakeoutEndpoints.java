// Stands in for the shop API's takeout endpoints: delivery fees and times, product categories,
// products and their specs, takeout orders and their steps, and the redemption of codes.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * biz/waimai/freight/freight/get, biz/waimai/update/yytime, biz/waimai/product/cate/{all,delete,update},
 * biz/waimai/product/product/{items,batch_status,update,spec/items,spec/delete,spec/update},
 * biz/waimai/order/order/{items,detail,cancel,jiedan,pei,qiang,delivered,reply}, biz/quan/get, biz/quan/set.
 * The data lives in {@link ShopState#takeout}.
 */
final class TakeoutEndpoints {

    private TakeoutEndpoints() {}

    static void register(final ApiServer server) {
        // {} -> {min_amount, pei_distance, pei_youhui_max, pei_type, freight_stage: [{fkm, fm, sm, bt}]}
        server.handle("biz/waimai/freight/freight/get", req -> {
            TakeoutState t = req.shop().takeout;
            JsonObject data = new JsonObject();
            data.addProperty("min_amount", t.min_amount);
            data.addProperty("pei_distance", t.pei_distance);
            data.addProperty("pei_youhui_max", t.pei_youhui_max);
            data.addProperty("pei_type", t.pei_type);
            JsonArray stages = new JsonArray();
            for (String[] s : t.freight_stage) {
                JsonObject stage = new JsonObject();
                stage.addProperty("fkm", s[0]);
                stage.addProperty("fm", s[1]);
                stage.addProperty("sm", s[2]);
                stage.addProperty("bt", s[3]);
                stages.add(stage);
            }
            data.add("freight_stage", stages);
            return data;
        });

        // {yy_peitime: "10:00-13:00,17:00-20:00" ("" for none)} -> the ranges, answered as
        // yy_peitime: [{stime, ltime}] beside data
        server.handle("biz/waimai/update/yytime", req -> {
            String text = req.str("yy_peitime").trim();
            List<String[]> ranges = new ArrayList<>();
            if (!text.isEmpty()) {
                for (String range : text.split(",")) {
                    if (!range.matches("\\d{1,2}:\\d{2}-\\d{1,2}:\\d{2}")) throw new ApiRequest.ApiError("1", "配送时间格式不正确");
                    ranges.add(range.split("-"));
                }
            }
            List<String[]> peitimes = req.shop().takeout.peitimes;
            peitimes.clear();
            peitimes.addAll(ranges);
            JsonArray list = new JsonArray();
            for (String[] r : peitimes) {
                JsonObject range = new JsonObject();
                range.addProperty("stime", r[0]);
                range.addProperty("ltime", r[1]);
                list.add(range);
            }
            req.setTop("yy_peitime", list);
            return new JsonObject();
        });

        // {} -> {items: [{cate_id, title}]}
        server.handle("biz/waimai/product/cate/all", req -> {
            JsonArray items = new JsonArray();
            for (TakeoutState.Category c : req.shop().takeout.cates) {
                JsonObject cate = new JsonObject();
                cate.addProperty("cate_id", c.cate_id);
                cate.addProperty("title", c.title);
                items.add(cate);
            }
            return items("items", items);
        });

        // {cate_id: "1,3"} -> those categories go
        server.handle("biz/waimai/product/cate/delete", req -> {
            List<String> ids = Arrays.asList(req.need("cate_id", "请选择分类").split(","));
            int before = req.shop().takeout.cates.size();
            req.shop().takeout.cates.removeIf(c -> ids.contains(c.cate_id));
            if (req.shop().takeout.cates.size() == before) throw new ApiRequest.ApiError("1", "分类不存在");
            req.setMessage("删除成功");
            return new JsonObject();
        });

        // {cate_id (absent for a new one), title} -> the category is renamed or added
        server.handle("biz/waimai/product/cate/update", req -> {
            TakeoutState t = req.shop().takeout;
            String title = req.need("title", "请输入分类名称");
            String id = req.str("cate_id");
            if (id.isEmpty()) {
                t.cates.add(new TakeoutState.Category(String.valueOf(t.nextId++), title));
                return new JsonObject();
            }
            for (TakeoutState.Category c : t.cates) {
                if (c.cate_id.equals(id)) {
                    c.title = title;
                    return new JsonObject();
                }
            }
            throw new ApiRequest.ApiError("1", "分类不存在");
        });

        // {} -> {items: [{product_id, title, cate_id, cate_name, price, sale_sku, sales, is_onsale, photo, dateline}]}
        server.handle("biz/waimai/product/product/items", req -> {
            TakeoutState t = req.shop().takeout;
            JsonArray items = new JsonArray();
            for (TakeoutState.Product p : t.products) {
                JsonObject product = new JsonObject();
                product.addProperty("product_id", p.product_id);
                product.addProperty("title", p.title);
                product.addProperty("cate_id", p.cate_id);
                String cateName = "";
                for (TakeoutState.Category c : t.cates) if (c.cate_id.equals(p.cate_id)) cateName = c.title;
                product.addProperty("cate_name", cateName);
                product.addProperty("price", p.price);
                product.addProperty("sale_sku", p.sale_sku);
                product.addProperty("sales", p.sales);
                product.addProperty("is_onsale", p.is_onsale);
                product.addProperty("photo", "");
                product.addProperty("dateline", "1700000000");
                items.add(product);
            }
            return items("items", items);
        });

        // {status: 1 on the shelf, 0 off; ids: "11,12"} -> those products change
        server.handle("biz/waimai/product/product/batch_status", req -> {
            String status = req.need("status", "参数错误");
            if (!status.matches("[01]")) throw new ApiRequest.ApiError("1", "参数错误");
            List<TakeoutState.Product> products = new ArrayList<>();
            for (String id : req.need("ids", "请选择商品").split(",")) {
                TakeoutState.Product p = req.shop().takeout.product(id.trim());
                if (p == null) throw new ApiRequest.ApiError("1", "商品不存在");
                products.add(p);
            }
            for (TakeoutState.Product p : products) p.is_onsale = status;
            req.setMessage("修改成功");
            return new JsonObject();
        });

        // {product_id, title, price, sale_sku} -> the product changes
        server.handle("biz/waimai/product/product/update", req -> {
            TakeoutState.Product p = req.shop().takeout.product(req.str("product_id"));
            String title = req.need("title", "请填写完整");
            String price = req.need("price", "请填写完整");
            String stock = req.need("sale_sku", "请填写完整");
            if (p == null) throw new ApiRequest.ApiError("1", "商品不存在");
            p.title = title;
            p.price = price;
            p.sale_sku = stock;
            return new JsonObject();
        });

        // {product_id} -> {product_name, items: [{spec_id, spec_name, price, sale_sku, sale_count, spec_photo}]}
        server.handle("biz/waimai/product/product/spec/items", req -> {
            TakeoutState.Product p = req.shop().takeout.product(req.str("product_id"));
            if (p == null) throw new ApiRequest.ApiError("1", "商品不存在");
            JsonArray items = new JsonArray();
            for (TakeoutState.Spec s : p.specs) {
                JsonObject spec = new JsonObject();
                spec.addProperty("spec_id", s.spec_id);
                spec.addProperty("spec_name", s.spec_name);
                spec.addProperty("price", s.price);
                spec.addProperty("sale_sku", s.sale_sku);
                spec.addProperty("sale_count", s.sale_count);
                spec.addProperty("spec_photo", "");
                items.add(spec);
            }
            JsonObject data = items("items", items);
            data.addProperty("product_name", p.title);
            return data;
        });

        // {spec_id} -> the spec goes
        server.handle("biz/waimai/product/product/spec/delete", req -> {
            String id = req.need("spec_id", "请选择规格");
            for (TakeoutState.Product p : req.shop().takeout.products) {
                if (p.specs.removeIf(s -> s.spec_id.equals(id))) {
                    req.setMessage("删除成功");
                    return new JsonObject();
                }
            }
            throw new ApiRequest.ApiError("1", "规格不存在");
        });

        // {spec_id, or product_id for a new one; spec_name, price, sale_sku} -> the spec changes or is added
        server.handle("biz/waimai/product/product/spec/update", req -> {
            TakeoutState t = req.shop().takeout;
            String name = req.need("spec_name", "请填写完整");
            String price = req.need("price", "请填写完整");
            String stock = req.need("sale_sku", "请填写完整");
            String id = req.str("spec_id");
            if (id.isEmpty()) {
                TakeoutState.Product p = t.product(req.str("product_id"));
                if (p == null) throw new ApiRequest.ApiError("1", "商品不存在");
                p.specs.add(new TakeoutState.Spec(String.valueOf(t.nextId++), name, price, stock, "0"));
                return new JsonObject();
            }
            for (TakeoutState.Product p : t.products) {
                for (TakeoutState.Spec s : p.specs) {
                    if (s.spec_id.equals(id)) {
                        s.spec_name = name;
                        s.price = price;
                        s.sale_sku = stock;
                        return new JsonObject();
                    }
                }
            }
            throw new ApiRequest.ApiError("1", "规格不存在");
        });

        // {type: 18 new, 19 to deliver, 20 to pick up, 21 reminded, 22 refund asked; page} ->
        // {items: [order], count: {wait_jiedan, wait_pei, wait_ziti, cui, refund, yuding}}
        server.handle("biz/waimai/order/order/items", req -> {
            int type = Integer.parseInt(req.need("type", "参数错误"));
            int page = req.str("page").isEmpty() ? 1 : Integer.parseInt(req.str("page"));
            String[] keys = {"wait_jiedan", "wait_pei", "wait_ziti", "cui", "refund", "yuding"};
            JsonArray items = new JsonArray();
            JsonObject count = new JsonObject();
            for (int t = 18; t < 18 + keys.length; t++) {
                List<TakeoutState.Order> tab = new ArrayList<>();
                for (TakeoutState.Order o : req.shop().takeout.orders) if (inTab(o, t)) tab.add(o);
                count.addProperty(keys[t - 18], String.valueOf(tab.size()));
                for (int i = (page - 1) * ReviewEndpoints.PAGE_SIZE; t == type && i >= 0 && i < Math.min(tab.size(), page * ReviewEndpoints.PAGE_SIZE); i++) {
                    items.add(order(tab.get(i)));
                }
            }
            JsonObject data = items("items", items);
            data.add("count", count);
            return data;
        });

        // {order_id} -> the order as the order details show it, with its review
        server.handle("biz/waimai/order/order/detail", req -> {
            TakeoutState.Order o = find(req);
            JsonObject data = order(o);
            for (ShopState.Review r : req.shop().waimaiReviews) if (r.comment_id.equals(o.comment_id)) data.add("comment_info", ReviewEndpoints.item(r));
            return data;
        });

        // {order_id, reply} -> the reply to the customer's reminder is kept and the reminder cleared
        server.handle("biz/waimai/order/order/reply", req -> {
            TakeoutState.Order order = find(req);
            String reply = req.need("reply", "请输入回复内容");
            if ("0".equals(order.cui_time)) throw new ApiRequest.ApiError("1", "该订单没有催单");
            order.cui_reply = reply;
            order.cui_time = "0";
            order.logs.add("商家已回复催单");
            req.setMessage("回复成功");
            return new JsonObject();
        });

        // {order_id} -> the order takes its next step, if its state allows it
        step(server, "cancel", "-1", "商家已取消订单", null, "0");
        step(server, "jiedan", "1", "商家已接单", null, "0");
        step(server, "pei", "3", "商家开始配送", "0", "1", "2");
        step(server, "qiang", "3", "商家开始配送", "1", "1", "2");
        step(server, "delivered", "4", "订单已送达", null, "3");

        // {code} -> a group-buy ticket {tuan_order: {tuan_title, amount}, tuan: {count, number, ltime}}
        // or a pickup order {waimai: {order: {...}}, product_list: [...]}
        server.handle("biz/quan/get", req -> {
            Object found = code(req);
            JsonObject data = new JsonObject();
            if (found instanceof TakeoutState.Ticket) {
                TakeoutState.Ticket ticket = (TakeoutState.Ticket) found;
                JsonObject tuanOrder = new JsonObject();
                tuanOrder.addProperty("tuan_title", ticket.tuan_title);
                tuanOrder.addProperty("amount", ticket.amount);
                JsonObject tuan = new JsonObject();
                tuan.addProperty("count", ticket.count);
                tuan.addProperty("number", ticket.number);
                tuan.addProperty("ltime", ticket.ltime);
                data.add("tuan_order", tuanOrder);
                data.add("tuan", tuan);
            } else {
                JsonObject order = order((TakeoutState.Order) found);
                data.add("product_list", order.remove("products"));
                JsonObject waimai = new JsonObject();
                waimai.add("order", order);
                data.add("waimai", waimai);
            }
            return data;
        });

        // {code} -> the code is used up; a pickup order is then done
        server.handle("biz/quan/set", req -> {
            Object found = code(req);
            req.shop().takeout.used.add(req.str("code").trim());
            if (found instanceof TakeoutState.Order) {
                TakeoutState.Order order = (TakeoutState.Order) found;
                order.order_status = "8";
                order.logs.add("顾客已自提");
            }
            req.setMessage("核销成功");
            return new JsonObject();
        });
    }

    private static void step(ApiServer server, String action, String to, String log, String peiType, String... from) {
        server.handle("biz/waimai/order/order/" + action, req -> {
            TakeoutState.Order order = find(req);
            if (!Arrays.asList(from).contains(order.order_status) || peiType != null && !peiType.equals(order.pei_type)) {
                throw new ApiRequest.ApiError("1", "订单状态已改变");
            }
            order.order_status = to;
            order.logs.add(log);
            return new JsonObject();
        });
    }

    private static TakeoutState.Order find(ApiRequest req) {
        TakeoutState.Order order = req.shop().takeout.order(req.str("order_id"));
        if (order == null) throw new ApiRequest.ApiError("1", "订单不存在");
        return order;
    }

    /** The ticket or the pickup order of the code, unless it is unknown or used. */
    private static Object code(ApiRequest req) {
        String code = req.need("code", "请输入券码");
        TakeoutState t = req.shop().takeout;
        if (t.used.contains(code)) throw new ApiRequest.ApiError("1", "该券码已使用");
        for (TakeoutState.Ticket ticket : t.tickets) if (ticket.number.equals(code)) return ticket;
        for (TakeoutState.Order order : t.orders) {
            if (code.equals(order.spend_number) && !"-1".equals(order.order_status)) return order;
        }
        throw new ApiRequest.ApiError("1", "券码不存在");
    }

    /** Whether the order stands under tab 18 to 22, or (23) is booked for a later time. */
    private static boolean inTab(TakeoutState.Order o, int type) {
        boolean open = "1".equals(o.order_status) || "2".equals(o.order_status);
        switch (type) {
            case 18: return "0".equals(o.order_status);
            case 19: return open && !"3".equals(o.pei_type);
            case 20: return open && "3".equals(o.pei_type);
            case 21: return !"0".equals(o.cui_time);
            case 22: return o.refund;
            default: return !"0".equals(o.pei_time) && Integer.parseInt(o.order_status) >= 0 && Integer.parseInt(o.order_status) < 4;
        }
    }

    private static JsonObject items(String key, JsonArray items) {
        JsonObject data = new JsonObject();
        data.add(key, items);
        return data;
    }

    private static String label(String status) {
        switch (status) {
            case "-1": return "已取消";
            case "0": return "待接单";
            case "1": return "已接单";
            case "3": return "配送中";
            case "4": return "已送达";
            default: return "已完成";
        }
    }

    private static JsonObject order(TakeoutState.Order o) {
        JsonObject data = new JsonObject();
        data.addProperty("order_id", o.order_id);
        data.addProperty("order_status", o.order_status);
        data.addProperty("order_status_label", label(o.order_status));
        for (String[] f : new String[][]{{"dateline", o.dateline}, {"pei_time", o.pei_time}, {"pei_type", o.pei_type},
                {"contact", o.contact}, {"mobile", o.mobile}, {"addr", o.addr}, {"house", o.house}, {"lat", o.lat},
                {"lng", o.lng}, {"intro", o.intro}, {"freight", o.freight}, {"pei_youhui_amount", o.pei_youhui_amount},
                {"first_youhui", o.first_youhui}, {"order_youhui", o.order_youhui}, {"hongbao", o.hongbao},
                {"spend_number", o.spend_number}, {"online_pay", o.online_pay}, {"pay_status", o.pay_status},
                {"comment_status", o.comment_id == null ? "0" : "1"}, {"cui_time", o.cui_time}}) {
            data.addProperty(f[0], f[1]);
        }
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal packing = BigDecimal.ZERO;
        JsonArray products = new JsonArray();
        for (TakeoutState.Line line : o.lines) {
            BigDecimal n = new BigDecimal(line.product_number);
            goods = goods.add(n.multiply(new BigDecimal(line.product_price)));
            packing = packing.add(n.multiply(new BigDecimal(line.package_price)));
            JsonObject product = new JsonObject();
            product.addProperty("product_name", line.product_name);
            product.addProperty("product_number", line.product_number);
            product.addProperty("product_price", line.product_price);
            product.addProperty("package_price", line.package_price);
            products.add(product);
        }
        BigDecimal pei = new BigDecimal(o.freight).subtract(new BigDecimal(o.pei_youhui_amount));
        BigDecimal total = goods.add(packing).add(new BigDecimal(o.freight));
        BigDecimal amount = total.subtract(new BigDecimal(o.pei_youhui_amount)).subtract(new BigDecimal(o.first_youhui))
                .subtract(new BigDecimal(o.order_youhui)).subtract(new BigDecimal(o.hongbao));
        data.add("products", products);
        data.addProperty("package_price", packing.toPlainString());
        data.addProperty("pei_amount", pei.toPlainString());
        data.addProperty("total_price", total.toPlainString());
        data.addProperty("amount", amount.toPlainString());
        JsonObject staff = new JsonObject();
        staff.addProperty("staff_id", o.staff_id);
        staff.addProperty("name", o.staff_name);
        staff.addProperty("mobile", o.staff_mobile);
        data.add("staff", staff);
        JsonArray logs = new JsonArray();
        for (int i = 0; i < o.logs.size(); i++) {
            JsonObject log = new JsonObject();
            log.addProperty("log", o.logs.get(i));
            log.addProperty("dateline", String.valueOf(Long.parseLong(o.dateline) + 60L * i));
            logs.add(log);
        }
        data.add("logs", logs);
        return data;
    }
}
