package com.telvorix.aidrawmerchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.telvorix.aidrawmerchant.adapter.ImagePagerAdapter;

/**
 * 图片浏览用的ViewPager
 * Does not page while the current picture is zoomed, so a drag pans the PhotoView instead.
 */
public class ImageViewPager extends ViewPager {

    public ImageViewPager(@NonNull Context context) {
        super(context);
    }

    public ImageViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A zoomed page keeps every gesture for itself until it is back at scale 1.0.
        if (getAdapter() instanceof ImagePagerAdapter && ((ImagePagerAdapter) getAdapter()).isCurrentScaling()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
