/*
 * Shows the service point list, fetching distributors ten per page through the distributor API and
 * adding them to a load-more list, with the first page choosing between the list and an empty
 * layout. The first page loads on the first resume while isFirstLoading is set, later pages come
 * from the load-more listener, and page holds the index of the next request. The add buttons start
 * AddServicePointActivity through a launcher registered in onCreate, and an OK result resets page,
 * clears the adapter and reloads from the first page. Requests tagged with this class name are
 * cancelled when the view is destroyed, and the scroll position sets the title bar background.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.AddServicePointActivity;
import com.telvorix.aidrawmerchant.activity.GiveBatchActivity;
import com.telvorix.aidrawmerchant.activity.ServicePointDataActivity;
import com.telvorix.aidrawmerchant.adapter.ServicePointsAdapter;
import com.telvorix.aidrawmerchant.databinding.FragmentServicePointBinding;
import com.telvorix.aidrawmerchant.dialog.SortServicePointDialog;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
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

public class ServicePointFragment extends BaseFragment<FragmentServicePointBinding> {
    /**
     * Tags every distributor request from this fragment so onDestroyView can cancel them together.
     */
    private final String TAG = this.getClass().getSimpleName();

    private static final int SIZE = 10;
    /**
     * Zero-based index of the next page; it advances only after a successful non-null response and
     * is reset to 0 when a service point is added.
     */
    private int page = 0;
    private ServicePointsAdapter pointsAdapter;
    /**
     * Registered in onCreate because registerForActivityResult has to be called while the fragment
     * is being created, not from a click.
     */
    private ActivityResultLauncher<Intent> addPointLauncher;

    @Override
    protected FragmentServicePointBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentServicePointBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPointLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // page is reset before pageDistributor because that method reads it, and the
                    // adapter is cleared so the reloaded first page replaces the old rows instead
                    // of being added after them; with page back at 0, the empty-or-list layout is
                    // chosen again.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        page = 0;
                        this.pointsAdapter.clear();
                        pageDistributor();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoading){
            isFirstLoading = false;
            pageDistributor();
        }
    }

    @Override
    public void onDestroyView() {
        // Tagged requests are cancelled before super.onDestroyView runs.
        RetrofitService.getInstance().cancelRequests(TAG);
        super.onDestroyView();
    }


    @Override
    protected void initView(View view) {
        // Top padding equal to the status bar height places the title content below the status
        // bar.
        binding.pageTitleLayout.setPadding(
                0,
                CommonUtils.getStatusBarHeight(getActivity()),
                0,
                0
        );

        binding.servicePointsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A 12dp transparent divider works only as spacing between items.
        binding.servicePointsRv.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .size(CommonUtils.dip2px(12))
                        .colorResId(R.color.transparent)
                        .build());
        this.pointsAdapter = new ServicePointsAdapter(getActivity());
        binding.servicePointsRv.setAdapter(pointsAdapter);
        binding.servicePointsRv.addOnScrollListener(onScrollListener);
        binding.servicePointsRv.setOnLoadMoreListener(onLoadMoreListener);
        // Item actions from the adapter are sent to onDistributorCallback, which opens an activity
        // for the tapped distributor.
        this.pointsAdapter.setOnDistributorCallback(onDistributorCallback);
        // The sort button and both add buttons share one listener that branches on the view id.
        binding.sortBtn.setOnClickListener(onClickListener);
        binding.addBtn.setOnClickListener(onClickListener);
        binding.floatAddBtn.setOnClickListener(onClickListener);
    }

    private final LoadMoreRecycleView.OnLoadMoreListener onLoadMoreListener = this::pageDistributor;

    /**
     * toRecharge opens GiveBatchActivity and toCheckStatistics opens ServicePointDataActivity,
     * each given the tapped item's detail object.
     */
    private final ServicePointsAdapter.OnDistributorCallback onDistributorCallback = new ServicePointsAdapter.OnDistributorCallback() {
        @Override
        public void toRecharge(AIDrawDistributorDetailVo distributorDetailVo) {
            GiveBatchActivity.launch(getActivity(), distributorDetailVo);
        }

        @Override
        public void toCheckStatistics(AIDrawDistributorDetailVo distributorDetailVo) {
            ServicePointDataActivity.launch(getActivity(), distributorDetailVo);
        }
    };

    private void pageDistributor(){
        // The first two arguments are passed as null; only the page index, size and tag change
        // between calls.
        DistributorAPIManager.pageDistributor(
                null,
                null,
                page,
                SIZE,
                TAG,
                new RetrofitCallBack<PageDistributorResponse>() {
                    @Override
                    public void onSuccess(PageDistributorResponse body) {
                        if (shouldCancelAsyncWorker())return;
                        binding.servicePointsRv.setLoadMoreComplete();
                        if (null != body){
                            // Only the first page decides the layout: when it is empty, the
                            // default layout shows on a white background and the list, sort button
                            // and floating add button are hidden; otherwise the reverse, on the
                            // C_F6F6F6 background.
                            if (page == 0){
                                if (body.getDataList().isEmpty()){
                                    binding.floatAddBtn.setVisibility(View.GONE);
                                    binding.defaultLayout.setVisibility(View.VISIBLE);
                                    binding.servicePointsRv.setVisibility(View.GONE);
                                    binding.root.setBackgroundResource(R.color.white);
                                    binding.sortBtn.setVisibility(View.GONE);
                                }else {
                                    binding.floatAddBtn.setVisibility(View.VISIBLE);
                                    binding.defaultLayout.setVisibility(View.GONE);
                                    binding.servicePointsRv.setVisibility(View.VISIBLE);
                                    binding.root.setBackgroundResource(R.color.C_F6F6F6);
                                    binding.sortBtn.setVisibility(View.VISIBLE);
                                }
                            }
                            // For example, after a reload the first page arrives with page at 0,
                            // page becomes 1, and the next load-more asks for page 1.
                            page++;
                            pointsAdapter.setData(body.getDataList());
                            // Load-more stops only when a page comes back empty.
                            binding.servicePointsRv.setCanLoadMore(!body.getDataList().isEmpty());

                        }
                    }

                    @Override
                    public void onError(CustomException e) {
                        if (shouldCancelAsyncWorker())return;
                        binding.servicePointsRv.setLoadMoreComplete();
                        // page is not advanced, so the next load-more asks for the same page
                        // again.
                        ToastManager.showToast(getActivity(), e.getMessage());
                    }
                });
    }

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // canScrollVertically(-1) is false only when the list is at its top, so the title is
            // transparent there and white once the list has scrolled down.
            if (!binding.servicePointsRv.canScrollVertically(-1)){
                binding.pageTitleLayout.setBackgroundResource(R.color.transparent);
            }else {
                binding.pageTitleLayout.setBackgroundResource(R.color.white);
            }
        }
    };

    private final View.OnClickListener onClickListener = view -> {
        int viewId = view.getId();
        if (viewId == R.id.add_btn || viewId == R.id.float_add_btn){
            // Started through addPointLauncher so that its result reaches the callback registered
            // in onCreate.
            AddServicePointActivity.launch(getActivity(), addPointLauncher);
        }else if (viewId == R.id.sort_btn){
            new SortServicePointDialog(getActivity()).show();
        }
    };
}
