/*
 * A LinearLayout whose measured height never exceeds maxHeight, which comes from XML or defaults
 * to 496dp. The cap is applied in onMeasure by narrowing the height spec before normal linear
 * measuring.
 */
package com.telvorix.aidrawmerchant.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.utils.CommonUtils;

public class MaxHeightLinearLayout extends LinearLayout {
    private int maxHeight;
    public MaxHeightLinearLayout(Context context) {
        this(context,null);
    }

    public MaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode())
            return;
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout);
            try {
                maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightLinearLayout_maxHeight, CommonUtils.dip2px(496));
            } finally {
                a.recycle();
            }
        } else {
            maxHeight = CommonUtils.dip2px(496);
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // The new cap takes effect on the next measure pass.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An unbounded parent (UNSPECIFIED) offers no size, so the cap itself becomes the bound.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightMode = MeasureSpec.AT_MOST;
            heightSize = maxHeight;
        }
        // Keeps the parent's mode and lowers only the size. With a cap of 496, EXACTLY 800 becomes
        // EXACTLY 496, while AT_MOST 300 is unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), heightMode));
    }
}
