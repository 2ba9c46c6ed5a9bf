/*
 * Lists the prototype photos of one order in a three-column grid for review. onCreate sets up the
 * grid and enqueues the photo-list request under this activity's tag. The list is requested again
 * whenever an EventMessage with code 15 arrives while the activity is started, because it
 * registers with the default EventBus in onStart and unregisters in onStop. updateSubmitEnabled is
 * static, takes the activity explicitly and writes to its binding's submit button.
 */
package com.telvorix.aidrawmerchant.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.retrofit.bean.OrderUserPrototypePhoto;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.widget.itemdecoration.GridDividerItemDecoration;

import java.util.List;

import adapter.PrototypePhotoAdapter;

import base.BaseActivity;

import databinding.ActivityReviewChameleonBinding;

import event.EventMessage;

import listener.PrototypeListCallback;
import listener.ReviewChameleonClickListener;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import request.RequestManager;

import retrofit2.Call;

import util.ApiClient;
import util.ViewFinder;

public class ReviewChameleonActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;
    public String orderId;
    public final String tag = toString();
    public PrototypePhotoAdapter adapter;
    /**
     * Attached only to the submit button.
     */
    public final ReviewChameleonClickListener clickListener = new ReviewChameleonClickListener(this, 1);

    // Submitting is only allowed once every photo has been passed or rejected
    public static void updateSubmitEnabled(ReviewChameleonActivity reviewChameleonActivity, List<OrderUserPrototypePhoto> orderUserPrototypePhotos) {
        boolean isEnabled = false;
        // A null or empty list leaves the button disabled; otherwise any photo whose
        // isBooleanPass() is null disables it. For example, verdicts true, false and null give
        // disabled, while true, false and false give enabled.
        if (orderUserPrototypePhotos != null && orderUserPrototypePhotos.size() != 0) {
            isEnabled = true;
            for (OrderUserPrototypePhoto photo : orderUserPrototypePhotos) {
                if (photo.isBooleanPass() == null) {
                    isEnabled = false;
                    break;
                }
            }
        }
        ((ActivityReviewChameleonBinding) reviewChameleonActivity.binding).submitButton.setEnabled(isEnabled);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(2131100538, true);
        ((ActivityReviewChameleonBinding) binding).toolbar.setNavigationOnClickListener(new ReviewChameleonClickListener(this, 0));
        adapter = new PrototypePhotoAdapter(1);
        ((ActivityReviewChameleonBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ((ActivityReviewChameleonBinding) binding).recyclerView.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8.0F), CommonUtils.dip2px(16.0F)));
        ((ActivityReviewChameleonBinding) binding).recyclerView.setAdapter(adapter);
        ((ActivityReviewChameleonBinding) binding).submitButton.setOnClickListener(clickListener);
        // Photos are requested by orderId from the "extra_order_id" extra, and the call is tagged
        // so that onDestroy can cancel it.
        PrototypeListCallback callback = new PrototypeListCallback(this, 0);
        Call<List<OrderUserPrototypePhoto>> call = ApiClient.getInstance().getPrototypePhotos(orderId);
        RequestManager.getInstance().enqueue(call, callback, tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(EventMessage eventMessage) {
        switch (eventMessage.code) {
            case 15:
                PrototypeListCallback callback = new PrototypeListCallback(this, 0);
                Call<List<OrderUserPrototypePhoto>> call = ApiClient.getInstance().getPrototypePhotos(orderId);
                RequestManager.getInstance().enqueue(call, callback, tag);
                break;
        }
    }

    @Override
    public final void readExtras(Bundle extras) {
        orderId = getIntent().getStringExtra("extra_order_id");
    }

    // Inflates the layout and binds its views, failing on the first missing one
    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(2131492916, null, false);
        // id follows each lookup so that the exception message names the view that is missing.
        int id = 2131296934;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131296934);
        if (recyclerView != null) {
            id = 2131297002;
            TextView submitButton = (TextView) ViewFinder.findChildViewById(view, 2131297002);
            if (submitButton != null) {
                id = 2131297204;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297204);
                if (toolbar != null) {
                    return new ActivityReviewChameleonBinding(submitButton, toolbar, (ConstraintLayout) view, recyclerView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels both the initial load and any event-triggered reload still pending under tag.
        RequestManager.getInstance().cancel(tag);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Because registration spans onStart to onStop, reload events posted while this activity
        // is stopped are not delivered to it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
