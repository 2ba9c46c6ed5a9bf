/*
 * Loads one order's baby photos, groups them by shot type into a recycler list, and lets the
 * reviewer pass or reject the baby's info as a whole. orderBabyInfo fetches the data when the
 * screen is created. It fetches it again whenever a REFRESH_REVIEW_PHOTO_ACTION LoopBackEvent
 * arrives, and stores the baby id that both buttons later send to auditBabyInfo. Every request is
 * tagged with this instance's TAG so onDestroy can cancel whatever is still in flight, and each
 * callback returns early when shouldCancelAsyncWorker reports true.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.adapter.ReviewPhotoRecyclerAdapter;
import com.telvorix.aidrawmerchant.databinding.ActivityReviewPhotoBinding;
import com.telvorix.aidrawmerchant.dialog.CommonTipsDialogFragment;
import com.telvorix.aidrawmerchant.eventbus.LoopBackEvent;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.BabyPhotoDisplayView;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.OrderBabyInfoResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoidResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 宝宝照片审核页面
 */
public class ReviewPhotoActivity extends BaseActivity<ActivityReviewPhotoBinding> {

    /**
     * toString() gives an identity string for this instance, so the tag groups only this screen's
     * requests for cancellation in onDestroy.
     */
    private final String TAG = toString();
    private ReviewPhotoRecyclerAdapter mAdapter;
    /**
     * Each pair is a localized section title and that section's non-empty photo list; the whole
     * list is rebuilt from scratch on every load.
     */
    private List<Pair<String, List<BabyPhotoDisplayView>>> mPhotoList;
    private String mOrderId;

    /**
     * Passes the order id through the extras bundle under the key that getExtras reads back.
     */
    public static void launch(Context context, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", orderId);
        goToActivity(context, ReviewPhotoActivity.class, bundle);
    }

    @Override
    protected ActivityReviewPhotoBinding getViewBinding() {
        return ActivityReviewPhotoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(true, R.color.white);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        mAdapter = new ReviewPhotoRecyclerAdapter();
        binding.photoRv.setLayoutManager(new LinearLayoutManager(this));
        // The transparent divider serves only as 20dp of spacing between section items.
        binding.photoRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.TRANSPARENT).size(CommonUtils.dip2px(20f)).build());
        binding.photoRv.setAdapter(mAdapter);
        binding.passTv.setOnClickListener(mOnClickListener);
        binding.notPassTv.setOnClickListener(mOnClickListener);
        // The request is sent with whatever mOrderId holds at this point; mOrderId is filled in
        // getExtras.
        orderBabyInfo(mOrderId);
        // Both buttons start enabled on each creation; a successful audit disables them.
        binding.passTv.setEnabled(true);
        binding.notPassTv.setEnabled(true);
    }

    /**
     * Id of the baby from the latest loaded response; it stays 0 until orderBabyInfo succeeds with
     * a non-null response.
     */
    private int mBabyId;

    /**
     * Shared by both buttons: audit status 1 means pass and 2 means not pass, always for the baby
     * loaded last.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        final int id = v.getId();
        if (id == R.id.pass_tv) {
            auditBabyInfo(mBabyId, 1);
        } else if (id == R.id.not_pass_tv) {
            auditBabyInfo(mBabyId, 2);
        }
    };

    @Override
    protected void getExtras(Bundle extras) {
        super.getExtras(extras);
        mOrderId = getIntent().getStringExtra("extra_order_id");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The screen is registered only between onStart and onStop, so refresh events posted while
        // it is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this instance's TAG, including an audit that is still
        // pending.
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void orderBabyInfo(String orderId) {
        DistributorOrderAPIManager.orderBabyInfo(orderId, TAG, new RetrofitCallBack<OrderBabyInfoResponse>() {
            @Override
            public void onSuccess(OrderBabyInfoResponse response) {
                if (shouldCancelAsyncWorker()) return;
                // A null response leaves the list, the baby id and the buttons unchanged.
                if (null != response) {
                    mBabyId = response.getBabyId();
                    mPhotoList = new ArrayList<>();
                    // Sections are added in a fixed order: front bust, front full, left bust,
                    // right bust. A null or empty group is left out, so a response with only
                    // frontal-full and right-bust photos yields two sections.
                    if (null != response.getFrontalBust() && response.getFrontalBust().size() > 0) {
                        mPhotoList.add(new Pair<>(getString(R.string.front_bust_photo), response.getFrontalBust()));
                    }
                    if (null != response.getFrontalFull() && response.getFrontalFull().size() > 0) {
                        mPhotoList.add(new Pair<>(getString(R.string.front_full_photo), response.getFrontalFull()));
                    }
                    if (null != response.getLeftBust() && response.getLeftBust().size() > 0) {
                        mPhotoList.add(new Pair<>(getString(R.string.left_bust_photo), response.getLeftBust()));
                    }
                    if (null != response.getRightBust() && response.getRightBust().size() > 0) {
                        mPhotoList.add(new Pair<>(getString(R.string.right_bust_photo), response.getRightBust()));
                    }
                    mAdapter.setData(mPhotoList);
                    // The buttons become visible only here, after a non-null response has set
                    // mBabyId.
                    binding.passTv.setVisibility(View.VISIBLE);
                    binding.notPassTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(CustomException exception) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(ReviewPhotoActivity.this, exception.getMessage());
            }
        });
    }

    private void auditBabyInfo(int babyId, int auditStatus) {
        DistributorOrderAPIManager.auditBabyInfo(babyId, auditStatus, TAG, new RetrofitCallBack<VoidResponse>() {
            @Override
            public void onSuccess(VoidResponse response) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(ReviewPhotoActivity.this, R.string.review_success);
                // Both buttons are disabled after one successful audit, so the same baby cannot be
                // submitted again from this screen until it is recreated.
                binding.passTv.setEnabled(false);
                binding.notPassTv.setEnabled(false);
            }

            @Override
            public void onError(CustomException exception) {
                if (shouldCancelAsyncWorker()) return;
                // Audit failures are shown in a dialog with the server message, while load
                // failures use a toast.
                CommonTipsDialogFragment dialog = CommonTipsDialogFragment.newInstance(getString(R.string.notice),
                        exception.getMessage(),
                        getString(R.string.confirm_1));
                dialog.show(getSupportFragmentManager(), "failedDialog");
            }
        });
    }

    /**
     * Delivered on the main thread. It reloads the order so the sections reflect photos audited in
     * ReviewPhotoDetailActivity, which posts this event from onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent loopBackEvent) {
        if (loopBackEvent.getEventType() == LoopBackEvent.REFRESH_REVIEW_PHOTO_ACTION) {
            orderBabyInfo(mOrderId);
        }
    }

}
