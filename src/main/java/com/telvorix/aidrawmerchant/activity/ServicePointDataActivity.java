/*
 * Shows one distributor's LoRA and photo counts in a list header, with a paged list of records
 * below it. The distributor comes from the launch extras. When it is present, onCreate fetches the
 * statistics first, and only after that response, success or error, requests the first page of
 * records. Later pages are requested by the load-more listener, which uses the same page counter.
 * Every callback returns early once shouldCancelAsyncWorker() reports true.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.adapter.ServicePointReceiveRecordAdapter;
import com.telvorix.aidrawmerchant.databinding.ActivityServicePointDataBinding;
import com.telvorix.aidrawmerchant.databinding.HeaderViewServicePointDataBinding;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAPIManager;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorTradeAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorAssetStatisticsVo;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorDetailVo;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.DistributorStatisticsResponse;
import com.telvorix.aidrawmerchant.retrofit.response.PageReceiveRecordResponse;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public class ServicePointDataActivity extends BaseActivity<ActivityServicePointDataBinding> {

    /**
     * Every instance of this screen shares this tag, and onDestroy cancels all requests that carry
     * it.
     */
    private final String TAG = getClass().getSimpleName();
    private HeaderViewServicePointDataBinding headerBinding;
    /**
     * Index of the next record page, starting at 0; it advances on each non-null response.
     */
    private int page = 0;
    /**
     * Number of records requested per page.
     */
    private static final int SIZE = 10;
    private ServicePointReceiveRecordAdapter adapter;
    private AIDrawDistributorDetailVo distributor;

    public static void launch(Context context, AIDrawDistributorDetailVo distributor) {

        // The distributor travels as a Serializable extra under "extra_distributor", the same key
        // getExtras reads back.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_distributor", distributor);
        goToActivity(context, ServicePointDataActivity.class, bundle);
    }

    @Override
    protected void getExtras(Bundle extras) {
        super.getExtras(extras);
        // This is null when the extra is missing; in that case onCreate sends no request and the
        // toolbar keeps its default title.
        this.distributor = (AIDrawDistributorDetailVo) extras.getSerializable("extra_distributor");
    }

    @Override
    protected ActivityServicePointDataBinding getViewBinding() {
        return ActivityServicePointDataBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(true);
        init();
        if (distributor != null) {
            getStatisticsByDistributorId();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled when the screen is destroyed.
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void init() {
        binding.toolbar.setOnBackClickListener(v -> finish());
        if (distributor != null) {
            binding.toolbar.setTitle(getString(R.string.service_point_data, distributor.getDistributorName()));
        }
        // The header is inflated without a parent and attached through addHeaderView, so it
        // scrolls with the records above them.
        headerBinding = HeaderViewServicePointDataBinding.inflate(getLayoutInflater());

        binding.detailRv.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ServicePointReceiveRecordAdapter(this);
        binding.detailRv.setAdapter(adapter);
        binding.detailRv.addHeaderView(headerBinding.getRoot());
        binding.detailRv.setOnLoadMoreListener(onLoadMoreListener);
    }

    private void getStatisticsByDistributorId() {
        DistributorAPIManager.getStatisticsByDistributorId(distributor.getDistributorId(), TAG, new RetrofitCallBack<DistributorStatisticsResponse>() {
            @Override
            public void onSuccess(DistributorStatisticsResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // A null response or null data leaves the header text as it was. Each count is
                // joined with "" so that setText receives a String rather than an int, which it
                // would treat as a resource id.
                if (response != null && response.getData() != null) {
                    AIDrawDistributorAssetStatisticsVo dataVo =  response.getData();
                    // LORA
                    headerBinding.cumulativeLoraNumTv.setText(dataVo.getCumulativeLoraNum() + "");
                    headerBinding.usedLoraNumTv.setText(dataVo.getUsedLoraNum() + "");
                    headerBinding.remainingLoraNumTv.setText(dataVo.getRemainingLoraNum() + "");
                    // 照片
                    headerBinding.cumulativePhotoNumTv.setText(dataVo.getCumulativePhotoNum() + "");
                    headerBinding.usedPhotoNumTv.setText(dataVo.getUsedPhotoNum() + "");
                    headerBinding.remainingPhotoNumTv.setText(dataVo.getRemainingPhotoNum() + "");
                }
                // Records are loaded from both callbacks, so the list fills even if the statistics
                // call fails.
                pageReceiveRecordByDistributorId();
            }

            @Override
            public void onError(CustomException ex) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(ServicePointDataActivity.this, ex.getMessage());
                pageReceiveRecordByDistributorId();
            }
        });
    }

    private void pageReceiveRecordByDistributorId() {
        DistributorTradeAPIManager.pageReceiveRecordByDistributorId(page, SIZE, distributor.getDistributorId(), TAG, new RetrofitCallBack<PageReceiveRecordResponse>() {
            @Override
            public void onSuccess(PageReceiveRecordResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                binding.detailRv.setLoadMoreComplete();

                // On a null response the page counter stays put, so the next load asks for the
                // same page again.
                if (response == null) {
                    return;
                }
                // Paging continues while the returned list is non-empty; for example, 3 records on
                // page 2 keep loading enabled, and an empty page turns it off.
                page++;
                adapter.setData(response.getDataList());
                binding.detailRv.setCanLoadMore(!response.getDataList().isEmpty());
            }

            @Override
            public void onError(CustomException ex) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                binding.detailRv.setLoadMoreComplete();
                ToastManager.showToast(ServicePointDataActivity.this, ex.getMessage());
            }
        });
    }

    /**
     * A method reference to the same loader, so a scroll-triggered load uses the current page
     * value.
     */
    private final LoadMoreRecycleView.OnLoadMoreListener onLoadMoreListener = this::pageReceiveRecordByDistributorId;
}
