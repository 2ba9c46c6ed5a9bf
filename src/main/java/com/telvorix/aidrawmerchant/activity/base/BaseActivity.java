/*
 * Common base for the app's screens. It inflates a ViewBinding supplied by the subclass, sets
 * enter and exit animations, lets content reach into the display cutout, and registers the
 * activity with ActivityStackManager from onCreate until onDestroy. onCreate reads intent extras
 * through getExtras before it calls getViewBinding, so subclasses can use those values when they
 * build their view. The class also tracks whether instance state has been saved, can swallow the
 * back key, forces a font scale of 1.0 for every resource lookup, and offers static helpers for
 * starting activities, launching permission requests and styling the status bar three ways.
 */
package com.telvorix.aidrawmerchant.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.ActivityStackManager;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Set in onCreate from getViewBinding and null before that, so subclasses read it only after
     * super.onCreate returns.
     */
    protected T binding;
    /**
     * True from onSaveInstanceState or onStop until the next onResume, so subclasses can tell when
     * the saved state may already be written.
     */
    protected boolean mActivityStateSaved;
    /**
     * Once disableBackKey sets this, nothing in this class clears it, so the back key stays
     * blocked for the life of the activity.
     */
    private boolean isDisableBackKey = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enter animation for this activity; finish sets the matching exit pair.
        overridePendingTransition(R.anim.right_in_300, R.anim.scale_out_300);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 允许内容延伸到短边的刘海区域
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Display cutout modes exist only from API 28 (P), so older devices keep the default
            // layout.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Runs before getViewBinding so values taken from extras are ready when the layout is
            // built; it is skipped when the intent carries no extras.
            getExtras(bundle);
        }
        binding = getViewBinding();
        setContentView(binding.getRoot());
        // Paired with removeActivity in onDestroy, so the stack manager holds only activities that
        // have not been destroyed.
        ActivityStackManager.getInstance().addActivity(this);
    }

    protected void getExtras(Bundle intentExtras) {

    }

    protected abstract T getViewBinding();

    @Override
    protected void onResume() {
        super.onResume();
        mActivityStateSaved = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mActivityStateSaved = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the scale-in and right-out pair replaces the default close
        // animation.
        this.overridePendingTransition(R.anim.scale_in_300, R.anim.right_out_300);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mActivityStateSaved = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isDisableBackKey) {
            // Returning true consumes the event, so super never sees it and the activity does not
            // close.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void disableBackKey() {
        this.isDisableBackKey = true;
    }

    protected static void requestPermission(ActivityResultLauncher<String> launcher, String requestPermission) {
        launcher.launch(requestPermission);
    }

    protected static void requestMultiplePermissions(ActivityResultLauncher<String[]> launcher, String[] requestPermission) {
        launcher.launch(requestPermission);
    }

    protected static void goToActivity(Context context, Class<? extends Activity> clazz) {
        goToActivity(context, clazz, null);
    }

    /**
     * A null class makes this a silent no-op. Each value in flags is OR-ed into the intent, so
     * passing FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP adds both. A caller starting from
     * a non-Activity context has to supply FLAG_ACTIVITY_NEW_TASK this way.
     */
    protected static void goToActivity(Context context, Class<? extends Activity> clazz, Bundle param, int... flags) {
        if (clazz == null) return;
        Intent intent = new Intent(context, clazz);
        if (param != null) intent.putExtras(param);
        for (int flag : flags) intent.addFlags(flag);
        context.startActivity(intent);
    }

    protected static void goToActivityForResult(Context context, Class<? extends Activity> clazz,
                                                ActivityResultLauncher<Intent> launcher) {
        goToActivityForResult(context, clazz, null, launcher);
    }

    /**
     * The context only serves to build the explicit intent; the launcher starts it and delivers
     * the result to the callback registered with that launcher.
     */
    protected static void goToActivityForResult(Context context, Class<? extends Activity> clazz, Bundle param,
                                                ActivityResultLauncher<Intent> launcher) {
        if (clazz == null) return;
        Intent intent = new Intent(context, clazz);
        if (param != null) intent.putExtras(param);
        launcher.launch(intent);
    }


    public void setTranslucentStatusBar(boolean lightStatusBar) {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Existing system UI flags are kept, and LAYOUT_STABLE plus LAYOUT_FULLSCREEN are added so
        // content draws beneath the status bar.
        int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (lightStatusBar) {
            // A light status bar asks for dark icons over light content; the else branch removes
            // that flag.
            option = option | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            option = option & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        int flag = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        int bits = ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Clears FLAG_TRANSLUCENT_STATUS and sets FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the
        // window needs before setStatusBarColor has any effect.
        int newState = (attributes.flags & bits) | flag;
        int color = ContextCompat.getColor(this, R.color.black_a30);
        // Window attributes are written only when the visibility flags, the bar color or the
        // window flags differ from what is already applied, so repeated calls with the same
        // argument change nothing.
        if (option != decorView.getSystemUiVisibility() || color != window.getStatusBarColor() || newState != attributes.flags) {
            decorView.setSystemUiVisibility(option);
            attributes.flags = newState;
            window.setAttributes(attributes);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Same steps as setTranslucentStatusBar, but with a fully transparent bar color instead of the
     * black_a30 tint.
     */
    public void setTransparentStatusBar(boolean lightStatusBar) {
        int color = ContextCompat.getColor(this, R.color.transparent);
        Window window = getWindow();
        View decorView = window.getDecorView();
        int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (lightStatusBar) {
            option = option | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            option = option & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        int flag = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        int bits = ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        int newState = (attributes.flags & bits) | flag;
        if (option != decorView.getSystemUiVisibility() || color != window.getStatusBarColor() || newState != attributes.flags) {
            decorView.setSystemUiVisibility(option);
            attributes.flags = newState;
            window.setAttributes(attributes);
            window.setStatusBarColor(color);
        }
    }

    /**
     * color is a color resource id resolved through ContextCompat, not an ARGB value. Unlike the
     * two methods above, this adds no layout-fullscreen flags and applies its changes on every
     * call.
     */
    public void setStatusBarColor(boolean isBlackText, int color) {
        Window window = getWindow();
        final int systemUi = window.getDecorView().getSystemUiVisibility();
        final int newUi = isBlackText ? systemUi | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR :
                systemUi & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(newUi);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, color));
    }

    protected boolean shouldCancelAsyncWorker() {
        // True once finish has been called or the activity is destroyed, so async work that
        // completes later can check this before touching views.
        return isFinishing() || isDestroyed();
    }

    protected void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so with no focus there is nothing to hide
        // and the call does nothing.
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is swapped before the activity uses it, so every resource lookup in
        // this activity sees the adjusted configuration.
        super.attachBaseContext(getConfigurationContext(newBase));
    }

    private static Context getConfigurationContext(Context context) {
        final Resources resources = context.getResources();
        final Configuration configuration = resources.getConfiguration();
        // Fixed at 1.0 so text size ignores the system font-size setting. The Configuration taken
        // from the incoming context is edited directly, and the new context is then created from
        // it.
        configuration.fontScale = 1.0f;
        return context.createConfigurationContext(configuration);
    }
}
