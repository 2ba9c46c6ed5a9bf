/*
 * Device and storage helpers. They convert between dp and px using the application's display
 * density, cache the window size, read the status bar height and the device model, and build
 * image-cache and file-folder paths. Those paths prefer external app storage and fall back to
 * internal storage. The window size is kept in static fields after the first measurement, so later
 * calls reuse it whatever activity is passed.
 */
package com.telvorix.aidrawmerchant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;

import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import com.telvorix.aidrawmerchant.app.BaseApplication;

import java.io.File;

public class CommonUtils {

    //屏幕宽度
    private static int mScreenWidth = -1;
    //屏幕高度
    private static int mScreenHeight = -1;

    /**
     * Convert dip 2 px
     */
    public static int dip2px(float dip) {
        float scale = BaseApplication.getAppInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5 + 0.5, which gives 28px.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * The value of a boxed number, 0 when it is null.
     */
    public static int parseInteger(Integer value) {
        return value == null ? 0 : value;
    }

    public static int px2dip(float px) {
        float scale = BaseApplication.getAppInstance().getResources().getDisplayMetrics().density;
        // Same rounding the other way: 28px at density 2.75 is about 10.18 + 0.5, which gives
        // 10dp.
        return (int) (px / scale + 0.5f);
    }

    /**
     * 获取当前显示屏幕宽高
     */
    public static int[] getScreenDisplayMetrics(Activity activity) {
        // The -1 starting values fail this test, so the first call measures; every later call
        // returns the cached pair, even after rotation or resizing.
        if (mScreenWidth > 0 && mScreenHeight > 0) {
            return new int[]{mScreenWidth, mScreenHeight};
        }

        // Jetpack WindowManager computes the current window bounds of the given activity.
        WindowMetrics wm = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity);
        Rect rect = wm.getBounds();

        mScreenWidth = rect.width();
        mScreenHeight = rect.height();

        return new int[]{mScreenWidth, mScreenHeight};
    }


    /**
     * 获取手机状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework dimension by name; 0 means it was not found, and the height then
        // stays 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * 获取手机名
     */
    public static String getMobileName() {
        return Build.MODEL;
    }

    /**
     * Glide缓存目录
     */
    public static String getImageCacheDir() {
        // The path always ends in "/glide/". It uses the external cache folder when storage is
        // mounted and getExternalCacheDir is non-null, otherwise the internal cache folder. The
        // folder is not created here.
        String cacheDir;
        if (hasExternalStorage()) {
            File dir = BaseApplication.getAppInstance().getExternalCacheDir();
            if (dir != null) {
                cacheDir = dir.getPath() + "/glide/";
            } else {
                cacheDir = BaseApplication.getAppInstance().getCacheDir().getPath() + "/glide/";
            }
        } else {
            cacheDir = BaseApplication.getAppInstance().getCacheDir().getPath() + "/glide/";
        }
        return cacheDir;
    }

    public static boolean hasExternalStorage() {
        // True only for the fully mounted state; a read-only mount counts as no external storage.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Same external-then-internal fallback as getImageCacheDir; the internal fallback is built as
     * filesDir + "/" + dirType and is not created here.
     */
    public static String getFileDir(String dirType) {
        String path = null;
        if (hasExternalStorage()) {
            File externalFilesDir = BaseApplication.getAppInstance().getExternalFilesDir(dirType);
            if (externalFilesDir != null) {
                path = externalFilesDir.getPath();
            }
            else {
                path = BaseApplication.getAppInstance().getFilesDir().getPath() + "/" + dirType;
            }
        }
        else {
            path = BaseApplication.getAppInstance().getFilesDir().getPath() + "/" + dirType;
        }
        return path;
    }
}
