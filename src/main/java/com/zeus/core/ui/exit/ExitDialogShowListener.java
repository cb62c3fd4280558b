/*
 * Starts the exit dialog's countdown when the dialog appears. It resets the text to the starting
 * number and queues the next lower one, and does nothing if the countdown view was not bound.
 */
package com.zeus.core.ui.exit;

import android.content.DialogInterface;

import com.zeus.core.utils.LogUtils;

/**
 * Exit dialog display listener
 */
class ExitDialogShowListener implements DialogInterface.OnShowListener {
    final ExitDialog dialog;

    ExitDialogShowListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        LogUtils.d(ExitDialog.TAG, "[ExitGameDialog onShow] ");
        // Initiate the countdown
        if (this.dialog.countDownView != null) {
            this.dialog.countDownView.setText(String.format(this.dialog.countDownFormat, ExitDialog.COUNT_DOWN));
            this.dialog.scheduleCountDown(ExitDialog.COUNT_DOWN - 1);
        }
    }
}
