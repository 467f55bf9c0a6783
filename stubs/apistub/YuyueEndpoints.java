// Stands in for the shop API's table, queue and booking endpoints (biz/yuyue/...): the shop's table
// categories and tables, its queue entries and its bookings, kept in memory.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * biz/yuyue/paidui/{items,cancel,jiedan,complate}, biz/yuyue/dingzuo/{items,cancel,jiedan,complate},
 * biz/yuyue/zhuohao/{cateItems,createCate,editCate,deleteCate,items,create,edit,delete}.
 * An entry's order_status: "0" waiting, "1" accepted at a table, "2" seated (queue) or arrived
 * (booking), "-1" rejected.
 */
public final class YuyueEndpoints {

    static final int PAGE_SIZE = 10;

    /** A table: its name and how many it seats. */
    public static class Table {
        public final String zhuohao_id;
        public String title;
        public String number;

        Table(String id, String title, String number) {
            this.zhuohao_id = id;
            this.title = title;
            this.number = number;
        }
    }

    /** A table category with its tables. */
    public static class TableCate {
        public final String cate_id;
        public String title;
        public String orderby;
        public final List<Table> tables = new ArrayList<Table>();

        TableCate(String id, String title, String orderby) {
            this.cate_id = id;
            this.title = title;
            this.orderby = orderby;
        }
    }

    /** A queue entry (paidui) or a booking (dingzuo). */
    public static class Entry {
        public final String id;
        public final String contact;
        public final String mobile;
        /** The party size. */
        public final String number;
        /** A booking's time in seconds since 1970 and its note; "" for a queue entry. */
        public final String yuyue_time;
        public final String notice;
        public String order_status;
        public String reason = "";
        public String zhuohao_id = "";
        public String wait_time = "";

        Entry(String id, String contact, String mobile, String number, String status, String yuyueTime, String notice) {
            this.id = id;
            this.contact = contact;
            this.mobile = mobile;
            this.number = number;
            this.order_status = status;
            this.yuyue_time = yuyueTime;
            this.notice = notice;
        }
    }

    /** The shop's tables, queue and bookings (ShopState.yuyue), seeded with demo data. */
    public static class Yuyue {
        public final List<TableCate> cates = new ArrayList<TableCate>();
        public final List<Entry> queue = new ArrayList<Entry>();
        public final List<Entry> bookings = new ArrayList<Entry>();
        private int nextId = 100;

        Yuyue() {
            TableCate hall = cate("大厅", "1");
            table(hall, "A1", "4");
            table(hall, "A2", "4");
            table(hall, "A3", "6");
            TableCate rooms = cate("包间", "2");
            table(rooms, "牡丹厅", "10");
            table(rooms, "玫瑰厅", "8");
            table(cate("露台", "3"), "T1", "2");
            String[] statuses = {"0", "1", "2", "-1"};
            for (int i = 1; i <= 12; i++) {
                Entry e = new Entry(String.valueOf(i), "顾客" + i, "1390000" + String.format("%04d", i),
                        String.valueOf(2 + i % 5), statuses[i % 4], "", "");
                seat(e, hall.tables.get(i % 3));
                queue.add(e);
            }
            for (int i = 1; i <= 5; i++) {
                Entry e = new Entry(String.valueOf(i), "订客" + i, "1370000" + String.format("%04d", i),
                        String.valueOf(2 + i), statuses[i % 4], String.valueOf(1798000000L + i * 86400L), "靠窗");
                seat(e, rooms.tables.get(i % 2));
                bookings.add(e);
            }
        }

        private static void seat(Entry e, Table table) {
            if (e.order_status.equals("-1")) {
                e.reason = "商家拒绝接单";
            } else if (!e.order_status.equals("0")) {
                e.zhuohao_id = table.zhuohao_id;
                e.wait_time = "15";
            }
        }

        TableCate cate(String title, String orderby) {
            TableCate c = new TableCate(String.valueOf(nextId++), title, orderby);
            cates.add(c);
            return c;
        }

        Table table(TableCate cate, String title, String number) {
            Table t = new Table(String.valueOf(nextId++), title, number);
            cate.tables.add(t);
            return t;
        }

        /** The category holding this table, or null. */
        public TableCate cateOf(String zhuohaoId) {
            for (TableCate c : cates) {
                for (Table t : c.tables) if (t.zhuohao_id.equals(zhuohaoId)) return c;
            }
            return null;
        }

        public Table table(String zhuohaoId) {
            TableCate c = cateOf(zhuohaoId);
            if (c == null) return null;
            for (Table t : c.tables) if (t.zhuohao_id.equals(zhuohaoId)) return t;
            return null;
        }

        public TableCate cate(String cateId) {
            for (TableCate c : cates) if (c.cate_id.equals(cateId)) return c;
            return null;
        }

        public Entry find(List<Entry> entries, String id) {
            for (Entry e : entries) if (e.id.equals(id)) return e;
            return null;
        }
    }

    private YuyueEndpoints() {}

    static void register(final ApiServer server) {
        entries(server, "paidui", "paidui_id", "paidui_number", new String[]{"已取消", "待接单", "排队中", "已就餐"});
        entries(server, "dingzuo", "dingzuo_id", "yuyue_number", new String[]{"已取消", "待接单", "已接单", "已到店"});

        // {} -> {items: [{cate_id, title, orderby, childrens: [{zhuohao_id, title, number, cate_id}]}]}, by orderby
        server.handle("biz/yuyue/zhuohao/cateItems", req -> {
            List<TableCate> cates = new ArrayList<TableCate>(req.shop().yuyue.cates);
            cates.sort(Comparator.comparingLong(c -> number(c.orderby)));
            JsonArray items = new JsonArray();
            for (TableCate c : cates) {
                JsonObject item = new JsonObject();
                item.addProperty("cate_id", c.cate_id);
                item.addProperty("title", c.title);
                item.addProperty("orderby", c.orderby);
                item.add("childrens", tables(c));
                items.add(item);
            }
            return items(items);
        });

        // {title, orderby} -> a new category
        server.handle("biz/yuyue/zhuohao/createCate", req -> {
            req.shop().yuyue.cate(req.need("title", "请填写分类名称"), order(req, "orderby"));
            req.setMessage("添加成功");
            return new JsonObject();
        });

        // {cate_id, title, orderby} -> the category renamed and reordered
        server.handle("biz/yuyue/zhuohao/editCate", req -> {
            TableCate c = cate(req);
            c.title = req.need("title", "请填写分类名称");
            c.orderby = order(req, "orderby");
            req.setMessage("修改成功");
            return new JsonObject();
        });

        // {cate_id: "7,3"} -> those categories go, with their tables
        server.handle("biz/yuyue/zhuohao/deleteCate", req -> {
            Yuyue y = req.shop().yuyue;
            List<TableCate> gone = new ArrayList<TableCate>();
            for (String id : req.need("cate_id", "请选择分类").split(",")) {
                TableCate c = y.cate(id.trim());
                if (c == null) throw new ApiRequest.ApiError("1", "分类不存在");
                gone.add(c);
            }
            y.cates.removeAll(gone);
            req.setMessage("删除成功");
            return new JsonObject();
        });

        // {cate_id} -> {items: [{zhuohao_id, title, number, cate_id}]}
        server.handle("biz/yuyue/zhuohao/items", req -> {
            JsonObject data = new JsonObject();
            data.add("items", tables(cate(req)));
            return data;
        });

        // {title, number, cate_id} -> a new table in the category
        server.handle("biz/yuyue/zhuohao/create", req -> {
            TableCate c = cate(req);
            req.shop().yuyue.table(c, req.need("title", "请填写桌号"), order(req, "number"));
            req.setMessage("添加成功");
            return new JsonObject();
        });

        // {zhuohao_id, title, number, cate_id} -> the table renamed, resized, maybe moved
        server.handle("biz/yuyue/zhuohao/edit", req -> {
            Yuyue y = req.shop().yuyue;
            Table t = table(req);
            TableCate to = cate(req);
            t.title = req.need("title", "请填写桌号");
            t.number = order(req, "number");
            TableCate from = y.cateOf(t.zhuohao_id);
            if (from != to) {
                from.tables.remove(t);
                to.tables.add(t);
            }
            req.setMessage("修改成功");
            return new JsonObject();
        });

        // {zhuohao_id: "7,5"} -> those tables go
        server.handle("biz/yuyue/zhuohao/delete", req -> {
            Yuyue y = req.shop().yuyue;
            List<Table> gone = new ArrayList<Table>();
            for (String id : req.need("zhuohao_id", "请选择桌号").split(",")) {
                if (y.table(id.trim()) == null) throw new ApiRequest.ApiError("1", "桌号不存在");
                gone.add(y.table(id.trim()));
            }
            for (Table t : gone) y.cateOf(t.zhuohao_id).tables.remove(t);
            req.setMessage("删除成功");
            return new JsonObject();
        });
    }

    /**
     * items, cancel, jiedan and complate of the queue (kind "paidui") or the bookings ("dingzuo").
     * labels are the status labels of -1, 0, 1 and 2.
     */
    private static void entries(ApiServer server, final String kind, final String idKey, final String numberKey,
                                final String[] labels) {
        String base = "biz/yuyue/" + kind + "/";

        // {page} -> {items: [{<idKey>, contact, mobile, <numberKey>, order_status, order_status_label,
        //          reason, zhuohao_id, zhuohao_detail: {zhuohao_id, title}, yuyue_time, notice}]}, newest first
        server.handle(base + "items", req -> {
            Yuyue y = req.shop().yuyue;
            List<Entry> all = list(y, kind);
            int page = (int) Math.max(1, number(req.str("page").isEmpty() ? "1" : req.str("page")));
            JsonArray items = new JsonArray();
            for (int i = all.size() - 1 - (page - 1) * PAGE_SIZE; i >= Math.max(0, all.size() - page * PAGE_SIZE); i--) {
                Entry e = all.get(i);
                JsonObject item = new JsonObject();
                item.addProperty(idKey, e.id);
                item.addProperty("contact", e.contact);
                item.addProperty("mobile", e.mobile);
                item.addProperty(numberKey, e.number);
                item.addProperty("order_status", e.order_status);
                item.addProperty("order_status_label", labels[Integer.parseInt(e.order_status) + 1]);
                item.addProperty("reason", e.reason);
                item.addProperty("zhuohao_id", e.zhuohao_id);
                JsonObject detail = new JsonObject();
                Table t = y.table(e.zhuohao_id);
                detail.addProperty("zhuohao_id", e.zhuohao_id);
                detail.addProperty("title", t == null ? "" : y.cateOf(t.zhuohao_id).title + "-" + t.title);
                item.add("zhuohao_detail", detail);
                item.addProperty("yuyue_time", e.yuyue_time);
                item.addProperty("notice", e.notice);
                items.add(item);
            }
            return items(items);
        });

        // {<idKey>} -> a waiting entry is rejected
        server.handle(base + "cancel", req -> {
            Entry e = entry(req, kind, idKey, "0");
            e.order_status = "-1";
            e.reason = "商家拒绝接单";
            req.setMessage("拒绝成功");
            return new JsonObject();
        });

        // {<idKey>, zhuohao_id[, wait_time for the queue]} -> a waiting entry is accepted at the table
        server.handle(base + "jiedan", req -> {
            Entry e = entry(req, kind, idKey, "0");
            String table = req.need("zhuohao_id", "请选择桌号");
            if (req.shop().yuyue.table(table) == null) throw new ApiRequest.ApiError("1", "桌号不存在");
            if (kind.equals("paidui")) e.wait_time = String.valueOf(number(req.need("wait_time", "请填写等待时间")));
            e.zhuohao_id = table;
            e.order_status = "1";
            req.setMessage("接单成功");
            return new JsonObject();
        });

        // {<idKey>, zhuohao_id} -> an accepted entry is seated (queue) or has arrived (booking)
        server.handle(base + "complate", req -> {
            Entry e = entry(req, kind, idKey, "1");
            if (!e.zhuohao_id.equals(req.str("zhuohao_id"))) throw new ApiRequest.ApiError("1", "桌号不符");
            e.order_status = "2";
            req.setMessage("操作成功");
            return new JsonObject();
        });
    }

    private static List<Entry> list(Yuyue y, String kind) {
        return kind.equals("paidui") ? y.queue : y.bookings;
    }

    /** The entry the call names, which must be in the given status. */
    private static Entry entry(ApiRequest req, String kind, String idKey, String status) {
        Yuyue y = req.shop().yuyue;
        Entry e = y.find(list(y, kind), req.need(idKey, "参数错误"));
        if (e == null) throw new ApiRequest.ApiError("1", "订单不存在");
        if (!e.order_status.equals(status)) throw new ApiRequest.ApiError("1", "订单状态不允许此操作");
        return e;
    }

    private static TableCate cate(ApiRequest req) {
        TableCate c = req.shop().yuyue.cate(req.need("cate_id", "请选择分类"));
        if (c == null) throw new ApiRequest.ApiError("1", "分类不存在");
        return c;
    }

    private static Table table(ApiRequest req) {
        Table t = req.shop().yuyue.table(req.need("zhuohao_id", "请选择桌号"));
        if (t == null) throw new ApiRequest.ApiError("1", "桌号不存在");
        return t;
    }

    private static JsonArray tables(TableCate c) {
        JsonArray list = new JsonArray();
        for (Table t : c.tables) {
            JsonObject item = new JsonObject();
            item.addProperty("zhuohao_id", t.zhuohao_id);
            item.addProperty("title", t.title);
            item.addProperty("number", t.number);
            item.addProperty("cate_id", c.cate_id);
            list.add(item);
        }
        return list;
    }

    private static JsonObject items(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("items", items);
        return data;
    }

    /** A whole number the call gives (an order, a seat count), as text. */
    private static String order(ApiRequest req, String key) {
        return String.valueOf(number(req.need(key, "请将信息补充完整")));
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiRequest.ApiError("1", "请填写数字");
        }
    }
}
