/*
 * Keeps one app-wide SharedPreferences file, opened lazily in private mode from the application
 * context, behind static typed getters and setters keyed by string. Callers in the same package or
 * subclasses read and write through these helpers. Each write opens a fresh editor and commits it
 * with apply, so the new value is readable at once while the disk write happens in the background.
 */
package com.telvorix.aidrawmerchant.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvorix.aidrawmerchant.app.BaseApplication;

public class BasePreferHelper {

    /**
     * Cached after the first call to getSharedPreferences and shared by every accessor below.
     */
    private static SharedPreferences mSharedPreferences;

    private static String sPrefName = "telvorix_aidraw_merchant";

    /**
     * Synchronized so that threads racing on first use open the file only once; relies on
     * BaseApplication.getContext() being available by the first call.
     */
    private synchronized static SharedPreferences getSharedPreferences() {
        if (mSharedPreferences == null) {
            mSharedPreferences = BaseApplication.getContext().getSharedPreferences(sPrefName, Context.MODE_PRIVATE);
        }

        return mSharedPreferences;
    }

    protected static boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    protected static float getFloat(String key, float defValue) {
        return getSharedPreferences().getFloat(key, defValue);
    }

    protected static int getInt(String key, int defValue) {
        return getSharedPreferences().getInt(key, defValue);
    }

    protected static long getLong(String key, long defValue) {
        return getSharedPreferences().getLong(key, defValue);
    }

    protected static String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    protected static void putBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    protected static void putFloat(String key, float value) {
        getSharedPreferences().edit().putFloat(key, value).apply();
    }

    protected static void putInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    /**
     * The boxed Long is unboxed when passed to putLong, so a null value throws
     * NullPointerException instead of removing the key.
     */
    protected static void putLong(String key, Long value) {
        getSharedPreferences().edit().putLong(key, value).apply();
    }

    protected static void putString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        getSharedPreferences().edit().remove(key).apply();
    }

    /**
     * Wipes every key in the file, including the login, token and flag entries stored by
     * PreferManager.
     */
    public static void clear() {
        getSharedPreferences().edit().clear().apply();
    }

}
