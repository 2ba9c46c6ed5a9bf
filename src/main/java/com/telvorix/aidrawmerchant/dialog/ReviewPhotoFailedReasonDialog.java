/*
 * Shows a bottom sheet that lists why a photo review failed, as a list of FailedReasonVo in a
 * vertical RecyclerView with a capped height. The list and an optional IntConsumer are kept in
 * fields. They are handed to a ReviewPhotoFailedReasonRecyclerAdapter only when initView builds
 * the view, so setOnConsumer has to be called before initView runs for the adapter to receive the
 * consumer.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.adapter.ReviewPhotoFailedReasonRecyclerAdapter;
import com.telvorix.aidrawmerchant.databinding.DialogReviewPhotoFailedReasonBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseBottomDialog;
import com.telvorix.aidrawmerchant.retrofit.bean.FailedReasonVo;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.function.IntConsumer;

public class ReviewPhotoFailedReasonDialog extends BaseBottomDialog<DialogReviewPhotoFailedReasonBinding> {
    private List<FailedReasonVo> mFailedReasonVos;
    private IntConsumer mConsumer;

    public ReviewPhotoFailedReasonDialog(Context context, List<FailedReasonVo> failedReasonVos) {
        super(context);
        mFailedReasonVos = failedReasonVos;
    }

    @Override
    protected DialogReviewPhotoFailedReasonBinding getViewBinding() {
        return DialogReviewPhotoFailedReasonBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Caps the sheet at dip2px(500), so a long list scrolls inside the RecyclerView instead of
        // making the dialog taller than that.
        binding.rootLayout.setMaxHeight(CommonUtils.dip2px(500));
        binding.closeIv.setOnClickListener(view -> dismiss());

        ReviewPhotoFailedReasonRecyclerAdapter reviewPhotoFailedReasonRecyclerAdapter = new ReviewPhotoFailedReasonRecyclerAdapter();
        binding.reasonRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The transparent dividers of dip2px(8) serve only as vertical gaps between reason rows.
        binding.reasonRv.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(Color.TRANSPARENT)
                        .size(CommonUtils.dip2px(8))
                        .build()
        );
        binding.reasonRv.setAdapter(reviewPhotoFailedReasonRecyclerAdapter);
        reviewPhotoFailedReasonRecyclerAdapter.setData(mFailedReasonVos);
        // This is the only place the consumer is passed on, so assigning mConsumer after this
        // point does not update the adapter.
        reviewPhotoFailedReasonRecyclerAdapter.setOnConsumer(mConsumer);
    }

    public void setOnConsumer(IntConsumer consumer) {
        mConsumer = consumer;
    }
}
