/*
 * A dialog for leaving the app that closes itself after a visible countdown. Its layout, string
 * and view ids are resolved by name at runtime in onCreate, and the yes, no and close views get
 * click listeners that hold this dialog. On show, a listener writes the starting number and begins
 * a chain of delayed messages on CountDownHandler; each tick updates the text and schedules the
 * next. On dismiss, another listener removes pending messages so the chain stops. dismissAndExit
 * closes the dialog before asking AppUtils to exit the app.
 */
package com.zeus.core.ui.exit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zeus.core.ui.dialog.BaseDialog;
import com.zeus.core.utils.AppUtils;

public class ExitDialog extends BaseDialog {
    static final String TAG = "com.zeus.core.ui.exit.ExitDialog";
    /**
     * The first number shown. onShow displays 9 and queues 8, one tick follows each second, and
     * the tick that shows 0 closes the dialog, about nine seconds after it appears.
     */
    static final int COUNT_DOWN = 9;
    private static final int COUNT_DOWN_SIGNAL = 1001;
    TextView countDownView;
    String countDownFormat;
    private Handler handler;

    public ExitDialog(Context context) {
        this(context, true);
    }

    public ExitDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        setCanceledOnTouchOutside(cancelable);
        handler = new CountDownHandler();
        setOnShowListener(new ExitDialogShowListener(this));
        setOnDismissListener(new ExitDialogDismissListener(this));
    }

    /**
     * Queues the next number one second ahead. The number travels in message.obj as a boxed
     * Integer, which handleMessage unboxes.
     */
    void scheduleCountDown(int number) {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = COUNT_DOWN_SIGNAL;
            message.obj = number;
            handler.sendMessageDelayed(message, 1000);
        }
    }

    private void bindViews(Context context) {
        // Runs after setContentView in onCreate, because findViewById needs the inflated content.
        // Every format call in this class passes one integer into this string.
        countDownFormat = context.getResources().getString(context.getResources().getIdentifier("zeus_exit_count_down", "string", context.getPackageName()));
        countDownView = findViewById(context.getResources().getIdentifier("zeus_dialog_exit_count_down", "id", context.getPackageName()));
        countDownView.setText(String.format(countDownFormat, COUNT_DOWN));
        View closeView = findViewById(context.getResources().getIdentifier("zeus_dialog_exit_close", "id", context.getPackageName()));
        closeView.setOnClickListener(new CloseClickListener(this));
        View yesView = findViewById(context.getResources().getIdentifier("zeus_dialog_exit_yes", "id", context.getPackageName()));
        View noView = findViewById(context.getResources().getIdentifier("zeus_dialog_exit_no", "id", context.getPackageName()));
        yesView.setOnClickListener(new YesClickListener(this));
        noView.setOnClickListener(new NoClickListener(this));
    }

    final void closeDialog() {
        dismiss();
    }

    final void dismissAndExit() {
        closeDialog();
        AppUtils.exitApp();
    }

    /**
     * Removes every pending message and callback on this handler, so a queued tick cannot reach
     * closeDialog after the dialog is gone.
     */
    final void cancelCountDown() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Landscape: height is 60% of screen height and width is 1.5 times that, so a
            // 1080-pixel-high screen gives 972 by 648.
            if (isLandscape) {
                int baseSize = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6d);
                layoutParams.width = baseSize * 3 / 2;
                layoutParams.height = baseSize;
            } else {
                // Portrait: width is 85% of screen width and height is two thirds of that, so a
                // 1080-pixel-wide screen gives 918 by 612.
                layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85d);
                layoutParams.height = layoutParams.width * 2 / 3;
            }
            window.setAttributes(layoutParams);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(context.getResources().getIdentifier("zeus_dialog_exit", "layout", context.getPackageName()), null, false));
        bindViews(context);
    }

    /**
     * Countdown processing class
     */
    public class CountDownHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            // Shows count, then queues count - 1, or closes the dialog at 0. The dismiss listener
            // then cancels anything still queued.
            if (message.what == COUNT_DOWN_SIGNAL) {
                int count = (int) message.obj;
                if (countDownView != null) {
                    countDownView.setText(String.format(countDownFormat, count));
                }
                if (count > 0) {
                    scheduleCountDown(count - 1);
                } else {
                    closeDialog();
                }
            }
        }
    }
}
