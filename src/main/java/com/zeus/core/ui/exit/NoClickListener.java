/*
 * Passes a click on the exit dialog's no button to closeDialog, so declining only closes the
 * dialog, as the close view does.
 */
package com.zeus.core.ui.exit;

import android.view.View;

/**
 * Exit dialog no click listener
 */
class NoClickListener implements View.OnClickListener {
    final ExitDialog dialog;

    NoClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.closeDialog();
    }
}
