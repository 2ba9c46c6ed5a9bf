/*
 * A title-less dialog pinned to the top of the screen that shows a permission explanation text.
 * All of its setup happens in the constructor through init.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.utils.CommonUtils;

public class PermissionInstructionDialog extends Dialog {

    private String mPermissionDesc;

    public PermissionInstructionDialog(Context context, String permissionDesc) {
        // The dialog uses the Theme_Dialog_From_Top style resource.
        super(context, R.style.Theme_Dialog_From_Top);
        mPermissionDesc = permissionDesc;
        init();
    }

    /**
     * requestFeature has to run before setContentView, since Android rejects window features once
     * content has been added.
     */
    private void init() {
        // 强制宽度充满屏幕
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // The decor padding (24 dp sides, 60 dp top, no bottom) insets the full-width card from
        // the screen edges.
        window.getDecorView().setPadding(CommonUtils.dip2px(24), CommonUtils.dip2px(60), CommonUtils.dip2px(24), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
        setContentView(R.layout.dialog_permission_instruction);
        TextView titleTv = findViewById(R.id.title_tv);
        // The text is set once here; changing mPermissionDesc later has no effect on the view.
        titleTv.setText(mPermissionDesc);
    }
}
