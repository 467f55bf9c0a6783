/*
 * Builds a plain-text receipt line by line and hands it to the service of MainActivity.instance,
 * encoded as GBK for the Chinese labels. Products, address, house and remark are guarded against
 * null. Other fields are appended as they are, so a null one prints as the text "null".
 */
package com.evrerel.communitybiz.utils;

import android.app.Activity;

import com.evrerel.communitybiz.activity.MainActivity;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Product;

/**
 * Prints a takeout order's receipt on the Bluetooth printer connected through MainActivity's service.
 */
public class DetailBlueToothPrinterUtil {

    /** One copy of the receipt of the order in data; nothing when no order has loaded. */
    public static void Print(Activity activity, Data data) {
        if (data == null) {
            return;
        }
        StringBuilder receipt = new StringBuilder();
        receipt.append("订单号: ").append(data.order_id).append('\n');
        receipt.append("下单时间: ").append(Utils.convertDate(data.dateline, "yyyy-MM-dd HH:mm")).append('\n');
        receipt.append("--------------------------------\n");
        if (data.products != null) {
            for (Product product : data.products) {
                // One line per product, e.g. a product named 奶茶 with number 2 and price 12 gives
                // "奶茶 x2  ￥12".
                receipt.append(product.product_name).append(" x").append(product.product_number)
                        .append("  ￥").append(product.product_price).append('\n');
            }
        }
        receipt.append("--------------------------------\n");
        receipt.append("打包费: ￥").append(data.package_price).append('\n');
        receipt.append("配送费: ￥").append(data.pei_amount).append('\n');
        receipt.append("实付: ￥").append(data.amount).append('\n');
        receipt.append(data.contact).append(' ').append(data.mobile).append('\n');
        receipt.append(data.addr == null ? "" : data.addr).append(data.house == null ? "" : data.house).append('\n');
        receipt.append("备注: ").append(data.intro == null ? "" : data.intro).append("\n\n\n");
        // MainActivity.instance must be set at this point, or this throws NullPointerException.
        MainActivity.instance.getService().sendMessage(receipt.toString(), "GBK");
    }
}
