/*
 * Lists one type of takeout order, chosen by the type argument of newInstance. pageNum is shared
 * state. refreshNewOrder resets it to 1, a pull-up raises it before requestData, and a failed or
 * refused page lowers it again. A successful first page replaces the rows, and later pages append
 * to them. The fragment registers with EventBus in onCreateView and unregisters in onDestroyView.
 */
package com.evrerel.communitybiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.activity.OutDeliverOrderDetailsActivity;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.Utils;
import com.github.johnpersano.supertoasts.SuperToast;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One status tab of the takeout orders from biz/waimai/order/order/items: 18 待接单, 19 待配送,
 * 20 待自提, 21 催单, 22 退款. Paged by pull-up, reloaded by pull-down; a row opens the order. Each
 * load posts the tabs' counts, which OrderMangerFragment shows.
 */
public class WaiMaiOrderListFragment extends BaseFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private SpringView springView;
    private View noData;
    private ArrayAdapter<Items> adapter;
    /**
     * The page last requested; when it is 1, a successful response replaces the list instead of
     * extending it.
     */
    private int pageNum = 1;

    /**
     * Arguments survive recreation of the fragment, which plain constructor fields would not, so
     * requestData reads the type back from them.
     */
    public static WaiMaiOrderListFragment newInstance(int type, String param1, String param2) {
        WaiMaiOrderListFragment fragment = new WaiMaiOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waimai_order_list, container, false);
        noData = view.findViewById(R.id.no_data);
        ListView lvOrder = (ListView) view.findViewById(R.id.lv_order);
        // Resource id 0 because getView inflates adapter_waimai_order itself rather than letting
        // ArrayAdapter build a TextView row.
        adapter = new ArrayAdapter<Items>(getContext(), 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the ListView offers one; every field is set below, so
                // no text from another order remains.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.adapter_waimai_order, parent, false);
                // A pei_type of "3" shows the 自提 label in place of the address.
                Items items = getItem(position);
                ((TextView) row.findViewById(R.id.tv_order_num)).setText(items.order_id);
                ((TextView) row.findViewById(R.id.tv_status)).setText(items.order_status_label);
                ((TextView) row.findViewById(R.id.tv_contact)).setText(items.contact);
                ((TextView) row.findViewById(R.id.tv_addr)).setText("3".equals(items.pei_type) ? getString(R.string.自提) : items.addr);
                ((TextView) row.findViewById(R.id.tv_amount)).setText("￥" + items.amount);
                ((TextView) row.findViewById(R.id.tv_time)).setText(Utils.convertDate(items.dateline, "yyyy-MM-dd HH:mm"));
                return row;
            }
        };
        lvOrder.setAdapter(adapter);
        lvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OutDeliverOrderDetailsActivity.class);
                intent.putExtra("order_id", adapter.getItem(position).order_id);
                startActivity(intent);
            }
        });
        springView = (SpringView) view.findViewById(R.id.spring_view);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshNewOrder();
            }

            @Override
            public void onLoadmore() {
                // Raised before the request and lowered again on failure. Example: after pages 1
                // and 2, a pull-up asks for 3; if that fails, pageNum goes back to 2, and the next
                // pull-up asks for 3 again.
                pageNum++;
                requestData();
            }
        });
        // Paired with the unregister in onDestroyView; EventBus throws if the same object
        // registers twice, so each view registers once.
        EventBus.getDefault().register(this);
        // The first load starts as soon as the view is made, not when the tab is first shown.
        refreshNewOrder();
        return view;
    }

    private void requestData() {
        JSONObject object = new JSONObject();
        try {
            // Needs the arguments bundle from newInstance; without it getArguments() is null and
            // this throws NullPointerException.
            object.put("type", getArguments().getInt(ARG_TYPE));
            object.put("page", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.requestData("biz/waimai/order/order/items", object.toString()).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // Stops the header or footer animation whatever the outcome, and before any early
                // return.
                springView.onFinishFreshAndLoad();
                BizResponse bizResponse = response.body();
                // Retrofit gives a null body for a non-2xx status, and this case is handled like a
                // network failure.
                if (bizResponse == null) {
                    // Page 1 is never lowered, so pageNum stays at least 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if ("0".equals(bizResponse.error)) {
                    // Only page 1 clears, so a pull-down replaces the rows and a pull-up appends
                    // to them.
                    if (pageNum == 1) {
                        adapter.clear();
                    }
                    adapter.addAll(bizResponse.data.items);
                    // Follows the adapter's total, not this page, so an empty later page still
                    // leaves earlier rows shown.
                    noData.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
                    EventBus.getDefault().post(bizResponse.data.count);
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                springView.onFinishFreshAndLoad();
                if (pageNum > 1) {
                    pageNum--;
                }
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    /**
     * Reloads on a changed order (the order screen's out_deliver_order_one, a redemption's
     * waimai_ok, a reminder's wai_reply) and on OrderMangerFragment's refresh of this page (its index, type - 18).
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        String msg = event.getmMsg();
        // Example: a page made with type 20 also reloads on the message "2".
        if ("out_deliver_order_one".equals(msg) || "waimai_ok".equals(msg) || "wai_reply".equals(msg)
                || String.valueOf(getArguments().getInt(ARG_TYPE) - 18).equals(msg)) {
            refreshNewOrder();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in onCreateView, so a recreated view can register again without an
        // error.
        EventBus.getDefault().unregister(this);
    }

    /** Reloads the list from its first page. */
    public void refreshNewOrder() {
        // Resetting first makes the response clear the adapter before it adds the rows.
        pageNum = 1;
        requestData();
    }
}
