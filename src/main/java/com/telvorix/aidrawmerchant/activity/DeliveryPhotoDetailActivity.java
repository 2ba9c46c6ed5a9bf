/*
 * Shows the photos delivered for one order in a three-column grid and fetches a file link for one
 * baby id, both ids arriving as extras packed by launch. onCreate sets up the grid and starts both
 * requests independently. The photo list fills the adapter, and the link is stored in mLoraLink
 * for the link button to open. Both requests carry TAG, and onDestroy cancels them by that tag.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.adapter.PhotoRecyclerAdapter;
import com.telvorix.aidrawmerchant.databinding.ActivityDeliveryPhotoDetailBinding;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.PhotoDisplayView;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.StringResultResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.itemdecoration.GridDividerItemDecoration;

import java.util.List;

public class DeliveryPhotoDetailActivity extends BaseActivity<ActivityDeliveryPhotoDetailBinding> {

    /**
     * Tag attached to both requests and passed to cancelRequests in onDestroy, so only requests
     * started under it are cancelled.
     */
    private final String TAG = this.toString();

    /**
     * Packs the order id and baby id under the keys that getExtras and onCreate read back; a key
     * renamed here must be renamed there too.
     */
    public static void launch(Context context,
                              String orderId, int babyId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", orderId);
        bundle.putInt("extra_baby_id", babyId);
        goToActivity(context,DeliveryPhotoDetailActivity.class, bundle);
    }
    private String mOrderId;
    private int mBabyId;
    private String mLoraLink;
    private PhotoRecyclerAdapter mAdapter;

    @Override
    protected ActivityDeliveryPhotoDetailBinding getViewBinding() {
        return ActivityDeliveryPhotoDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getExtras(Bundle extras) {
        super.getExtras(extras);
        mOrderId = getIntent().getStringExtra("extra_order_id");
        // A missing baby id reads as 0, and that 0 is still sent by generateLoraLink.
        mBabyId = getIntent().getIntExtra("extra_baby_id", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderId = getIntent().getStringExtra("extra_order_id");

        setStatusBarColor(true, R.color.white);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        binding.photoRv.setLayoutManager(new GridLayoutManager(this,3));
        binding.photoRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(2)));

        // Three columns with a 2dp divider leave two 2dp gaps, so 4dp is subtracted before
        // dividing. For example, a 1080px screen at density 3 gives (1080 - 12) / 3 = 356px for
        // each square cell.
        int width = (CommonUtils.getScreenDisplayMetrics(this)[0] - CommonUtils.dip2px(4)) / 3;
        mAdapter = new PhotoRecyclerAdapter(width, width);
        binding.photoRv.setAdapter(mAdapter);

        // Opens the fetched link with an ACTION_VIEW intent; until generateLoraLink succeeds, or
        // if it failed, mLoraLink is empty and the tap does nothing.
        binding.copyLinkTv.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(mLoraLink)){
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(mLoraLink));
                startActivity(intent);
            }
        });

        // The two requests do not depend on each other, so the grid may fill before or after the
        // link arrives.
        deliveredPhoto(mOrderId);

        generateLoraLink(mBabyId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void deliveredPhoto(String orderId) {
        DistributorOrderAPIManager.deliveredPhoto(orderId, TAG, new RetrofitCallBack<List<PhotoDisplayView>>() {
            @Override
            public void onSuccess(List<PhotoDisplayView> data) {
                // Returns without touching the adapter or showing a toast when
                // shouldCancelAsyncWorker() reports true.
                if (shouldCancelAsyncWorker()) return;

                // A null or empty list leaves the adapter as it was instead of clearing it.
                if(null != data && data.size() > 0){
                    mAdapter.setData(data);
                }
            }

            @Override
            public void onError(CustomException exception) {
                if (shouldCancelAsyncWorker()) return;

                ToastManager.showToast(DeliveryPhotoDetailActivity.this,exception.getMessage());
            }
        });
    }

    private void generateLoraLink(int babyId){
        DistributorOrderAPIManager.generateBabyInfoFileLink(babyId, TAG, new RetrofitCallBack<StringResultResponse>() {
            @Override
            public void onSuccess(StringResultResponse data) {
                if (shouldCancelAsyncWorker()) return;

                // A null response leaves mLoraLink unset, so the link button stays inert; errors
                // only show a toast and the screen stays open.
                if(null != data){
                    mLoraLink = data.getResult();
                }
            }

            @Override
            public void onError(CustomException exception) {
                if (shouldCancelAsyncWorker()) return;

                ToastManager.showToast(DeliveryPhotoDetailActivity.this,exception.getMessage());
            }
        });
    }
}
