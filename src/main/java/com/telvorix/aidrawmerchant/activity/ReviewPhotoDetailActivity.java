/*
 * Shows a sequence of baby photos one at a time and audits each one, either passing it directly or
 * rejecting it with a reason picked from a list the server supplies. The photo list arrives as
 * JSON in the launch extras, is decoded in getExtras and walked by mIndex. onCreate displays the
 * first entry, and each successful auditPhoto advances to the next. failedReason loads the
 * rejection reasons once and builds the dialog whose selection feeds mFailedReasonConsumer back
 * into auditPhoto. After at least one successful audit, onDestroy posts a refresh LoopBackEvent so
 * the photo list screen reloads.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.view.ImageShownCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.databinding.ActivityReviewPhotoDetailBinding;
import com.telvorix.aidrawmerchant.dialog.ReviewPhotoFailedReasonDialog;
import com.telvorix.aidrawmerchant.eventbus.LoopBackEvent;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.BabyPhotoDisplayView;
import com.telvorix.aidrawmerchant.retrofit.bean.FailedReasonVo;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.VoidResponse;
import com.telvorix.aidrawmerchant.utils.AppTextUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;

import java.io.File;
import java.util.List;
import java.util.function.IntConsumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片审核详情页面
 */
public class ReviewPhotoDetailActivity extends BaseActivity<ActivityReviewPhotoDetailBinding> {

    /**
     * Decoded from the launch JSON; it must hold at least one entry, since onCreate reads index 0
     * without a check.
     */
    private List<BabyPhotoDisplayView> mDisplayViews;
    private final String TAG = toString();
    /**
     * Position of the photo being reviewed; it only grows, one step per successful audit.
     */
    private int mIndex;
    /**
     * Id sent with every audit; it is kept in step with mIndex while mIndex is within the list.
     */
    private int mPhotoId;
    private ReviewPhotoFailedReasonDialog mFailedReasonDialog;
    /**
     * Set after any successful audit and read only in onDestroy to decide whether to post the
     * refresh event.
     */
    private boolean mReviewed;

    public static void launch(Context context, List<BabyPhotoDisplayView> displayViews) {
        Bundle bundle = new Bundle();
        // The list is stored as a Gson JSON string under the key that getExtras decodes.
        bundle.putString("extra_display_views", new Gson().toJson(displayViews));
        goToActivity(context, ReviewPhotoDetailActivity.class, bundle);
    }

    @Override
    protected ActivityReviewPhotoDetailBinding getViewBinding() {
        return ActivityReviewPhotoDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getExtras(Bundle extras) {
        super.getExtras(extras);
        // The anonymous TypeToken subclass carries the generic List<BabyPhotoDisplayView> type, so
        // Gson builds typed elements instead of generic maps.
        mDisplayViews = new Gson().fromJson(getIntent().getStringExtra("extra_display_views"),
                new TypeToken<List<BabyPhotoDisplayView>>() {
                }.getType());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(true, R.color.white);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.passTv.setEnabled(true);
        binding.notPassTv.setEnabled(true);
        // mIndex is still 0 here, so the first photo in the list is shown.
        BabyPhotoDisplayView displayView = mDisplayViews.get(mIndex);
        mPhotoId = displayView.getPhotoId();
        binding.titleTv.setText(displayView.getPhotoMaterialTitle(this));
        binding.photoBiv.showImage(Uri.parse(displayView.getUrl()));
        binding.photoBiv.setImageShownCallback(new ImageShownCallback() {
            @Override
            public void onMainImageShown() {
                // Applies the EXIF orientation once the full image is displayed, so photos taken
                // rotated appear upright.
                binding.photoBiv.getSSIV().setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
            }

            @Override
            public void onThumbnailShown() {

            }
        });

        // Show the loaded image's dimensions and file size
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

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(File image) {
                if (null != image && image.exists()) {
                    Bitmap imageInfo = BitmapFactory.decodeFile(image.getPath());
                    // The format string receives the height first and the width second.
                    StringBuilder builder = new StringBuilder(getString(R.string.photo_info_format, imageInfo.getHeight(), imageInfo.getWidth()));
                    builder.append("  ");
                    // Files larger than 1,048,576 bytes show in MB with one decimal, e.g.
                    // 2,621,440 bytes gives 2.5MB. Anything up to and including 1,048,576 bytes
                    // shows as whole KB by integer division, e.g. 500,000 bytes gives 488KB.
                    if (image.length() > 1024 * 1024) {
                        builder.append(AppTextUtils.getFloatWithOneDecimal((double) image.length() / (1024 * 1024)));
                        builder.append("MB");
                    } else {
                        builder.append((image.length() / 1024));
                        builder.append("KB");
                    }
                    binding.photoInfoTv.setText(builder);
                }
            }

            @Override
            public void onFail(Exception error) {

            }
        });
        binding.passTv.setOnClickListener(mOnClickListener);
        binding.notPassTv.setOnClickListener(mOnClickListener);
        // Reject reasons are requested once per screen; until they arrive, the reject button does
        // nothing.
        failedReason();
    }

    /**
     * Pass audits at once with status 1 and no reason. Any other click opens the reason dialog,
     * which exists only after failedReason has returned a non-empty list.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        int id = v.getId();
        if (id == R.id.pass_tv) {
            //审批通过
            auditPhoto(mPhotoId, 1, null);
        } else {
            //审批失败
            if (null != mFailedReasonDialog) {
                mFailedReasonDialog.show();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReviewed) {
            // Tells ReviewPhotoActivity to reload its sections so they reflect the audits done
            // here.
            EventBus.getDefault().post(new LoopBackEvent(LoopBackEvent.REFRESH_REVIEW_PHOTO_ACTION));
        }
        // Cancels requests tagged with this instance's TAG.
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void failedReason() {
        DistributorOrderAPIManager.failedReason(TAG, new RetrofitCallBack<List<FailedReasonVo>>() {
            @Override
            public void onSuccess(List<FailedReasonVo> failedReasons) {
                // A null or empty reason list leaves the dialog unset and the buttons untouched,
                // so neither button is made visible from here.
                if (null != failedReasons && failedReasons.size() > 0) {
                    mFailedReasonDialog = new ReviewPhotoFailedReasonDialog(ReviewPhotoDetailActivity.this, failedReasons);
                    mFailedReasonDialog.setOnConsumer(mFailedReasonConsumer);
                    binding.passTv.setVisibility(View.VISIBLE);
                    binding.notPassTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(CustomException exception) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(ReviewPhotoDetailActivity.this, exception.getMessage());
            }
        });
    }

    private void auditPhoto(int photoId, int auditStatus, Integer failedReasonId) {
        DistributorOrderAPIManager.auditPhoto(photoId, auditStatus, failedReasonId, TAG, new RetrofitCallBack<VoidResponse>() {
            @Override
            public void onSuccess(VoidResponse response) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(ReviewPhotoDetailActivity.this, R.string.review_success);
                // Moves to the next photo after each success. Once past the last entry, the view,
                // title and mPhotoId stay on the last photo.
                mIndex++;
                if (mIndex < mDisplayViews.size()) {
                    BabyPhotoDisplayView photoDisplayView = mDisplayViews.get(mIndex);
                    mPhotoId = photoDisplayView.getPhotoId();
                    binding.titleTv.setText(photoDisplayView.getPhotoMaterialTitle(ReviewPhotoDetailActivity.this));
                    binding.photoBiv.showImage(Uri.parse(photoDisplayView.getUrl()));
                }
                mReviewed = true;
            }

            @Override
            public void onError(CustomException exception) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(ReviewPhotoDetailActivity.this, exception.getMessage());
            }
        });
    }

    /**
     * Called by the reason dialog with the chosen reason id. It closes the dialog first, then
     * audits the current photo with status 2 and that reason.
     */
    private final IntConsumer mFailedReasonConsumer = failedReasonId -> {
        mFailedReasonDialog.dismiss();
        auditPhoto(mPhotoId, 2, failedReasonId);
    };

}
