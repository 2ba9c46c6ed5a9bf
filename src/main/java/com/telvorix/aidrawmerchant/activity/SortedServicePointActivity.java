/*
 * Lists distributor service points that match the name and mobile passed to launch, fetching them
 * from the server in pages of SIZE items. pageDistributor runs once from onCreate and again
 * whenever the LoadMoreRecycleView asks for more. Each time, it hands the page's list to the
 * adapter and advances the page counter. Loading more stops once a page comes back empty. Row
 * actions in the adapter go through onDistributorCallback to the recharge or statistics screen for
 * that item.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.adapter.ServicePointsAdapter;
import com.telvorix.aidrawmerchant.databinding.ActivitySortedServicePointBinding;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorDetailVo;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.PageDistributorResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public class SortedServicePointActivity extends BaseActivity<ActivitySortedServicePointBinding> {
    private final String TAG = getClass().getSimpleName();
    private static String EXTRA_MOBILE = "extra_mobile";
    private static String EXTRA_NAME = "extra_name";
    private static final int SIZE = 10;
    /**
     * Zero-based index of the next page to request. It advances only after a non-null response, so
     * a failed request leaves it unchanged and the next load-more retries the same page.
     */
    private int page = 0;
    private String name;
    private String mobile;
    private ServicePointsAdapter pointsAdapter;

    /**
     * name and mobile are stored as extras and later used as the query filters in pageDistributor.
     */
    public static void launch(Context context, String name, String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NAME, name);
        bundle.putString(EXTRA_MOBILE, mobile);
        goToActivity(context, SortedServicePointActivity.class, bundle);
    }

    @Override
    protected ActivitySortedServicePointBinding getViewBinding() {
        return ActivitySortedServicePointBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getExtras(Bundle bundle) {
        super.getExtras(bundle);
        name = bundle.getString(EXTRA_NAME);
        mobile = bundle.getString(EXTRA_MOBILE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(true);
        binding.toolbar.setOnBackClickListener(view -> finish());
        binding.servicePointsRv.setLayoutManager(new LinearLayoutManager(this));
        // Adds a transparent 12dp gap between rows instead of a visible divider.
        binding.servicePointsRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(CommonUtils.dip2px(12.f)).colorResId(R.color.transparent).build());
        pointsAdapter = new ServicePointsAdapter(this);
        binding.servicePointsRv.setAdapter(pointsAdapter);
        binding.servicePointsRv.setOnLoadMoreListener(onLoadMoreListener);
        pointsAdapter.setOnDistributorCallback(onDistributorCallback);
        // The first request is made after the adapter and listeners are attached, so the callback
        // finds them in place.
        pageDistributor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged TAG when the screen is destroyed. The callbacks then return early.
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    /**
     * Each load-more event requests the page number currently held in page.
     */
    private final LoadMoreRecycleView.OnLoadMoreListener onLoadMoreListener = this::pageDistributor;

    /**
     * Routes the adapter's row actions: recharge opens GiveBatchActivity and statistics opens
     * ServicePointDataActivity, each with the tapped item.
     */
    private final ServicePointsAdapter.OnDistributorCallback onDistributorCallback = new ServicePointsAdapter.OnDistributorCallback() {
        @Override
        public void toRecharge(AIDrawDistributorDetailVo vo) {
            GiveBatchActivity.launch(SortedServicePointActivity.this, vo);
        }

        @Override
        public void toCheckStatistics(AIDrawDistributorDetailVo vo) {
            ServicePointDataActivity.launch(SortedServicePointActivity.this, vo);
        }
    };

    private void pageDistributor() {
        // For example, the first call asks for page 0 with 10 items. After a success page becomes
        // 1, so the next load-more asks for page 1.
        DistributorAPIManager.pageDistributor(mobile, name, page, SIZE, TAG,
                new RetrofitCallBack<PageDistributorResponse>() {
                    @Override
                    public void onSuccess(PageDistributorResponse response) {
                        if (shouldCancelAsyncWorker()) {
                            return;
                        }
                        // The load-more state is cleared before the response is examined, so a
                        // null response still ends the loading state.
                        binding.servicePointsRv.setLoadMoreComplete();
                        if (response != null) {
                            page++;
                            pointsAdapter.setData(response.getDataList());
                            // An empty page turns load-more off. A non-empty page, even a short
                            // one, leaves it on, so the end is detected only when one extra
                            // request returns nothing.
                            binding.servicePointsRv.setCanLoadMore(!response.getDataList().isEmpty());
                        }
                    }

                    @Override
                    public void onError(CustomException e) {
                        if (shouldCancelAsyncWorker()) {
                            return;
                        }
                        // Clears the loading state so the list can trigger load-more again later.
                        binding.servicePointsRv.setLoadMoreComplete();
                        ToastManager.showToast(SortedServicePointActivity.this, e.getMessage());
                    }
                });
    }
}
