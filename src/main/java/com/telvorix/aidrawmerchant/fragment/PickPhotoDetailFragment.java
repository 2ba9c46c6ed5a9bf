/*
 * Shows one photo from a pick list full screen and lets the user mark it as picked or unpicked,
 * delete it on the server, or load the full-size original. The current pick list, the shown photo
 * and the pick limit arrive as arguments, and initView compares them to set up the check button.
 * Pick changes and successful deletions are not applied here but reported to the host activity
 * through OnPickListener. A thumbnail URL is shown first, and the original loads only on request,
 * with its progress shown on the button.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.view.ImageShownCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.databinding.FragmentPickPhotoDetailBinding;
import com.telvorix.aidrawmerchant.dialog.PickPhotoDeleteDialog;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DeliveryAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.PickPhotoBean;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.utils.ToastManager;

import java.io.File;
import java.util.List;

public class PickPhotoDetailFragment extends BaseFragment<FragmentPickPhotoDetailBinding> {
    /**
     * Tag from this instance's toString(), shared by the delete request and cancelRequests in
     * onDestroy.
     */
    private final String TAG = toString();
    /**
     * Rebuilt from JSON in onCreate, so contains() in initView matches by PickPhotoBean.equals
     * rather than by identity.
     */
    private List<PickPhotoBean> mPickPhotos;
    private PickPhotoBean mPhotoBean;
    /**
     * Upper limit on how many photos may be picked, used to disable picking once the list is full.
     */
    private int mTotalPickPhotoCount;
    private OnPickListener mOnPickListener;
    /**
     * Set only in initView and not changed after a click, so each click reports the opposite of
     * the state found at setup.
     */
    private boolean mChecked;

    private final View.OnClickListener mOnClickListener = (view) -> {
        if (view.getId() == R.id.checked_tv) {
            if (mOnPickListener != null) {
                // Only reports the requested new state; the host decides what to do, and this
                // fragment's views are not updated here.
                mOnPickListener.checkPhoto(mPhotoBean, !mChecked);
            }
        } else if (view.getId() == R.id.delete_tv) {
            // Deletion runs only from the dialog's runnable, so nothing is sent unless the dialog
            // triggers it.
            PickPhotoDeleteDialog deleteDialog = PickPhotoDeleteDialog.newInstance();
            deleteDialog.setOnDeleteRunnable(() -> {
                removeUpscalePhoto(mPhotoBean.getParentOrderId(), mPhotoBean.getOrderId(), mPhotoBean.getPhotoUrl());
            });
            deleteDialog.show(getChildFragmentManager(), "deleteDialog");
        }  else if (view.getId() == R.id.original_photo_tv) {
            // Disabled while the original loads; it is re-enabled only on failure.
            binding.originalPhotoTv.setEnabled(false);
            binding.photoBiv.showImage(Uri.parse(mPhotoBean.getPhotoUrl()));
            binding.photoBiv.setImageLoaderCallback(new ImageLoader.Callback() {
                @Override
                public void onCacheHit(int imageType, File image) {

                }

                @Override
                public void onCacheMiss(int imageType, File image) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int progress) {
                    // Progress is shown as a percentage; for example, 42 becomes "42%".
                    binding.originalPhotoTv.setText(progress + "%");
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(File image) {
                    binding.originalPhotoTv.setEnabled(false);
                    binding.originalPhotoTv.setText(R.string.completed);
                    // The callback is removed after success so later loads in this view no longer
                    // update the button.
                    binding.photoBiv.setImageLoaderCallback(null);

                }

                @Override
                public void onFail(Exception error) {
                    // Re-enabled so the user can retry; the text keeps the last percentage shown.
                    binding.originalPhotoTv.setEnabled(true);
                }
            });
        }
    };

    /**
     * The list goes in as a Gson JSON string and the single bean as a Serializable.
     */
    public static PickPhotoDetailFragment newInstance(List<PickPhotoBean> pickPhotos, PickPhotoBean photoBean, int totalPickPhotoCount) {
        PickPhotoDetailFragment fragment = new PickPhotoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_pick_photos", new Gson().toJson(pickPhotos));
        bundle.putSerializable("extra_photo_bean", photoBean);
        bundle.putInt("extra_total_pick_photo_count", totalPickPhotoCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentPickPhotoDetailBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPickPhotoDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnPickListener) {
            mOnPickListener = (OnPickListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TypeToken keeps the generic element type so Gson builds a List<PickPhotoBean>
        // instead of generic maps.
        mPickPhotos = new Gson().fromJson(getArguments().getString("extra_pick_photos"), new TypeToken<List<PickPhotoBean>>() {}.getType());
        mPhotoBean = (PickPhotoBean) getArguments().getSerializable("extra_photo_bean");
        mTotalPickPhotoCount = getArguments().getInt("extra_total_pick_photo_count");
    }

    @Override
    protected void initView(View view) {
        // There are three cases. An already picked photo is selected, enabled and gets the check
        // icon. With room left (3 picked of 5) the button is enabled but unselected. When full (5
        // of 5) it is disabled, so no further pick can be made.
        if (mChecked = mPickPhotos.contains(mPhotoBean)) {
            binding.checkedTv.setSelected(true);
            binding.checkedTv.setEnabled(true);
            binding.checkedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_pick_photo_checked, 0, 0, 0);
        } else if (mPickPhotos.size() < mTotalPickPhotoCount) {
            binding.checkedTv.setSelected(false);
            binding.checkedTv.setEnabled(true);
            binding.checkedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            binding.checkedTv.setSelected(false);
            binding.checkedTv.setEnabled(false);
            binding.checkedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The detail thumbnail is shown first; the full photo URL is loaded only through the
        // original_photo_tv button.
        binding.photoBiv.showImage(Uri.parse(mPhotoBean.getThumbnailDetail()));
        binding.photoBiv.setImageShownCallback(new ImageShownCallback() {
            @Override
            public void onThumbnailShown() {

            }

            @Override
            public void onMainImageShown() {
                // 按 EXIF 方向显示
                binding.photoBiv.getSSIV().setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
            }
        });
        binding.checkedTv.setOnClickListener(mOnClickListener);
        binding.deleteTv.setOnClickListener(mOnClickListener);
        binding.originalPhotoTv.setOnClickListener(mOnClickListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so responses after detach do not reach the old activity.
        mOnPickListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void removeUpscalePhoto(String parentOrderId, String orderId, String photoUrl) {
        DeliveryAPIManager.removeUpscalePhoto(parentOrderId, orderId, photoUrl, TAG, new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // The host is told to drop the photo only when the server returns a true result; a
                // false result changes nothing.
                if (response != null && response.isResult() && mOnPickListener != null) {
                    mOnPickListener.deletePhoto(mPhotoBean);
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

    public interface OnPickListener {
        /**
         * checked is the requested new state for the photo.
         */
        void checkPhoto(PickPhotoBean photoBean, boolean checked);

        void deletePhoto(PickPhotoBean photoBean);
    }
}
