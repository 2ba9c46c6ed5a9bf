package com.telvorix.aidrawmerchant.fragment;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.MessageCenterActivity;
import com.telvorix.aidrawmerchant.activity.PageTradeDetailActivity;
import com.telvorix.aidrawmerchant.databinding.FragmentDataBoardBinding;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAPIManager;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorNotificationAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorAssetStatisticsVo;
import com.telvorix.aidrawmerchant.retrofit.bean.Distributor;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.DistributorStatisticsResponse;
import com.telvorix.aidrawmerchant.retrofit.response.IntegerResultResponse;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;

/**
 * 数据看板
 * Home page 0: cumulative, used and remaining counts of lora, photo, service point ("lower") and
 * AI writer, entries to their trade details, the message centre with the unread count, and two
 * record tabs. A distributor buys its counts, so its first tab shows purchase records; a service
 * point receives them from its distributor, so its first tab shows receive records. The second tab
 * shows give records for both.
 */
public class DataBoardFragment extends BaseFragment<FragmentDataBoardBinding> {

    /**
     * toString() includes the identity hash, so onDestroyView cancels only this instance's calls.
     */
    private final String TAG = toString();

    /** 采购/接收记录*/
    private static final int TAB_BUY_RECORDS = 0;
    /** 发放记录*/
    private static final int TAB_GIVE_RECORDS = 1;

    /** PageTradeDetailActivity types*/
    private static final int TRADE_TYPE_LORA = 0;
    private static final int TRADE_TYPE_PHOTO = 1;
    private static final int TRADE_TYPE_SERVICE_POINT = 2;
    private static final int TRADE_TYPE_AI_WRITER = 3;

    private boolean isDistributor;

    public DataBoardFragment() {

    }

    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            updateTabs(position);
        }
    };

    private final View.OnClickListener onClickListener = view -> {
        int id = view.getId();
        if (id == R.id.msg_center_btn) {
            MessageCenterActivity.launch(getActivity());
        } else if (id == R.id.lora_layout) {
            PageTradeDetailActivity.launch(getActivity(), TRADE_TYPE_LORA);
        } else if (id == R.id.photo_detail_layout) {
            PageTradeDetailActivity.launch(getActivity(), TRADE_TYPE_PHOTO);
        } else if (id == R.id.service_point_layout) {
            PageTradeDetailActivity.launch(getActivity(), TRADE_TYPE_SERVICE_POINT);
        } else if (id == R.id.ai_writer_layout) {
            PageTradeDetailActivity.launch(getActivity(), TRADE_TYPE_AI_WRITER);
        } else if (id == R.id.buy_records_tab) {
            binding.pagesVp.setCurrentItem(TAB_BUY_RECORDS, false);
        } else if (id == R.id.give_records_tab) {
            binding.pagesVp.setCurrentItem(TAB_GIVE_RECORDS, false);
        }
    };

    @Override
    protected FragmentDataBoardBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDataBoardBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView(View view) {
        Distributor distributor = PreferManager.getLoginDistributor();
        isDistributor = distributor != null && distributor.isDistributor();

        // Top padding equal to the status bar height keeps the title below the status bar.
        binding.pageTitleLayout.setPadding(0, CommonUtils.getStatusBarHeight(getActivity()), 0, 0);

        // Counts a distributor bought are counts a service point received.
        binding.cumulativeLoraTitleTv.setText(isDistributor ? R.string.buy_total : R.string.receive_total);
        binding.cumulativePhotoTitleTv.setText(isDistributor ? R.string.buy_total : R.string.receive_total);
        binding.buyRecordsTabTv.setText(isDistributor ? R.string.buy_records : R.string.receive_records);
        binding.giveRecordsTabTv.setText(R.string.give_records);
        // Only a distributor has service points, so only it gets their trade detail.
        binding.servicePointLayout.setVisibility(isDistributor ? View.VISIBLE : View.GONE);

        binding.msgCountTv.setVisibility(View.GONE);

        binding.pagesVp.setAdapter(new RecordsAdapter(this));
        binding.pagesVp.registerOnPageChangeCallback(onPageChangeCallback);
        updateTabs(TAB_BUY_RECORDS);

        binding.msgCenterBtn.setOnClickListener(onClickListener);
        binding.loraLayout.setOnClickListener(onClickListener);
        binding.photoDetailLayout.setOnClickListener(onClickListener);
        binding.servicePointLayout.setOnClickListener(onClickListener);
        binding.aiWriterLayout.setOnClickListener(onClickListener);
        binding.buyRecordsTab.setOnClickListener(onClickListener);
        binding.giveRecordsTab.setOnClickListener(onClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so counts given away or messages read on other screens show
        // up when the board comes back.
        statistics();
        getUnreadCount();
    }

    @Override
    public void onDestroyView() {
        binding.pagesVp.unregisterOnPageChangeCallback(onPageChangeCallback);
        super.onDestroyView();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    /** 更新记录标签*/
    private void updateTabs(int position) {
        // The current tab is disabled, so tapping it again does nothing.
        binding.buyRecordsTab.setEnabled(position != TAB_BUY_RECORDS);
        binding.giveRecordsTab.setEnabled(position != TAB_GIVE_RECORDS);
        binding.buyRecordsTabTv.setSelected(position == TAB_BUY_RECORDS);
        binding.giveRecordsTabTv.setSelected(position == TAB_GIVE_RECORDS);
        binding.buyRecordsTabTv.setTypeface(position == TAB_BUY_RECORDS ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        binding.giveRecordsTabTv.setTypeface(position == TAB_GIVE_RECORDS ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    private void statistics() {
        DistributorAPIManager.statistics(TAG, new RetrofitCallBack<DistributorStatisticsResponse>() {
            @Override
            public void onSuccess(DistributorStatisticsResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                if (response != null && response.getData() != null) {
                    showStatistics(response.getData());
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getActivity(), e.getMessage());
            }
        });
    }

    private void showStatistics(AIDrawDistributorAssetStatisticsVo vo) {
        // Appending "" passes a String to setText; a bare int would be read as a resource id.
        binding.cumulativeLoraNumTv.setText(vo.getCumulativeLoraNum() + "");
        binding.usedLoraNumTv.setText(vo.getUsedLoraNum() + "");
        binding.remainingLoraNumTv.setText(vo.getRemainingLoraNum() + "");
        binding.cumulativePhotoNumTv.setText(vo.getCumulativePhotoNum() + "");
        binding.usedPhotoNumTv.setText(vo.getUsedPhotoNum() + "");
        binding.remainingPhotoNumTv.setText(vo.getRemainingPhotoNum() + "");
        binding.cumulativeLowerNumTv.setText(vo.getCumulativeLowerNum() + "");
        binding.usedLowerNumTv.setText(vo.getUsedLowerNum() + "");
        binding.remainingLowerNumTv.setText(vo.getRemainingLowerNum() + "");
        binding.cumulativeAiWriterNumTv.setText(vo.getCumulativeWritingMemberNum() + "");
        binding.usedAiWriterNumTv.setText(vo.getUsedWritingMemberNum() + "");
        binding.remainingAiWriterNumTv.setText(vo.getRemainingWritingMemberNum() + "");
        // An account that ever got AI-writer memberships has bought the AI writer; the give
        // screens read this flag to offer it.
        PreferManager.setHaveBuyAiWriter(vo.getCumulativeWritingMemberNum() > 0);
    }

    private void getUnreadCount() {
        DistributorNotificationAPIManager.getUnreadCount(TAG, new RetrofitCallBack<IntegerResultResponse>() {
            @Override
            public void onSuccess(IntegerResultResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                int count = response == null ? 0 : response.getResult();
                // The badge is hidden with nothing unread and capped at "99+".
                if (count > 0) {
                    binding.msgCountTv.setVisibility(View.VISIBLE);
                    binding.msgCountTv.setText(count > 99 ? "99+" : String.valueOf(count));
                } else {
                    binding.msgCountTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(CustomException e) {
                // The badge keeps its last state; the counts request already reports errors.
            }
        });
    }

    class RecordsAdapter extends FragmentStateAdapter {

        public RecordsAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == TAB_BUY_RECORDS) {
                return isDistributor ? new BuyRecordsFragment() : new ReceiveRecordsFragment();
            }
            return new GiveRecordsFragment();
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
