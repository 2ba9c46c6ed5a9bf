/*
 * Inflates a title bar layout into this FrameLayout and configures it from XML attributes: title
 * text, title colour resource, back icon resource, and whether the bar sits below the status bar.
 * The constructor first fills the fields, then init applies them to the inflated views, so the
 * fields must be set before init runs. After construction, setTitle and setOnBackClickListener act
 * directly on the views inflated there.
 */
package com.telvorix.aidrawmerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.databinding.ViewCommonToolbarBinding;
import com.telvorix.aidrawmerchant.utils.CommonUtils;

/**
 * 通用标题栏
 * 处理状态栏
 * 标题文字、标题颜色、返回图标，支持自定义
 */
public class CommonToolbar extends FrameLayout {

    /**
     * 标题文字
     */
    private String mTitleText;
    /**
     * 返回按钮图标
     */
    private int mBackIconDrawableId;
    /**
     * 标题字体颜色
     */
    private int mTitleTextColorId;
    /**
     * 是否为沉浸式
     */
    private boolean isImmersive;

    /**
     * Set in init, which the constructor calls, so the public setters can use it right after
     * construction.
     */
    private ViewCommonToolbarBinding binding;

    public CommonToolbar(@NonNull Context context) {
        this(context, null);
    }

    public CommonToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (null != attrs) {
            // No default style attribute or style resource is given, so only the XML tag and theme
            // supply values; unset ones fall back to the defaults in each get call.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonToolbar, 0, 0);
            try {
                isImmersive = typedArray.getBoolean(R.styleable.CommonToolbar_is_immersive, true);
                mBackIconDrawableId = typedArray.getResourceId(R.styleable.CommonToolbar_icon_back, R.drawable.common_back_black_16);
                mTitleTextColorId = typedArray.getResourceId(R.styleable.CommonToolbar_title_color, R.color.C_333333);
                mTitleText = typedArray.getString(R.styleable.CommonToolbar_title_text);
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                typedArray.recycle();
            }
        } else {
            // Views created in code get the same defaults as the XML path, and mTitleText stays
            // null, so init sets no title text.
            mBackIconDrawableId = R.drawable.common_back_black_16;
            mTitleTextColorId = R.color.C_333333;
            isImmersive = true;
        }

        init(context);
    }

    private void init(Context context) {
        binding = ViewCommonToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        if (isImmersive) {
            // 沉浸式时让出状态栏高度
            ((MarginLayoutParams) binding.container.getLayoutParams()).topMargin = CommonUtils.getStatusBarHeight(context);
        }
        // A null or empty title leaves titleTv's text untouched.
        if (!TextUtils.isEmpty(mTitleText)) {
            binding.titleTv.setText(mTitleText);
        }
        binding.backIv.setImageResource(mBackIconDrawableId);
        // mTitleTextColorId is a colour resource id, resolved to a colour value here.
        binding.titleTv.setTextColor(ContextCompat.getColor(context, mTitleTextColorId));
    }

    public void setTitle(String title) {
        this.binding.titleTv.setText(title);
    }

    public void setOnBackClickListener(OnClickListener onClickListener) {
        this.binding.backIv.setOnClickListener(onClickListener);
    }

}
