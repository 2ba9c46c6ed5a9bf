package com.telvorix.aidrawmerchant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.adapter.ChooseLorasAdapter;
import com.telvorix.aidrawmerchant.databinding.FragmentChooseLoraBinding;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawBabyLoraVO;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.BabyInfoListResponse;
import com.telvorix.aidrawmerchant.utils.ToastManager;

/**
 * First step of making an album by voucher: lists the babies (loras) of the voucher and hands the
 * one picked to the host activity, which moves on to the theme step.
 */
public class ChooseLoraFragment extends BaseFragment<FragmentChooseLoraBinding> {

    private static final String EXTRA_VOUCHER_ID = "extra_voucher_id";

    /**
     * toString() includes the identity hash, so onDestroyView cancels only this instance's calls.
     */
    private final String TAG = toString();

    private Integer voucherId;
    private ChooseLorasAdapter lorasAdapter;
    private OnChooseLoraListener onChooseLoraListener;

    /**
     * Implemented by the host activity to receive the picked baby.
     */
    public interface OnChooseLoraListener {
        void onSelected(AiDrawBabyLoraVO aiDrawLoraVO);
    }

    public static ChooseLoraFragment newInstance(Integer voucherId) {
        ChooseLoraFragment fragment = new ChooseLoraFragment();
        Bundle args = new Bundle();
        // Serializable keeps a null id null; getInt would turn it into 0.
        args.putSerializable(EXTRA_VOUCHER_ID, voucherId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentChooseLoraBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChooseLoraBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            voucherId = (Integer) getArguments().getSerializable(EXTRA_VOUCHER_ID);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a host that implements the listener gets the pick; otherwise a pick does nothing.
        if (context instanceof OnChooseLoraListener) {
            onChooseLoraListener = (OnChooseLoraListener) context;
        }
    }

    @Override
    protected void initView(View view) {
        binding.lorasRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        lorasAdapter = new ChooseLorasAdapter(getActivity());
        lorasAdapter.setOnLoraChooseCallback(loraVO -> {
            if (onChooseLoraListener != null) {
                onChooseLoraListener.onSelected(loraVO);
            }
        });
        binding.lorasRv.setAdapter(lorasAdapter);
        babyInfoList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void babyInfoList() {
        DistributorOrderAPIManager.babyInfoList(voucherId, TAG, new RetrofitCallBack<BabyInfoListResponse>() {
            @Override
            public void onSuccess(BabyInfoListResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                if (response != null) {
                    lorasAdapter.setData(response.getDataList());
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
}
