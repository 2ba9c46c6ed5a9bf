/*
 * Gives dialog fragments a shared setup. onCreate applies the app's dialog theme. onCreateView
 * asks the subclass for its view binding, stores it in binding, then passes the root view to init
 * before returning it. show adds the fragment through its own transaction.
 */
package com.telvorix.aidrawmerchant.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.telvorix.aidrawmerchant.R;

/**
 * 基础弹窗实现类，基类
 */
public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void init(View view);

    protected T binding;

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Committing with state loss lets the dialog be shown even after the host has saved its
        // state, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Theme_DialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        View view = binding.getRoot();
        // init runs only after binding is assigned, so subclasses can use binding inside it.
        init(view);
        return view;
    }
}
