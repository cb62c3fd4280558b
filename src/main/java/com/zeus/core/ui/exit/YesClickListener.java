/*
 * Passes a click on the yes button to dismissAndExit, the one listener of these three that leads
 * to the process ending.
 */
package com.zeus.core.ui.exit;

import android.view.View;

/**
 * Exit dialog yes click listener
 */
class YesClickListener implements View.OnClickListener {
    final ExitDialog dialog;

    YesClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissAndExit();
    }
}
