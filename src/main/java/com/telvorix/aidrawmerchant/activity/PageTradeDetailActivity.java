/*
 * Shows one category of distributor trade details as a paged list, chosen by an int type passed
 * through launch() in the extras. getExtras stores the type, and onCreate uses it for the toolbar
 * title and the adapter before requesting the first page. Later pages come from the list's
 * load-more listener, which calls the same request. The page counter is shared by all requests and
 * advances only on a non-null success, and every request is tagged with TAG so onDestroy can
 * cancel them.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.adapter.PageTradeDetailAdapter;
import com.telvorix.aidrawmerchant.databinding.ActivityPageTradeDetailBinding;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorTradeAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.PageTradeDetailResponse;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public class PageTradeDetailActivity extends BaseActivity<ActivityPageTradeDetailBinding> {
    private final String TAG = getClass().getSimpleName();
    private PageTradeDetailAdapter detailAdapter;
    private int type;
    /**
     * Page size sent with every request; page is the zero-based index of the next page to ask for.
     */
    private static final int SIZE = 10;
    private int page = 0;

    /**
     * Bound once, so the list's load-more trigger runs the same request as the first load against
     * the current page value.
     */
    private final LoadMoreRecycleView.OnLoadMoreListener onLoadMoreListener = this::pageTradeDetail;

    public static void launch(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        BaseActivity.goToActivity(context, PageTradeDetailActivity.class, bundle);
    }

    @Override
    protected ActivityPageTradeDetailBinding getViewBinding() {
        return ActivityPageTradeDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(true);
        binding.toolbar.setOnBackClickListener(v -> finish());

        // onCreate reads type after super.onCreate, so it relies on getExtras having stored it by
        // then. Type values outside 0 to 3 leave the toolbar title unset.
        if (type == 0) {
            binding.toolbar.setTitle(getString(R.string.lora_detail));
        } else if (type == 1) {
            binding.toolbar.setTitle(getString(R.string.photo_detail));
        } else if (type == 2) {
            binding.toolbar.setTitle(getString(R.string.service_point_detail));
        } else if (type == 3) {
            binding.toolbar.setTitle(getString(R.string.ai_writer_detail));
        }

        binding.detailRv.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new PageTradeDetailAdapter(this, type);
        binding.detailRv.setAdapter(detailAdapter);
        binding.detailRv.setOnLoadMoreListener(onLoadMoreListener);
        pageTradeDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RetrofitService.getInstance()
                .cancelRequests(TAG);
    }

    @Override
    protected void getExtras(Bundle extras) {
        super.getExtras(extras);
        type = extras.getInt("extra_type", 0);
    }

    private void pageTradeDetail() {
        DistributorTradeAPIManager.pageTradeDetail(page, SIZE, type, TAG, new RetrofitCallBack<PageTradeDetailResponse>() {
            @Override
            public void onSuccess(PageTradeDetailResponse response) {
                if (shouldCancelAsyncWorker()) return;
                binding.detailRv.setLoadMoreComplete();
                if (response != null) {
                    // Only a non-empty first page swaps the default layout for the list; an empty
                    // first page keeps the default layout shown.
                    if (page == 0 && !response.getDataList().isEmpty()) {
                        binding.defaultLayout.setVisibility(View.GONE);
                        binding.detailRv.setVisibility(View.VISIBLE);
                    }
                    // Example with SIZE 10: page 0 returns 10 items, page becomes 1 and loading
                    // more stays on; page 1 returns none, page becomes 2 and loading more is
                    // turned off. Only an empty page stops further loads, not a short one.
                    page ++;
                    detailAdapter.setData(response.getDataList());
                    binding.detailRv.setCanLoadMore(!response.getDataList().isEmpty());
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(PageTradeDetailActivity.this, e.getMessage());
                // page is not advanced on error, so the next load-more asks for the same page
                // again.
                binding.detailRv.setLoadMoreComplete();
            }
        });
    }
}
