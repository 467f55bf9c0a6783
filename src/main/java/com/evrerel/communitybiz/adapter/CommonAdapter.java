/*
 * Lists an order's product lines from one of two lists, chosen once by the type given to the
 * constructor. Exactly "product" reads the Product list; any other type, null included, reads the
 * ProductList list. The count, the item lookup and the row drawing all branch on that same test,
 * so a caller must fill the list that matches its type. The other list stays empty and is never
 * read.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Product;
import com.evrerel.communitybiz.model.ProductList;

import java.util.ArrayList;
import java.util.List;

/**
 * The product lines of an order: "product" rows come from setProducts (a takeout order), "ziti"
 * rows from setResult (a pick-up order). Each row shows name, count and price.
 */
public class CommonAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final String type;
    private List<Product> products = new ArrayList<>();
    private List<ProductList> result = new ArrayList<>();

    public CommonAdapter(Context context, String type) {
        this.inflater = LayoutInflater.from(context);
        this.type = type;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setResult(List<ProductList> result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        // Counts only the list picked by type. For example, type "product" with three Products set
        // gives three rows, whatever setResult holds.
        return "product".equals(type) ? products.size() : result.size();
    }

    @Override
    public Object getItem(int position) {
        return "product".equals(type) ? products.get(position) : result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_common_product, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_product_name);
        TextView number = (TextView) convertView.findViewById(R.id.tv_product_number);
        TextView price = (TextView) convertView.findViewById(R.id.tv_product_price);
        if ("product".equals(type)) {
            Product product = products.get(position);
            name.setText(product.product_name);
            // Count and price are shown with prefixes. A product_number of 2 and a product_price
            // of 18.5 show as "x2" and "￥18.5".
            number.setText("x" + product.product_number);
            price.setText("￥" + product.product_price);
        } else {
            ProductList product = result.get(position);
            name.setText(product.product_name);
            number.setText("x" + product.product_number);
            price.setText("￥" + product.product_price);
        }
        return convertView;
    }
}
