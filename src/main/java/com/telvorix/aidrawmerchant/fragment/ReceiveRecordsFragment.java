/*
 * Shows a paged list of receive records, fetched ten at a time from the distributor trade API and
 * added to a load-more list. The first page is requested on the first resume while isFirstLoading
 * is set, and each later page is requested when the list asks for more. page counts the pages
 * received so far and is sent as the index of the next request, so requests start at 0. Stopping
 * cancels the requests tagged with this class name, and if no page has arrived yet it re-arms the
 * first load for the next resume.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.adapter.ReceiveRecordsAdapter;
import com.telvorix.aidrawmerchant.databinding.FragmentReceiveRecordsBinding;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorTradeAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.PageReceiveRecordResponse;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public class ReceiveRecordsFragment extends BaseFragment<FragmentReceiveRecordsBinding> {
    /**
     * Every request sent here carries this tag, so onStop can cancel them together.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Page size sent with each request.
     */
    private static final int SIZE = 10;

    @Override
    protected FragmentReceiveRecordsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentReceiveRecordsBinding.inflate(inflater, container, false);
    }

    private ReceiveRecordsAdapter recordsAdapter;

    /**
     * Zero-based index of the next page to request; it only advances on a successful response with
     * a non-null body.
     */
    private int page = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume starts a load; later pages come from the load-more listener.
        if (isFirstLoading){
            isFirstLoading = false;
            pageReceiveRecord();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        RetrofitService.getInstance().cancelRequests(TAG);
        // A cancelled load-more never answers, so its loading row is taken down here.
        binding.recordsRv.setLoadMoreComplete();
        // While page is still 0 no page has arrived, so the cancelled first load is retried on the
        // next resume; once data is shown, resuming does not reload it.
        if (page == 0){
            isFirstLoading = true;
        }
    }

    @Override
    protected void initView(View view) {
        binding.recordsRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        recordsAdapter = new ReceiveRecordsAdapter(getActivity());
        binding.recordsRv.setAdapter(recordsAdapter);

        binding.recordsRv.setOnLoadMoreListener(onLoadMoreListener);
    }

    /**
     * The list calls this when it wants more rows; it reuses pageReceiveRecord, which reads the
     * current page value.
     */
    private final LoadMoreRecycleView.OnLoadMoreListener onLoadMoreListener = this::pageReceiveRecord;

    private void pageReceiveRecord(){
        DistributorTradeAPIManager.pageReceiveRecord(
                page,
                SIZE,
                TAG,
                new RetrofitCallBack<PageReceiveRecordResponse>() {
                    @Override
                    public void onSuccess(PageReceiveRecordResponse body) {
                        // Returns before touching any binding view when shouldCancelAsyncWorker
                        // reports true.
                        if (shouldCancelAsyncWorker())return;
                        binding.recordsRv.setLoadMoreComplete();
                        if (null != body) {
                            // The list replaces the default layout only when the first page has
                            // rows; an empty first page leaves the default layout in place.
                            if (page == 0 && !body.getDataList().isEmpty()){
                                binding.defaultLayout.setVisibility(View.GONE);
                                binding.recordsRv.setVisibility(View.VISIBLE);
                            }
                            // For example, after page 0 arrives, page becomes 1 and the next
                            // load-more asks for page 1.
                            page++;
                            recordsAdapter.setData(body.getDataList());
                            // Only an empty page turns load-more off, so a short page of fewer
                            // than 10 rows still allows one more request, which then returns
                            // empty.
                            binding.recordsRv.setCanLoadMore(
                                    !body.getDataList().isEmpty()
                            );
                        }
                    }

                    @Override
                    public void onError(CustomException e) {
                        if (shouldCancelAsyncWorker())return;
                        binding.recordsRv.setLoadMoreComplete();
                        // page is left unchanged, so the next load-more asks for the same page
                        // again.
                        ToastManager.showToast(getActivity(), e.getMessage());
                    }
                });
    }
}
