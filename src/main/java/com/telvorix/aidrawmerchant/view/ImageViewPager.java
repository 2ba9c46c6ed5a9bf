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
 * Does not page while the current picture is zoomed, so a drag pans the PhotoView instead. Also
 * swallows the "pointerIndex out of range" IllegalArgumentException that ViewPager throws when a
 * PhotoView page ends a multi-touch gesture.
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
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Pinch released with a stale pointer id.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
