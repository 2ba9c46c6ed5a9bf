/*
 * Shows a brief full-screen launch view, then after 500 ms decides where to go. If the privacy
 * dialog still has to be shown, it waits for the user's choice; otherwise it routes at once.
 * Agreeing, or not needing the dialog, sends a logged-in user through getAccountInfo and anyone
 * else straight to MainActivity. Declining finishes the screen and exits the app, and the back key
 * is swallowed throughout.
 */
package com.telvorix.aidrawmerchant.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.app.BaseApplication;
import com.telvorix.aidrawmerchant.databinding.ActivitySplashBinding;
import com.telvorix.aidrawmerchant.dialog.PrivacyDialog;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAuthAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.ResponseCallBack;
import com.telvorix.aidrawmerchant.retrofit.response.LoginResponse;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    @Override
    protected ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar in immersive mode for the launch view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        overridePendingTransition(R.anim.fab_in, 0);
        // The 500 ms delay is posted to the main looper, so the dialog and the navigation run on
        // the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (PreferManager.getNeedPopPrivacyDialog()) {
                PrivacyDialog dialog = new PrivacyDialog();
                dialog.setOnPrivacyAgreeListener(agreed -> {
                    if (agreed) {
                        if (PreferManager.isLogin()) {
                            getAccountInfo();
                        } else {
                            goToMainPage();
                        }
                    } else {
                        // Declining the policy closes this screen and asks the application to exit
                        // instead of continuing.
                        finish();
                        BaseApplication.getAppInstance().onExitByBackKey();
                    }
                });
                dialog.show(getSupportFragmentManager(), "PrivacyDialog");
            } else {
                if (PreferManager.isLogin()) {
                    getAccountInfo();
                } else {
                    goToMainPage();
                }
            }
        }, 500L);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one in goToMainPage, plays the left-out exit animation.
        overridePendingTransition(0, R.anim.left_out_300);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key keeps the splash from being dismissed while the delay or the
            // dialog is pending.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getAccountInfo() {
        // Both outcomes lead to goToMainPage. The request only holds navigation until it
        // completes, and a failure does not block entry.
        DistributorAuthAPIManager.getAccountInfo(getClass().getSimpleName(), new ResponseCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse result) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                goToMainPage();
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                goToMainPage();
            }
        });
    }

    private void goToMainPage() {
        // Launches the main screen and then finishes, so the splash does not remain in the back
        // stack.
        MainActivity.launch(this);
        finish();
    }
}
