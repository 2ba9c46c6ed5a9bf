package com.telvorix.aidrawmerchant.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAuthAPIManager;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.utils.WXManager;

/**
 * The process-wide application: its instance and context, and what the screens need set up
 * before use (the BigImageView loader, the WeChat app id).
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        BigImageViewer.initialize(GlideImageLoader.with(this));
        WXManager.getInstance(this).registerWx();
    }

    public static BaseApplication getAppInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance.getApplicationContext();
    }

    /**
     * Ends the session on the server (fire-and-forget), forgets the logged-in distributor, and
     * brings MainActivity back, whose onNewIntent then shows the login page.
     */
    public static void doLogout() {
        DistributorAuthAPIManager.logout();
        PreferManager.logout();
        Intent intent = new Intent(sInstance, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        sInstance.startActivity(intent);
    }

    /**
     * The app is left: every screen still open is finished.
     */
    public void onExitByBackKey() {
        ActivityStackManager.getInstance().finishAllActivity();
    }
}
