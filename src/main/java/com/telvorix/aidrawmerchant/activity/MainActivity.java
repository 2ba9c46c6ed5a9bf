/*
 * Puts either a home or a login fragment into one container, choosing by PreferManager.isLogin()
 * at first creation and on every new Intent, and switches to home when LoginFragment reports
 * success. Drawer state reported through onOpen decides whether the back key closes the drawer via
 * EventBus or counts toward a two-press exit. Every finish also notifies the application object.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.app.BaseApplication;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.databinding.ActivityMainBinding;
import com.telvorix.aidrawmerchant.eventbus.LoopBackEvent;
import com.telvorix.aidrawmerchant.fragment.HomeFragment;
import com.telvorix.aidrawmerchant.fragment.LoginFragment;
import com.telvorix.aidrawmerchant.utils.ToastManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds either the home or the login fragment in page_container, chosen by
 * PreferManager.isLogin(). It also tracks drawer state reported by HomeFragment.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements LoginFragment.OnLoginCallback, HomeFragment.OnDrawerOpenListener {

    public static void launch(Context context) {
        goToActivity(context, MainActivity.class);
    }

    /**
     * Assigned in onCreate before onNewIntent or onLogin can use it.
     */
    private FragmentManager fm;
    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always show
     * the toast.
     */
    private long mLastBackKeyTime = 0;

    private boolean isDrawerOpen = false;

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // 根据登录状态切换到首页或登录页
        FragmentTransaction ft = fm.beginTransaction();
        // replace swaps out whatever fragment is shown instead of stacking a second one in the
        // container.
        if (PreferManager.isLogin()) {
            ft.replace(R.id.page_container, new HomeFragment());
        } else {
            ft.replace(R.id.page_container, new LoginFragment());
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(true);
        // Passing 0, 0 disables the enter animation; finish does the same for the exit.
        overridePendingTransition(0, 0);
        fm = getSupportFragmentManager();
        // On recreation the fragment manager restores the previous fragment itself, so adding
        // another would put two in the container.
        if (savedInstanceState != null) return;
        FragmentTransaction ft = fm.beginTransaction();
        if (PreferManager.isLogin()) {
            ft.add(R.id.page_container, new HomeFragment());
        } else {
            //未登录
            ft.add(R.id.page_container, new LoginFragment());
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // A logged-out user leaves on the first back press, with no confirmation toast.
        if (!PreferManager.isLogin()) {
            finish();
            return;
        }
        if (isDrawerOpen) {
            // Back only posts a close request here; isDrawerOpen changes only when onOpen is
            // called.
            EventBus.getDefault().post(new LoopBackEvent(LoopBackEvent.TO_CLOSE_DRAWER_ACTION));
        } else if (System.currentTimeMillis() - mLastBackKeyTime > 2000) {
            mLastBackKeyTime = System.currentTimeMillis();
            ToastManager.showToast(this, R.string.press_again_to_exit_app);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        // Every finish, including the ones from onBackPressed, calls onExitByBackKey on the
        // application.
        BaseApplication.getAppInstance().onExitByBackKey();
    }

    @Override
    public void onLogin(boolean isSucc) {
        // A failed login leaves the login fragment in place.
        if (isSucc) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.page_container, new HomeFragment());
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onOpen(boolean isOpen) {
        isDrawerOpen = isOpen;
    }
}
