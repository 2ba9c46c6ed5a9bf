/*
 * Shows two tabs of photo-gift orders in a ViewPager2, a banner with the number of photos waiting
 * for review, and buttons that open the give flow or a filter dialog. initView wires the shared
 * click listener, marks the first tab, attaches an adapter that builds one child fragment per tab,
 * and requests the waiting count. Tab highlighting follows the pager through a page callback that
 * is registered from onStart to onStop. Requests are tagged with TAG so that onDestroy can cancel
 * them.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.GiveActivity;
import com.telvorix.aidrawmerchant.activity.ReviewPhotoListActivity;
import com.telvorix.aidrawmerchant.databinding.FragmentGivePhotoBinding;
import com.telvorix.aidrawmerchant.dialog.GiveAppDialog;
import com.telvorix.aidrawmerchant.dialog.GivePhotoFilterDialog;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.IntCountResponse;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;

public class GivePhotoFragment extends BaseFragment<FragmentGivePhotoBinding> {

    /**
     * An instance-specific string used as the request tag, so that cancelling by this tag targets
     * this fragment's calls.
     */
    private final String TAG = toString();

    /**
     * Tab constants are pager positions and must match the branches in createFragment and
     * onPageSelected.
     */
    public static final int TAB_PENDING_ORDER = 0;
    public static final int TAB_ORDERED = 1;

    private GivePhotoFilterDialog mFilterDialog;
    private GiveAppDialog mGiveAppDialog;

    @Override
    protected FragmentGivePhotoBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGivePhotoBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView(View rootView) {
        ViewGroup.MarginLayoutParams toolbarParams = (ViewGroup.MarginLayoutParams) binding.toolbarLayout.getLayoutParams();
        // Pushes the toolbar down by the status bar height so that it sits below the status bar.
        toolbarParams.topMargin = CommonUtils.getStatusBarHeight(getContext());
        binding.toolbarLayout.setLayoutParams(toolbarParams);
        binding.pendingReviewPhotoLayout.setOnClickListener(mOnClickListener);
        binding.pendingOrderTv.setOnClickListener(mOnClickListener);
        binding.orderedTv.setOnClickListener(mOnClickListener);
        binding.givePhotosTv.setOnClickListener(mOnClickListener);
        binding.filterTv.setOnClickListener(mOnClickListener);
        // Set directly because the page callback is not registered until onStart, so the first
        // page selection would not reach it.
        setOrderTabSelected(R.id.pending_order_tv);
        // Uses the view lifecycle, so the child fragments follow this fragment's view rather than
        // the fragment itself.
        OrderFragmentStateAdapter orderFragmentStateAdapter = new OrderFragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        binding.orderVp.setAdapter(orderFragmentStateAdapter);
        waitingAuditOrderCount();
    }

    /**
     * Static, so the adapter keeps no reference to the outer fragment.
     */
    private static class OrderFragmentStateAdapter extends FragmentStateAdapter {

        public OrderFragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Any position other than 0 yields the ordered list; with getItemCount of 2, that is
            // only position 1.
            if (position == TAB_PENDING_ORDER) {
                return GivePhotoVoucherFragment.newInstance();
            } else {
                return GivePhotoOrderFragment.newInstance();
            }
        }

        @Override
        public int getItemCount() {
            // Must equal the number of tabs, otherwise the pager shows pages with no tab to
            // highlight.
            return 2;
        }

    }

    private View.OnClickListener mOnClickListener = view -> {
        int id = view.getId();
        if (id == R.id.pending_order_tv) {
            // Tab taps only move the pager; the bold text and strip change later in
            // onPageSelected.
            binding.orderVp.setCurrentItem(TAB_PENDING_ORDER);
        } else if (id == R.id.ordered_tv) {
            binding.orderVp.setCurrentItem(TAB_ORDERED);
        } else if (id == R.id.pending_review_photo_layout) {
            ReviewPhotoListActivity.launch(getContext());
        } else if (id == R.id.give_photos_tv) {
            // While the preference flag is set, the dialog replaces the activity launch, and the
            // return skips GiveActivity.launch.
            if (PreferManager.isHaveBuyAiWriter()) {
                // Both dialogs are created on the first tap and reused after that.
                if (mGiveAppDialog == null) {
                    mGiveAppDialog = new GiveAppDialog(getContext());
                }
                mGiveAppDialog.show();
                return;
            }
            GiveActivity.launch(getContext());
        } else if (id == R.id.filter_tv) {
            if (mFilterDialog == null) {
                mFilterDialog = new GivePhotoFilterDialog(getContext());
            }
            mFilterDialog.show();
        }
    };

    /**
     * Exactly one of the two tabs ends up selected, bold and with its strip visible; an id
     * matching neither leaves both cleared.
     */
    private void setOrderTabSelected(int id) {
        binding.pendingOrderTv.setSelected(id == R.id.pending_order_tv);
        binding.pendingOrderTv.setTypeface(null, id == R.id.pending_order_tv ? Typeface.BOLD : Typeface.NORMAL);
        binding.pendingOrderStripView.setVisibility(id == R.id.pending_order_tv ? View.VISIBLE : View.GONE);
        binding.orderedTv.setSelected(id == R.id.ordered_tv);
        binding.orderedTv.setTypeface(null, id == R.id.ordered_tv ? Typeface.BOLD : Typeface.NORMAL);
        binding.orderedStripView.setVisibility(id == R.id.ordered_tv ? View.VISIBLE : View.GONE);
    }

    private ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Mirrors createFragment: position 0 highlights pending, and any other position
            // highlights ordered.
            if (position == TAB_PENDING_ORDER) {
                setOrderTabSelected(R.id.pending_order_tv);
            } else {
                setOrderTabSelected(R.id.ordered_tv);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop so the callback is never added twice across
        // start/stop cycles.
        binding.orderVp.registerOnPageChangeCallback(mOnPageChangeCallback);
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.orderVp.unregisterOnPageChangeCallback(mOnPageChangeCallback);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFilterDialog != null) {
            // The filter dialog may have its own request in flight, so it is cancelled separately
            // from the tag below.
            mFilterDialog.cancelRequest();
        }
        // Cancels every request made with TAG, including the waiting-count call.
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void waitingAuditOrderCount() {
        DistributorOrderAPIManager.waitingAuditOrderCount(TAG, new RetrofitCallBack<IntCountResponse>() {
            @Override
            public void onSuccess(IntCountResponse data) {
                // Returns before touching binding whenever shouldCancelAsyncWorker() reports true.
                if(shouldCancelAsyncWorker()){
                    return;
                }
                // A null response or a count of 0 or less hides the banner; for example, a count
                // of 3 shows it with the text "3".
                if (data != null && data.getCount() > 0) {
                    binding.pendingReviewPhotoLayout.setVisibility(View.VISIBLE);
                    binding.pendingReviewPhotoCountTv.setText(data.getCount() + "");
                } else {
                    binding.pendingReviewPhotoLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(CustomException e) {
                if(shouldCancelAsyncWorker()){
                    return;
                }
                // On failure the error message is shown as a toast, and the banner is hidden so
                // that no stale count stays visible.
                ToastManager.showToast(getContext(), e.getMessage());
                binding.pendingReviewPhotoLayout.setVisibility(View.GONE);
            }
        });
    }

}
