/*
 * Shows the user's purchase records as a paged list, asking DistributorTradeAPIManager for 10
 * records per call. The first page is requested on the first resume and later pages through the
 * list's load-more callback, with page counting successful responses. Requests carry the class
 * name as their tag so onStop can cancel them, and if the first page never arrived the first load
 * is set up to run again.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.adapter.BuyRecordsAdapter;
import com.telvorix.aidrawmerchant.databinding.FragmentBuyRecordsBinding;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorTradeAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.PagePurchaseRecordResponse;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public class BuyRecordsFragment extends BaseFragment<FragmentBuyRecordsBinding> {

    /**
     * Tag under which requests are sent and later cancelled; it is the class's simple name.
     */
    private final String TAG = getClass().getSimpleName();
    private static final int SIZE = 10;
    /**
     * Index of the next page to request; it starts at 0 and advances only on a non-null successful
     * response.
     */
    private int page = 0;
    private BuyRecordsAdapter recordsAdapter;
    /**
     * Each load-more event from the list fetches the next page.
     */
    private final LoadMoreRecycleView.OnLoadMoreListener onLoadMoreListener = this::pagePurchaseRecord;

    @Override
    protected FragmentBuyRecordsBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentBuyRecordsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only on the first resume, not every time the fragment comes back.
        if (isFirstLoading) {
            isFirstLoading = false;
            pagePurchaseRecord();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        RetrofitService.getInstance().cancelRequests(TAG);
        // A cancelled load-more never answers, so its loading row is taken down here.
        binding.recordsRv.setLoadMoreComplete();
        // If the first page never arrived, the flag is set again so the next onResume retries it.
        if (page == 0){
            isFirstLoading = true;
        }
    }

    @Override
    protected void initView(View contentView) {
        binding.recordsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordsAdapter = new BuyRecordsAdapter(getActivity());
        binding.recordsRv.setAdapter(recordsAdapter);
        binding.recordsRv.setOnLoadMoreListener(onLoadMoreListener);
    }

    private void pagePurchaseRecord() {
        DistributorTradeAPIManager.pagePurchaseRecord(page, SIZE, TAG, new RetrofitCallBack<PagePurchaseRecordResponse>() {
            @Override
            public void onSuccess(PagePurchaseRecordResponse response) {
                // When shouldCancelAsyncWorker reports true, the response is dropped without
                // touching the binding.
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                binding.recordsRv.setLoadMoreComplete();
                if (response != null) {
                    if (page == 0) {
                        // An empty first page leaves the default layout showing and the list
                        // hidden.
                        if (!response.getDataList().isEmpty()) {
                            binding.defaultLayout.setVisibility(View.GONE);
                            binding.recordsRv.setVisibility(View.VISIBLE);
                        }
                    }
                    page++;
                    recordsAdapter.setData(response.getDataList());
                    // Load-more stays on while pages have data: with 25 records, pages 0 to 2
                    // return 10, 10 and 5, and the empty page 3 turns it off.
                    binding.recordsRv.setCanLoadMore(!response.getDataList().isEmpty());
                }
            }

            @Override
            public void onError(CustomException customException) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // page is not advanced on failure, so the next load-more asks for the same page
                // again.
                binding.recordsRv.setLoadMoreComplete();
                ToastManager.showToast(getActivity(), customException.getMessage());
            }
        });
    }
}
