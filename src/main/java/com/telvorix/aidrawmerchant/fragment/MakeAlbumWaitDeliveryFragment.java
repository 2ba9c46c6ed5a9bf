/*
 * Shows a static status page for a photo-album order, choosing its text and image from the order
 * state passed in through the arguments.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.databinding.FragmentMakeAlbumWaitDeliveryBinding;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;

public class MakeAlbumWaitDeliveryFragment extends BaseFragment<FragmentMakeAlbumWaitDeliveryBinding> {
    /**
     * Read in onCreate; Bundle.getInt returns 0 when the key is absent, and 0 falls into the
     * complete branch.
     */
    private int mOrderState;

    public static MakeAlbumWaitDeliveryFragment newInstance(int orderState) {
        MakeAlbumWaitDeliveryFragment fragment = new MakeAlbumWaitDeliveryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_order_state", orderState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderState = getArguments().getInt("extra_order_state");
    }

    @Override
    protected FragmentMakeAlbumWaitDeliveryBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMakeAlbumWaitDeliveryBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView(View view) {
        // Only states 130, 140 and 145 get the wait text and processing image. Every other value,
        // including 0, gets the complete text and image.
        if (mOrderState == 140
                || mOrderState == 130
                || mOrderState == 145) {
            binding.descTv.setText(R.string.make_album_wait_text);
            binding.photoIv.setImageResource(R.drawable.img_make_album_processing);
        } else {
            binding.descTv.setText(R.string.make_album_complete_text);
            binding.photoIv.setImageResource(R.drawable.img_make_album_complete);
        }
    }
}
