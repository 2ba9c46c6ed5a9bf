package com.telvorix.aidrawmerchant.fragment.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.telvorix.aidrawmerchant.dialog.PermissionInstructionDialog;

/**
 * Fragment 基础父类简易模式遵循Google 的viewbinding 建议--------------------------------------------
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment{

    /**
     * 加载进度对话框
     */
    private ProgressDialog mWaiting;
    protected T binding;


    private PermissionInstructionDialog permissionInstructionDialog;
    /**
     * 是否第一次加载(从一个页面第一次进入另一个页面,算第一次加载)
     */
    protected boolean isFirstLoading=true;



    //---------------------------activity-------------------------------------------------------------


    /**
     * Inflates the view binding and initializes the root view.
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set before initView so subclasses can use it there. getViewBinding must not
        // return null, since getRoot is called on it.
        binding=getViewBinding(inflater,container);
        View view =binding.getRoot();
        initView(view);
        return view;
    }


    /**
     * Called when the fragment is destroyed; releases the view binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; binding is null from then on, so callbacks arriving later
        // must check it.
        binding=null;
    }

    //--------------------Permission----------------------------------------------------------

    protected static void requestPermission(ActivityResultLauncher<String> launcher, String permissionNames){
        // The launcher must come from registerForActivityResult; the grant result goes to its
        // callback.
        launcher.launch(permissionNames);
    }


    protected static void requestMultiplePermissions(ActivityResultLauncher<String[]> launcher, String[] permissionNames){
        launcher.launch(permissionNames);
    }



    /**
     * call to check whether async worker should quit
     *
     * @return true means async worker should quit
     */
    protected boolean shouldCancelAsyncWorker() {
        // True once the host activity is gone, finishing or destroyed. Async work should check
        // this before touching views.
        return getActivity() == null || getActivity().isFinishing()||getActivity().isDestroyed();
    }


    /**
     * to hide soft input if necessary
     */
    protected void hideSoftInput() {
        // Stays null if getActivity throws or the fragment is detached, and then nothing is
        // hidden.
        Activity activity = null;
        try {
            activity=  this.getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(activity!=null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Only hides when the input method is active and some view holds focus; that view's
            // window token names the window.
            if (manager.isActive() && activity.getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }


    /**
     * Needs an attached fragment, since getContext() returns null otherwise.
     */
    protected boolean checkPermission(String permission){
        return ContextCompat
           .checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    //---------------------abstract-------------------------------------------------------------

    /**
     * Called when fragment view is created, this method is used for implementing custom actions, such as Init views, etc。
     *
     * @param view fragment root view
     */
    protected abstract void initView(View view);

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);


    //    ----------------------------waiting---------------------------------------------------------------------

    /**
     * show progress dialog with message only
     */
    public void showWaiting(int stringRes) {
        showWaiting(getString(stringRes));
    }

    /**
     * show progress dialog with custom title and message
     */
    public void showWaiting(int titleRes, int msgRes) {
        showWaiting(getString(titleRes), getString(msgRes));
    }

    /**
     * show progress dialog with message only
     */
    public void showWaiting(String msg) {
        showWaiting(null, msg);
    }

    /**
     * show progress dialog with custom title and message
     */
    public void showWaiting(String title, String message) {
        // Defaults to cancelable, so the back key can close it.
        showWaiting(title, message,true);
    }

    /**
     * show progress dialog with custom title and message
     */
    public void showWaiting(String title, String message, boolean cancelable) {
        // The first call builds an indeterminate dialog. Later calls reuse it, reshowing it if it
        // was closed and updating title, message and cancelable.
        if (mWaiting == null) {
            mWaiting = ProgressDialog.show(getContext(), title, message, true, cancelable);
        } else {
            if (!mWaiting.isShowing()) {
                mWaiting.show();
            }
            mWaiting.setTitle(title);
            mWaiting.setMessage(message);
            mWaiting.setCancelable(cancelable);
        }
    }

    /**
     * stop showing progress dialog
     */
    public void stopWaiting() {
        // The reference is only cleared when the dialog is showing. One closed by the user stays
        // cached and is reused by the next showWaiting.
        if (mWaiting != null && mWaiting.isShowing()) {
            mWaiting.dismiss();
            mWaiting = null;
        }
    }


    public void showPermissionInstructionDialog(Context context, DialogInterface.OnShowListener onShowListener, String permissionList){
        // Any showing instruction dialog is dismissed first so only one is held at a time.
        cancelPermissionInstructionDialog();
        permissionInstructionDialog=new PermissionInstructionDialog(context,permissionList);
        permissionInstructionDialog.setOnShowListener(onShowListener);
        permissionInstructionDialog.show();
    }

    public void cancelPermissionInstructionDialog(){
        if(permissionInstructionDialog!=null && permissionInstructionDialog.isShowing()){
            permissionInstructionDialog.dismiss();
            permissionInstructionDialog=null;
        }
    }

}
