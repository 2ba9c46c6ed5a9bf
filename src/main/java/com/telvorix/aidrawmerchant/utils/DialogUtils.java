/*
 * Builds an AppCompat alert dialog in the app's dialog style with a title, a message and two
 * buttons.
 */
package com.telvorix.aidrawmerchant.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.telvorix.aidrawmerchant.R;

public class DialogUtils {

    public static AlertDialog createBtnDialog(Context context, String title, String msg,
                                              String positive, String nagative, DialogInterface.OnClickListener l) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(msg);
        // Both buttons share one listener, which tells them apart by its which argument
        // (BUTTON_POSITIVE or BUTTON_NEGATIVE). The dialog is created but not shown.
        builder.setPositiveButton(positive,l);
        builder.setNegativeButton(nagative,l);
        return builder.create();
    }
}
