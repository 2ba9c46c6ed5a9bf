package com.telvorix.aidrawmerchant.app;

/**
 * Fired when the user confirms the information shown in a confirm dialog.
 */
public interface OnInformationConfirmCallback {
    void onConfirm();
}
