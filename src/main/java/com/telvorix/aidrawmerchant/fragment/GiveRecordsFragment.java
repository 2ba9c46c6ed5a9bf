/*
 * Shows the history of sent gifts, fetched page by page with SIZE rows per request. The first page
 * loads on the first resume rather than in initView, and onStop cancels pending requests and, if
 * no page has arrived yet, arranges for the next resume to try again. A GIVE_BATCH_ACTION event
 * clears the list and reloads from page 0, raising requestGeneration so answers to requests
 * started before the reset are discarded. Each successful answer advances page, and load-more
 * stays on while pages come back non-empty.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.adapter.GiveRecordsAdapter;
import com.telvorix.aidrawmerchant.databinding.FragmentGiveRecordsBinding;
import com.telvorix.aidrawmerchant.eventbus.LoopBackEvent;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorTradeAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.PageSendRecordResponse;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiveRecordsFragment extends BaseFragment<FragmentGiveRecordsBinding> {

    /**
     * Requests are sent under this tag so onStop can cancel them together.
     */
    private final String TAG = getClass().getSimpleName();

    private static final int SIZE = 10;
    /**
     * Zero-based next page to request; it rises by one per successful answer and returns to 0 on a
     * batch-gift reload.
     */
    private int page = 0;
    /**
     * Rises on every refresh so that responses to earlier requests are ignored.
     */
    private int requestGeneration = 0;

    private GiveRecordsAdapter recordsAdapter;

    @Override
    protected FragmentGiveRecordsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGiveRecordsBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume with the flag set loads; onStop sets it again when nothing arrived, so
        // coming back to the screen retries the first page.
        if (isFirstLoading) {
            isFirstLoading = false;
            pageSendRecord();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        RetrofitService.getInstance().cancelRequests(TAG);
        // A cancelled load-more never answers, so its loading row is taken down here.
        binding.recordsRv.setLoadMoreComplete();
        if (page == 0) {
            // No page has arrived yet, so the next resume loads the first page again.
            isFirstLoading = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View rootView) {
        binding.recordsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordsAdapter = new GiveRecordsAdapter(getActivity());
        binding.recordsRv.setAdapter(recordsAdapter);
        binding.recordsRv.setOnLoadMoreListener(onLoadMoreListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent event) {
        if (event.getEventType() == LoopBackEvent.GIVE_BATCH_ACTION) {
            // The list stays empty from here until the new page 0 arrives.
            recordsAdapter.clear();
            page = 0;
            // Example: a load-more for page 2 started at generation 0; after this line the
            // generation is 1, so that answer is dropped instead of being added to the fresh list.
            requestGeneration++;
            // This request is the first page, so the next resume must not ask for it again.
            isFirstLoading = false;
            pageSendRecord();
        }
    }

    /**
     * Load-more requests the current value of page, the one after the last answer.
     */
    private final LoadMoreRecycleView.OnLoadMoreListener onLoadMoreListener = this::pageSendRecord;

    /**
     * 查询赠送记录
     */
    private void pageSendRecord() {
        // Captured so the callback can tell whether a reset happened after this request started.
        final int generation = requestGeneration;
        DistributorTradeAPIManager.pageSendRecord(
                page,
                SIZE,
                TAG,
                new RetrofitCallBack<PageSendRecordResponse>() {
                    @Override
                    public void onSuccess(PageSendRecordResponse response) {
                        if (shouldCancelAsyncWorker() || generation != requestGeneration) {
                            return;
                        }
                        binding.recordsRv.setLoadMoreComplete();
                        if (response != null) {
                            // The empty-state layout is hidden only when the first page has rows;
                            // an empty first page leaves it as it is.
                            if (page == 0) {
                                if (!response.getDataList().isEmpty()) {
                                    binding.defaultLayout.setVisibility(View.GONE);
                                    binding.recordsRv.setVisibility(View.VISIBLE);
                                }
                            }
                            // page advances even for an empty answer.
                            page++;
                            recordsAdapter.setData(response.getDataList());
                            // An empty page turns load-more off; a short but non-empty page, such
                            // as 7 of SIZE 10 rows, keeps it on, and the following empty page
                            // turns it off.
                            binding.recordsRv.setCanLoadMore(!response.getDataList().isEmpty());
                        }
                    }

                    @Override
                    public void onError(CustomException e) {
                        if (shouldCancelAsyncWorker() || generation != requestGeneration) {
                            return;
                        }
                        // An error leaves page unchanged, so the next load-more asks for the same
                        // page again.
                        binding.recordsRv.setLoadMoreComplete();
                        ToastManager.showToast(getActivity(), e.getMessage());
                    }
                }
        );
    }
}
