/*
 * Stops the exit dialog's countdown whenever the dialog is dismissed, so no queued tick runs
 * afterward. It keeps the dialog in a field because the callback receives only a DialogInterface.
 */
package com.zeus.core.ui.exit;

import android.content.DialogInterface;

import com.zeus.core.utils.LogUtils;

/**
 * Exit dialog prompt box closure listener
 */
class ExitDialogDismissListener implements DialogInterface.OnDismissListener {
    final ExitDialog dialog;

    ExitDialogDismissListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtils.d(ExitDialog.TAG, "[ExitGameDialog onDismiss] ");
        // Terminate the countdown
        this.dialog.cancelCountDown();
    }
}
