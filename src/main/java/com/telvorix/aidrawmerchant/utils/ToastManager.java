/*
 * Shows toasts with custom inflated layouts centred vertically on screen: one for plain text and
 * one for a result with an icon. Each call inflates a new view and builds a new Toast.
 */
package com.telvorix.aidrawmerchant.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvorix.aidrawmerchant.R;

public class ToastManager {


    /**
     * Short-duration shortcut to the three-argument method.
     */
    public static void showToast(Context context, String tipStr) {
        showToast(context, tipStr, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int tipStringRes) {
        // Resolves the string resource first; an empty resolved string shows nothing.
        showToast(context, context.getString(tipStringRes), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String tipStr, int duration) {
        // Null or empty text is dropped silently, so callers can pass optional messages.
        if (TextUtils.isEmpty(tipStr)) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_normal_custom_toast, null);
        TextView textView = view.findViewById(R.id.content_tv);
        textView.setText(tipStr);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Unlike showToast there is no empty-text check, and the toast's default duration is used.
     * When isSuccess is false, the image view keeps whatever the layout defines.
     */
    public static void showResultToast(Context context, boolean isSuccess, String tipStr) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_result_custom_toast, null);
        ImageView imageView = view.findViewById(R.id.result_iv);
        TextView textView = view.findViewById(R.id.result_tv);
        if (isSuccess) {
            imageView.setImageResource(R.drawable.icon_tjchenggong_36);
        }

        textView.setText(tipStr);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(view);
        toast.show();
    }
}
