// Stands in for the shop server's takeout data of the demo shop: delivery fees, delivery times,
// product categories, products with their specs, takeout orders and the codes customers redeem.
package apistub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The demo shop's takeout, hung on {@link ShopState#takeout}. Amounts are text as the API gives
 * them; times are seconds since 1970 as text.
 */
public class TakeoutState {

    public static class Category {
        public String cate_id;
        public String title;

        Category(String cate_id, String title) {
            this.cate_id = cate_id;
            this.title = title;
        }
    }

    public static class Spec {
        public String spec_id;
        public String spec_name;
        public String price;
        public String sale_sku;
        public String sale_count;

        Spec(String spec_id, String spec_name, String price, String sale_sku, String sale_count) {
            this.spec_id = spec_id;
            this.spec_name = spec_name;
            this.price = price;
            this.sale_sku = sale_sku;
            this.sale_count = sale_count;
        }
    }

    public static class Product {
        public String product_id;
        public String title;
        public String cate_id;
        public String price;
        public String sale_sku;
        public String sales;
        /** "1" on the shelf, "0" off. */
        public String is_onsale;
        public final List<Spec> specs = new ArrayList<>();

        Product(String product_id, String title, String cate_id, String price, String is_onsale, Spec... specs) {
            this.product_id = product_id;
            this.title = title;
            this.cate_id = cate_id;
            this.price = price;
            this.sale_sku = "100";
            this.sales = "20";
            this.is_onsale = is_onsale;
            this.specs.addAll(Arrays.asList(specs));
        }
    }

    /** One line of an order: number of the product at its price, plus its packing fee each. */
    public static class Line {
        public final String product_name;
        public final String product_number;
        public final String product_price;
        public final String package_price;

        Line(String product_name, String product_number, String product_price, String package_price) {
            this.product_name = product_name;
            this.product_number = product_number;
            this.product_price = product_price;
            this.package_price = package_price;
        }
    }

    public static class Order {
        public String order_id;
        /** "0" own courier, "1" third-party courier, "3" pickup at the shop. */
        public String pei_type;
        /** "-1" cancelled, "0" new, "1" accepted, "3" on the way, "4" delivered, "8" done. */
        public String order_status = "0";
        public String contact = "李四";
        public String mobile = "13900000000";
        public String addr = "幸福小区";
        public String house = "3栋201";
        public String lat = "31.2400";
        public String lng = "121.4850";
        public String intro = "少放辣";
        public String dateline = "1700000000";
        public String pei_time = "0";
        public String freight = "5";
        public String pei_youhui_amount = "0";
        public String first_youhui = "0";
        public String order_youhui = "0";
        public String hongbao = "0";
        /** The code a pickup order is collected with; null for delivered orders. */
        public String spend_number;
        public String online_pay = "1";
        public String pay_status = "1";
        /** When the customer reminded the shop; "0" for no reminder. */
        public String cui_time = "0";
        /** The shop's answer to the reminder, "" until it replies. */
        public String cui_reply = "";
        /** The courier; "0" for none. */
        public String staff_id = "0";
        public String staff_name = "";
        public String staff_mobile = "";
        /** The takeout review of the order (in ShopState.waimaiReviews), null until reviewed. */
        public String comment_id;
        /** The customer asked for a refund. */
        public boolean refund;
        public final List<Line> lines = new ArrayList<>();
        /** What happened to the order, oldest first. */
        public final List<String> logs = new ArrayList<>(Arrays.asList("订单已提交"));

        Order(String order_id, String pei_type, String order_status, Line... lines) {
            this.order_id = order_id;
            this.pei_type = pei_type;
            this.order_status = order_status;
            this.lines.addAll(Arrays.asList(lines));
        }
    }

    /** A group-buy ticket: count tickets of the deal, redeemable until ltime. */
    public static class Ticket {
        public final String number;
        public final String tuan_title;
        public final String amount;
        public final String count;
        public final String ltime;

        Ticket(String number, String tuan_title, String amount, String count, String ltime) {
            this.number = number;
            this.tuan_title = tuan_title;
            this.amount = amount;
            this.count = count;
            this.ltime = ltime;
        }
    }

    public String min_amount = "20";
    public String pei_distance = "3";
    public String pei_youhui_max = "5";
    /** "0" own courier, "1" third party, "2" third party buys and delivers. */
    public String pei_type = "0";
    /** Fee stages: from fkm km the fee is fm, plus sm per further km, bt for bad weather. */
    public final List<String[]> freight_stage = new ArrayList<>(Arrays.asList(
            new String[]{"0", "3", "1", "2"}, new String[]{"3", "6", "2", "3"}));
    /** Delivery time ranges, {start, end}. */
    public final List<String[]> peitimes = new ArrayList<>(Arrays.asList(
            new String[]{"10:00", "13:00"}, new String[]{"17:00", "20:00"}));
    public int nextId = 100;
    public final List<Category> cates = new ArrayList<>(Arrays.asList(
            new Category("1", "主食"), new Category("2", "饮料"), new Category("3", "小吃")));
    public final List<Product> products = new ArrayList<>(Arrays.asList(
            new Product("11", "牛肉面", "1", "18", "1",
                    new Spec("111", "大碗", "20", "50", "12"), new Spec("112", "小碗", "15", "50", "8")),
            new Product("12", "可乐", "2", "3", "0")));
    public final List<Order> orders = new ArrayList<>(Arrays.asList(
            new Order("1001", "0", "0", new Line("牛肉面", "2", "18", "1")),
            new Order("1002", "3", "1", new Line("牛肉面", "1", "18", "1"), new Line("可乐", "2", "3", "0.5")),
            new Order("1003", "1", "1", new Line("牛肉面", "1", "18", "1")),
            new Order("1004", "0", "3", new Line("可乐", "3", "3", "0.5")),
            new Order("1005", "0", "4", new Line("牛肉面", "1", "18", "1")),
            new Order("1006", "0", "8", new Line("牛肉面", "1", "18", "1"))));
    public final List<Ticket> tickets = new ArrayList<>(Arrays.asList(
            new Ticket("12345678", "双人套餐", "68", "1", "1893456000")));
    /** Codes already redeemed. */
    public final List<String> used = new ArrayList<>();

    {
        orders.get(1).spend_number = "66668888";
        orders.get(2).staff_id = "7";
        orders.get(2).staff_name = "王师傅";
        orders.get(2).staff_mobile = "13700000000";
        orders.get(3).cui_time = "1700000600";
        orders.get(4).refund = true;
        orders.get(5).comment_id = "101";
    }

    public Order order(String order_id) {
        for (Order order : orders) if (order.order_id.equals(order_id)) return order;
        return null;
    }

    public Product product(String product_id) {
        for (Product product : products) if (product.product_id.equals(product_id)) return product;
        return null;
    }
}
