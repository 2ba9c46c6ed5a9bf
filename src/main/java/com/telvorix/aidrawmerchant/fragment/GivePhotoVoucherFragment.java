/*
 * Lists the distributor's vouchers in a paged, pull-to-refresh list and handles two row actions
 * from the adapter. voucherList keeps mPage as the next page to request and drops any answer whose
 * page no longer matches it. Appending a voucher first asks babyInfoList whether babies are
 * already assigned: if so it opens MakeAlbumActivity, otherwise it shows a reused
 * AppendVoucherDialog. A permission transfer goes through a confirmation dialog and then
 * transferVoucherPermission, which marks the row on success. LoopBackEvent broadcasts for batch
 * gifts or new orders reset paging and reload from page zero.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.MakeAlbumActivity;
import com.telvorix.aidrawmerchant.adapter.GivePhotoVoucherRecyclerAdapter;
import com.telvorix.aidrawmerchant.databinding.FragmentGivePhotoVoucherBinding;
import com.telvorix.aidrawmerchant.dialog.AppendVoucherDialog;
import com.telvorix.aidrawmerchant.dialog.TransferPermissionDialogFragment;
import com.telvorix.aidrawmerchant.eventbus.LoopBackEvent;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorVoucherAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.BabyInfoListResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoidResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoucherListResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GivePhotoVoucherFragment extends BaseFragment<FragmentGivePhotoVoucherBinding> {
    /**
     * Every request is sent under this tag so onDestroy can cancel them together; it comes from
     * toString, which for a fragment includes its identity hash, so separate instances get
     * separate tags.
     */
    private final String TAG = toString();
    private GivePhotoVoucherRecyclerAdapter mAdapter;
    /**
     * Zero-based number of the next page to request; it rises only after a non-empty page is
     * added, and refresh or a LoopBackEvent sets it back to 0.
     */
    private int mPage;
    /**
     * Set by appendVoucher just before babyInfoList, which keeps the values for its own callback.
     */
    private Integer mVoucherId;
    /**
     * Photo count of the voucher last chosen in appendVoucher, passed on to the album screen or
     * the append dialog.
     */
    private int mPhotoNum;
    /**
     * Created on the first babyInfoList answer with no babies and reused through setData
     * afterwards, so onDestroy has at most one dialog whose request it must cancel.
     */
    private AppendVoucherDialog mVoucherDialog;

    /**
     * Row index of the most recent transfer request. It is read when the transfer request starts.
     */
    private int mIndex;

    public GivePhotoVoucherFragment() {
    }


    public static GivePhotoVoucherFragment newInstance() {
        return new GivePhotoVoucherFragment();
    }

    @Override
    protected FragmentGivePhotoVoucherBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGivePhotoVoucherBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so LoopBackEvent reloads reach this fragment
        // for its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View rootView) {
        binding.voucherRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Transparent 12dp dividers act only as spacing between voucher rows.
        binding.voucherRv.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getContext()).color(Color.TRANSPARENT).size(CommonUtils.dip2px(12)).build());
        binding.voucherRv.setOnLoadMoreListener(mOnLoadMoreListener);
        mAdapter = new GivePhotoVoucherRecyclerAdapter();
        mAdapter.setOnActionCallback(mOnActionCallback);
        binding.voucherRv.setAdapter(mAdapter);
        // Refresh sets mPage to 0 before the request, which is posted 300 ms later, so any answer
        // still pending for an older page fails the page check in voucherList.
        binding.voucherSrl.setOnRefreshListener(() -> {
            mPage = 0;
            binding.voucherSrl.postDelayed(() -> voucherList(mPage), 300L);
        });
        // On a new fragment mPage is 0, so this loads the first page as soon as the view exists.
        voucherList(mPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The dialog sends its own request, which this TAG does not cover, so it is cancelled
        // separately.
        RetrofitService.getInstance().cancelRequests(TAG);
        if (mVoucherDialog != null) {
            mVoucherDialog.cancelRequest();
        }
    }

    /**
     * Requests one page of 10 vouchers; page 0 replaces the adapter's rows and scrolls to the top,
     * a non-empty page advances mPage, and an empty or null page turns load-more off and, on page
     * 0, shows the empty-state text.
     */
    private void voucherList(int page) {
        DistributorOrderAPIManager.voucherList(null, page, 10, TAG, new RetrofitCallBack<VoucherListResponse>() {
            @Override
            public void onSuccess(VoucherListResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // Example: load-more asks for page 2, then the user refreshes so mPage becomes 0;
                // the page-2 answer arrives, 2 != 0, and it is dropped so stale rows never mix
                // with the fresh list.
                if (page != mPage) {
                    return;
                }
                binding.voucherRv.setLoadMoreComplete();
                if (response != null && response.getDataList() != null && response.getDataList().size() > 0) {
                    // Clearing only when the new first page arrives keeps the old rows visible
                    // during a refresh until replacements exist.
                    if (mPage == 0) {
                        binding.voucherRv.setVisibility(View.VISIBLE);
                        binding.defaultTv.setVisibility(View.GONE);
                        mAdapter.clear();
                    }
                    binding.voucherRv.setCanLoadMore(response.isLoadMore());
                    mAdapter.addData(response.getDataList());
                    if (mPage == 0) {
                        binding.voucherRv.scrollToPosition(0);
                    }
                    // After page 0 is shown mPage becomes 1, so the next load-more asks for page
                    // 1.
                    mPage++;
                } else {
                    if (mPage == 0) {
                        binding.voucherRv.setVisibility(View.GONE);
                        binding.defaultTv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page keeps the rows already shown and only stops further
                    // load-more.
                    binding.voucherRv.setCanLoadMore(false);
                }
                binding.voucherSrl.setRefreshing(false);
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getContext(), e.getMessage());
                binding.voucherRv.setLoadMoreComplete();
                // After a failure load-more stays off until a later successful answer sets it from
                // isLoadMore.
                binding.voucherRv.setCanLoadMore(false);
                binding.voucherSrl.setRefreshing(false);
            }
        });
    }

    /**
     * Load-more asks for mPage, the page after the last one added.
     */
    private final LoadMoreRecycleView.OnLoadMoreListener mOnLoadMoreListener = () -> voucherList(mPage);

    /**
     * 查询亲子券下面有没有人分配的宝宝
     *
     * @param voucherId
     */
    private void babyInfoList(Integer voucherId) {
        final int photoNum = mPhotoNum;
        DistributorOrderAPIManager.babyInfoList(voucherId, TAG, new RetrofitCallBack<BabyInfoListResponse>() {
            @Override
            public void onSuccess(BabyInfoListResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // Any assigned baby sends the merchant straight to album making with a one-element
                // list holding just this voucher.
                if (response != null && response.getDataList() != null && response.getDataList().size() > 0) {
                    //进入自行创作
                    MakeAlbumActivity.launchByVoucher(getContext(), new ArrayList<>(Arrays.asList(voucherId)), photoNum, true, false);
                } else {
                    // No assigned babies: the single dialog instance is retargeted to this voucher
                    // and photo count instead of building a new one.
                    if (mVoucherDialog == null) {
                        mVoucherDialog = new AppendVoucherDialog(getContext(), voucherId, photoNum, getChildFragmentManager());
                    } else {
                        mVoucherDialog.setData(voucherId, photoNum);
                    }
                    mVoucherDialog.show();
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getContext(), e.getMessage());
            }
        });
    }


    private final GivePhotoVoucherRecyclerAdapter.OnActionCallback mOnActionCallback = new GivePhotoVoucherRecyclerAdapter.OnActionCallback() {
        @Override
        public void appendVoucher(Integer voucherId, int photoNum) {
            // Stored before the request because babyInfoList reads mPhotoNum when it starts.
            mVoucherId = voucherId;
            mPhotoNum = photoNum;
            babyInfoList(mVoucherId);
        }

        @Override
        public void transferPermission(Integer voucherId, int index) {
            mIndex = index;
            // A new confirmation dialog is made per tap; the transfer request is started only from
            // its runnable.
            TransferPermissionDialogFragment transferPermissionDialogFragment = TransferPermissionDialogFragment.newInstance();
            transferPermissionDialogFragment.setOnTransferPermissionRunnable(() -> {
                // Set again here because a tap on another row may have changed mIndex while this
                // dialog was open, and transferVoucherPermission copies it straight away.
                mIndex = index;
                transferVoucherPermission(voucherId);
            });
            transferPermissionDialogFragment.show(getChildFragmentManager(), "transferPermission");
        }
    };

    /**
     * 调用进行转移权限的接口
     */
    private void transferVoucherPermission(Integer voucherId) {
        // Example: confirming on row 3 copies 3 here; if row 5 is confirmed before this answer
        // returns, this callback still marks row 3.
        final int index = mIndex;
        DistributorVoucherAPIManager.transferPermission(voucherId, TAG, new RetrofitCallBack<VoidResponse>() {
            @Override
            public void onSuccess(VoidResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // Marks the row this transfer request was started from.
                mAdapter.setItemPermissionOut(index);
                ToastManager.showToast(getContext(), R.string.transfer_success);
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getContext(), e.getMessage());
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent event) {
        // After a batch gift or a new order the list reloads from page 0; setting mPage first also
        // makes voucherList drop answers to earlier page requests.
        if (event.getEventType() == LoopBackEvent.GIVE_BATCH_ACTION ||
                event.getEventType() == LoopBackEvent.CREATE_ORDER_ACTION) {
            mPage = 0;
            voucherList(mPage);
        }
    }
}
