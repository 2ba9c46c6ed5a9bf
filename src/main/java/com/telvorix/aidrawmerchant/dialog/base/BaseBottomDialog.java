package com.telvorix.aidrawmerchant.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvorix.aidrawmerchant.R;

/**
 * 底部弹窗基类：宽度充满屏幕，从底部滑入
 * The content view is built in onCreate, i.e. on the first show(), so fields a subclass assigns
 * after super(context) are already set when getViewBinding and initView run.
 */
public abstract class BaseBottomDialog<T extends ViewBinding> extends Dialog {

    protected T binding;

    public BaseBottomDialog(@NonNull Context context) {
        super(context, R.style.Theme_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = getViewBinding();
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            // No decor padding, so the content really spans the whole screen width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.MyDialogAnimation);
        }
        // binding is set and attached before initView, so subclasses can use it there and in
        // onStart.
        initView();
    }

    /**
     * Creates the binding shown as the dialog's content. Called once, from onCreate.
     */
    protected abstract T getViewBinding();

    /**
     * Sets up the views of binding. Called once, right after the content view is set.
     */
    protected abstract void initView();
}
