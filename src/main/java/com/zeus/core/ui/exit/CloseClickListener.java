/*
 * Passes a click on the exit dialog's close view to closeDialog, the same call the no button
 * makes.
 */
package com.zeus.core.ui.exit;

import android.view.View;

/**
 * Exit dialog close click listener
 */
class CloseClickListener implements View.OnClickListener {
    final ExitDialog dialog;

    CloseClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.closeDialog();
    }
}
