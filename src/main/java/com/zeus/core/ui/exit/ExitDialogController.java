/*
 * Shows one exit dialog per controller, preferring the Activity passed to the constructor while it
 * is still referenced. showDialog builds the dialog on first use. It rebuilds the dialog only when
 * the stored mode differs from getDialogType, which always returns 0, so one ExitDialog is created
 * and then reused.
 */
package com.zeus.core.ui.exit;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

public class ExitDialogController {
    private WeakReference<Activity> activityRef;
    private Dialog dialog;
    private int mode = 0;

    public ExitDialogController(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private int getDialogType() {
        return 0;
    }

    private void createDialog(Activity activity, int modeType) {
        // A null or finishing activity creates nothing, so dialog stays null and showDialog shows
        // nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.mode = modeType;
        switch (modeType) {
            case 1:
                break;
            case 0:
            default:
                dialog = new ExitDialog(activity);
                break;
        }
    }

    public void showDialog(Activity activity) {
        if (activityRef != null && activityRef.get() != null) {
            // Prefer the activity this controller was created with
            activity = activityRef.get();
        }

        if (this.dialog == null) {
            createDialog(activity, getDialogType());
        } else {
            if (mode != getDialogType()) {
                this.dialog.cancel();
                this.dialog = null;
                createDialog(activity, getDialogType());
            }
        }
        if (this.dialog != null) {
            // Skips show when the dialog is already on screen.
            if (!this.dialog.isShowing()) {
                this.dialog.show();
            }
        }
    }
}
