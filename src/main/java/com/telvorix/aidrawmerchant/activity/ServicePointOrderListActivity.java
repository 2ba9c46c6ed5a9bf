/*
 * Shows a paged, tab-filtered list of orders for one service point, chosen by the extras read in
 * parseArguments. inflateBinding builds the view binding, and onCreate then wires the tab strip,
 * the order list with its load-more and pull-to-refresh listeners, and makes the first load. Each
 * load goes through loadOrders, which builds a request from status codes, the lower id and a page
 * number and queues it with RequestManager under requestTag. onDestroy cancels what is still
 * queued under that tag, which ties every request to this screen's lifetime.
 */
package com.telvorix.aidrawmerchant.activity;

import common.OrderApiProvider;
import common.ViewFinder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.retrofit.request.LowerOrderListRequest;
import com.telvorix.aidrawmerchant.retrofit.response.OrderListResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.telvorix.aidrawmerchant.widget.itemdecoration.VerticalDividerItemDecoration;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import listener.ItemTouchListener;
import listener.OrderListListener;
import listener.PrototypeCallback;
import listener.TabSelectListener;

import base.BaseActivity;

import adapter.OrderAdapter;
import adapter.ServiceTabAdapter;

import handler.ToolbarClickHandler;

import retrofit2.Call;

import databinding.OrderListBinding;

import net.RequestManager;

/**
 * 订单列表
 */
public class ServicePointOrderListActivity extends BaseActivity {
    /**
     * Used as the divider color for both lists and as the last argument of TabSelectListener.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built from this instance's toString(), so every request this screen queues shares one tag
     * and can be cancelled together.
     */
    public final String requestTag = toString();
    /**
     * Kept as a field and set as the load-more listener; pull-to-refresh gets its own separate
     * OrderListListener instance.
     */
    public final OrderListListener loadMoreListener = new OrderListListener(this);
    //get arguments
    public String serviceName;
    /**
     * Read from the "extra_lower_id" extra and sent as the userId of every order request.
     */
    public String lowerId;
    /**
     * Raw list of status codes sent with each request; the first load in onCreate uses whatever
     * this field holds at that moment, not the local status groups built there.
     */
    public List statusList;
    public OrderAdapter orderAdapter;
    /**
     * Page number sent with each request; an int field starts at 0, so the first load asks for
     * page 0 unless something sets it earlier.
     */
    public int page;

    @Override
    public final androidx.viewbinding.ViewBinding inflateBinding() {
        // Inflated with no parent and not attached; the root is cast to ConstraintLayout when the
        // binding is made.
        View view = getLayoutInflater().inflate(R.layout.activity_service_point_order_list, null, false);
        // id is moved to each view just before it is looked up, so a failed lookup still names
        // that view: if tab_list is missing, id holds R.id.tab_list at the throw.
        int id = R.id.text_view;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.text_view);
        if (textView != null) {
            id = R.id.order_list;
            LoadMoreRecycleView orderList = (LoadMoreRecycleView) ViewFinder.findChildViewById(view, R.id.order_list);
            if (orderList != null) {
                id = R.id.refresh_layout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.refresh_layout);
                if (refreshLayout != null) {
                    id = R.id.tab_list;
                    RecyclerView tabList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.tab_list);
                    if (tabList != null) {
                        id = R.id.title_text;
                        TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.title_text);
                        if (titleText != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                return new OrderListBinding((ConstraintLayout) view, textView, orderList, refreshLayout, tabList, titleText, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message carries the resource name of
        // the first one not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void parseArguments(Bundle bundle) {
        // Bundle.getString returns null for an absent key, so serviceName and lowerId can be null;
        // serviceName fills the title format string.
        serviceName = bundle.getString("extra_service_name");
        lowerId = bundle.getString("extra_lower_id");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButtonVisible(true);
        ((OrderListBinding) binding).toolbar.setNavigationOnClickListener(new ToolbarClickHandler(16, this));
        // toolbar标题
        ((OrderListBinding) binding).titleText.setText(getString(R.string.service_order_customer, serviceName));
        //list tab
        ServiceTabAdapter tabAdapter = new ServiceTabAdapter(1);
        ((OrderListBinding) binding).tabList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((OrderListBinding) binding).tabList.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .color(DEFAULT_VALUE)
                .size(CommonUtils.dip2px(12.0F))
                .build());
        ((OrderListBinding) binding).tabList.setAdapter(tabAdapter);
        ((OrderListBinding) binding).tabList.addOnItemTouchListener(new ItemTouchListener(this));
        // Tab labels come from the status_select_tab array, in the array's order.
        final String[] stringArray = getResources().getStringArray(R.array.status_select_tab);
        // Five status groups in a fixed order: the first entry is null and each of the others
        // holds one or more status codes, e.g. the second groups 100, 105, 106, 110 and 120.
        List<List<Integer>> statusList = new ArrayList<>();
        statusList.add(null);
        statusList.add(Arrays.asList(100, 105, 106, 110, 120));
        statusList.add(Arrays.asList(130, 140, 143));
        statusList.add(Collections.singletonList(145));
        statusList.add(Collections.singletonList(150));
        tabAdapter.setData(Arrays.asList(stringArray));
        // The status groups and DEFAULT_VALUE go to TabSelectListener; this local list is not
        // stored on the activity.
        tabAdapter.tabSelectListener = new TabSelectListener(this, statusList, DEFAULT_VALUE);

        //list order
        ((OrderListBinding) binding).orderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((OrderListBinding) binding).orderList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(DEFAULT_VALUE)
                .size(CommonUtils.dip2px(12.0F))
                .build());
        ((OrderListBinding) binding).orderList.setOnLoadMoreListener(loadMoreListener);
        // Kept as a field so the adapter can be reached outside onCreate.
        orderAdapter = new OrderAdapter(1);
        ((OrderListBinding) binding).orderList.setAdapter(orderAdapter);

        //refresh
        ((OrderListBinding) binding).refreshLayout.setOnRefreshListener(new OrderListListener(this));

        // Runs last in onCreate, after the adapters and listeners that handle results are in
        // place.
        loadOrders(this.statusList, lowerId, page);
    }

    /**
     * 加载订单
     */
    public final void loadOrders(List statusList, String userId, int page) {
        // The response is delivered to a PrototypeCallback created with this activity.
        PrototypeCallback callback = new PrototypeCallback(this, 6);
        // The last request argument is fixed at 10 for every load.
        Call<OrderListResponse> orderCall = OrderApiProvider.instance().listLowerOrders(new LowerOrderListRequest(statusList, userId, page, 10));
        // Queued under requestTag so onDestroy can cancel it along with the screen's other
        // requests.
        RequestManager.getInstance().enqueue(orderCall, callback, requestTag);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; any order call still queued under requestTag is cancelled
        // through RequestManager.
        RequestManager.getInstance().cancel(requestTag);
    }
}
