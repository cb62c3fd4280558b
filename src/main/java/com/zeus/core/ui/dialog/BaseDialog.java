package com.zeus.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Window;

/**
 * A dialog without a title bar that knows the orientation it was built in.
 */
public class BaseDialog extends Dialog {
    protected Context context;
    protected boolean isLandscape;

    public BaseDialog(Context context, boolean cancelable) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
