/*
 * Shows one paged list of dispatch orders for the list type given to newInstance, loaded from
 * "biz/paidan/order/items". onCreateView binds the views, sets up the adapter and pull gestures,
 * then loads page 1. Refresh and load-more share pageIndex and two flags, so only one list request
 * starts from a gesture at a time. listRequestSeq makes every reply except the newest one return
 * early. Row buttons lead to cancel or confirm dialogs; a successful server call reloads page 1,
 * and onDestroyView clears the bound fields so later callbacks can see the view is gone.
 */
package com.evrerel.communitybiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.johnpersano.supertoasts.SuperToast;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.wang.avi.AVLoadingIndicatorView;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.activity.OrderFormDetail;
import com.evrerel.communitybiz.activity.WebActivity;
import com.evrerel.communitybiz.adapter.OrderFormAdapter;
import com.evrerel.communitybiz.dialog.ConfirmDialog;
import com.evrerel.communitybiz.dialog.InputDialog;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrderFmFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderFmFragment extends Fragment {

    public static final String ALL_LIST_TYPE = "all_list_type";
    public static final String WAITE_ORDER_RECEIVING_LIST_TYPE = "waite_order_receiving_list_type";
    public static final String CONFIRM_LIST_TYPE = "confirm_list_type";
    private static final String LIST_TYPE = "list_type";

    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.body)
    LinearLayout body;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    @BindView(R.id.no_data)
    FrameLayout noData;
    @BindView(R.id.tv_todayNum)
    TextView tvTodayNum;
    @BindView(R.id.tv_totalNum)
    TextView tvTotalNum;
    @BindView(R.id.list_view)
    ListView listView;
    /**
     * Set in onCreateView and used in onDestroyView, which nulls every bound field.
     */
    Unbinder unbinder;
    @BindView(R.id.spring_view)
    SpringView springView;

    private String mListType;

    /**
     * The page last requested: 1 at start and after a refresh, +1 for each load-more, and −1 when
     * a load-more request fails.
     */
    private int pageIndex = 1;
    private OrderFormAdapter mAdapter;
    /**
     * The flags are true while their request is pending; the list callback clears them, and it
     * checks them to choose between replacing and appending rows.
     */
    private boolean isRefereshing = false;
    private boolean isLoadingMore = false;
    /**
     * Counts list requests so that only the reply to the latest one is applied.
     */
    private int listRequestSeq = 0;
    /**
     * Records that the full-screen loading overlay has been hidden; it is hidden once, on the
     * first successful ("0") reply or the first failure.
     */
    private boolean isInit = false;

    /**
     * Taken from the latest successful list reply; executeOperation opens it when a row reports
     * the 余额不足 operation.
     */
    private String prompt_url;

    /**
     * The list type goes into the arguments Bundle under LIST_TYPE, and onCreate reads it back
     * from there.
     */
    public static OrderFmFragment newInstance(String listType) {
        OrderFmFragment fragment = new OrderFmFragment();
        Bundle args = new Bundle();
        args.putString(LIST_TYPE, listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mListType = getArguments().getString(LIST_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_fm, container, false);
        // Must run before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();

        // Marks the first load as a refresh, so its reply goes through setData instead of addData.
        isRefereshing = true;
        isLoadingMore = false;
        requestOrderList(pageIndex);
        return view;
    }

    private void requestOrderList(int page) {
        // Any list type other than WAITE_ORDER_RECEIVING_LIST_TYPE, including CONFIRM_LIST_TYPE or
        // null when no arguments were set, sends type 1.
        Integer type = 1;
        if (ALL_LIST_TYPE.equals(mListType)) {
            type = 1;
        } else if (WAITE_ORDER_RECEIVING_LIST_TYPE.equals(mListType)) {
            type = 2;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        // Each request takes the next number. For example, a refresh sends seq 3, then a
        // successful cancel sends seq 4; when the reply to 3 arrives, 3 no longer equals the
        // counter, so it is skipped.
        final int seq = ++listRequestSeq;
        HttpUtils.requestData("biz/paidan/order/items", data).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // A reply to an older list request, or one arriving after the view is gone, is dropped.
                if (seq != listRequestSeq || springView == null) {
                    return;
                }
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    // A missing body goes through onFailure, so the flag reset, page rollback and
                    // error display stay in one place.
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                if (bizResponse.error.equals("0")) {
                    noData.setVisibility(View.GONE);
                    Data data = bizResponse.data;
                    if (!isInit) {
                        hindLoadingProgress();
                        isInit = true;
                    }
                    // Replaced on every successful reply, even when it has no items.
                    prompt_url = data.prompt_url;
                    if (data.items != null && data.items.size() > 0) {
                        Items items = data.items.get(0);
                        // A refresh replaces the adapter contents with this page; a load-more
                        // appends it.
                        if (isRefereshing) {
                            mAdapter.setData(data.items);
                        }
                        if (isLoadingMore) {
                            mAdapter.addData(data.items);
                        }
                    } else {
                        Log.e("CancleOrderFormActivity", "获取派单列表数据为null");
                        // On an empty page, a refresh with a non-null empty list clears the old
                        // rows, while a load-more keeps them. Both clear their flag, end the
                        // spring animation and show the no-data view, then return early.
                        if (isRefereshing) {
                            if (data.items != null) {
                                mAdapter.setData(data.items);
                            }
                            isRefereshing = !isRefereshing;
                        }
                        if (isLoadingMore) {
                            isLoadingMore = !isLoadingMore;
                        }
                        springView.onFinishFreshAndLoad();
                        noData.setVisibility(View.VISIBLE);
                        return;
                    }
                } else {
                    // A server error shows the server's message and the no-data view, but leaves
                    // the current rows in the adapter.
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    noData.setVisibility(View.VISIBLE);
                }
                // Clearing the flags lets the next refresh or load-more gesture start a request;
                // onFinishFreshAndLoad ends the header or footer animation.
                if (isRefereshing) {
                    isRefereshing = !isRefereshing;
                }
                if (isLoadingMore) {
                    isLoadingMore = !isLoadingMore;
                }
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                if (seq != listRequestSeq || springView == null) {
                    return;
                }
                if (isRefereshing) {
                    isRefereshing = !isRefereshing;
                }
                if (isLoadingMore) {
                    // Undoes the increment from onLoadmore. For example, with page 2 shown,
                    // load-more asks for page 3; if that fails, pageIndex goes back to 2, so the
                    // next load-more asks for page 3 again.
                    isLoadingMore = !isLoadingMore;
                    pageIndex -= 1;
                }
                springView.onFinishFreshAndLoad();
                if (!isInit) {
                    hindLoadingProgress();
                    isInit = true;
                }
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                noData.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initView() {
        // Both counters start at 0, formatted into their string resources; nothing in this class
        // updates them later.
        tvTodayNum.setText(String.format(getResources().getString(R.string.今日单数), 0));
        tvTotalNum.setText(String.format(getResources().getString(R.string.累计单数), 0));

        mAdapter = new OrderFormAdapter(getActivity());
        mAdapter.setOnCancleCompleteClickListerner(new OrderFormAdapter.OnCancleCompleteClickListener() {
            @Override
            public void onCancleComplere(Items items, String operation) {
                // Row buttons pass the item and the button's text, and executeOperation picks the
                // action by that text.
                executeOperation(items, operation);
            }
        });
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns an Object, so it is cast to Items to read order_id for the
                // detail screen.
                Items items = (Items) mAdapter.getItem(position);
                Intent intent = OrderFormDetail.generateIntent(getActivity(), items.order_id);
                startActivity(intent);
            }
        });
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A gesture is ignored while either request is pending, so pageIndex changes only
                // when a new request actually starts.
                if (!isRefereshing && !isLoadingMore) {
                    isRefereshing = true;
                    pageIndex = 1;
                    requestOrderList(pageIndex);
                }
            }

            @Override
            public void onLoadmore() {
                if (!isLoadingMore && !isRefereshing) {
                    isLoadingMore = true;
                    pageIndex += 1;
                    requestOrderList(pageIndex);
                }
            }
        });
    }

    /**
     * Matches the button text against the 取消, 完成 and 余额不足 resource strings; any other text does
     * nothing. The third case also needs a non-empty prompt_url from a previous list reply.
     */
    private void executeOperation(Items items, String operation) {
        if (getResources().getString(R.string.取消).equals(operation)) {
            cancleOrderForm(items);
        } else if (getResources().getString(R.string.完成).equals(operation)) {
            confirmOrderForm(items);
        } else if (getString(R.string.余额不足).equals(operation) && !TextUtils.isEmpty(prompt_url)) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", prompt_url);
            startActivity(intent);
        }
    }

    /**
     * Asks for a numeric amount in an input dialog before confirming the order.
     */
    private void confirmOrderForm(final Items items) {
        final InputDialog dialog = new InputDialog(getActivity());
        dialog.setMessage(getResources().getString(R.string.确定取消))
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputContent = dialog.getInputContent();
                // An empty input sends "0" as the amount.
                String content = "0";
                if (!TextUtils.isEmpty(inputContent)) {
                    content = inputContent;
                }
                reuqestConfirm(items, content);
                dialog.dismiss();
            }
        }).setNumberInput(true).setCaption(getString(R.string.打赏金额)).setMessage("0").show();
    }

    /**
     * Sends order_id and dashang_amount, the amount as the entered string. The progress dialog
     * shown here is dismissed in both callbacks.
     */
    private void reuqestConfirm(Items items, String content) {
        JSONObject object = new JSONObject();
        try {
            object.put("order_id", items.order_id);
            object.put("dashang_amount", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(getActivity());
        HttpUtils.requestData("biz/paidan/order/confirm", data).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                Data data = bizResponse.data;
                if (bizResponse.error.equals("0")) {
                    // Resets the state the same way a refresh does, so the reloaded page replaces
                    // the rows. This skips the gesture guard, and the new request number makes any
                    // list reply still pending return early.
                    isRefereshing = true;
                    isLoadingMore = false;
                    pageIndex = 1;
                    requestOrderList(pageIndex);
                } else {
                    Toast.makeText(getActivity(), bizResponse.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                // Checked because the bound fields are null once onDestroyView has run.
                if (noData != null) {
                    noData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 取消派单
     *
     * @param items
     */
    private void cancleOrderForm(final Items items) {
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setMessage(getResources().getString(R.string.确定取消))
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent first; the dialog is closed right after, without waiting for
                // the reply.
                reuqestCancle(items);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Sends only order_id. Success reloads page 1 like a refresh, and a failure shows the network
     * error and the no-data view.
     */
    private void reuqestCancle(Items items) {
        JSONObject object = new JSONObject();
        try {
            object.put("order_id", items.order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(getActivity());
        HttpUtils.requestData("biz/paidan/order/cancel", data).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                Data data = bizResponse.data;
                if (bizResponse.error.equals("0")) {
                    // Same reset as after a confirm, so the list is rebuilt from page 1 and any
                    // list reply still pending is skipped.
                    isRefereshing = true;
                    isLoadingMore = false;
                    pageIndex = 1;
                    requestOrderList(pageIndex);
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                if (noData != null) {
                    noData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Hides the overlay container and its indicator; the list callbacks call this once, guarded by
     * isInit.
     */
    public void hindLoadingProgress() {
        flLoading.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound fields; list callbacks then stop at their springView null check, and
        // the action callbacks check noData before showing it.
        unbinder.unbind();
    }

}
