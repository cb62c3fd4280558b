/*
 * Checks the exit dialog that ExitDialogController shows over an activity, using Robolectric's
 * paused main looper to step time. The dialog counts down once a second from 9 in its text and
 * closes itself at the end without ending the process. Its no and close views only close it, and
 * the controller hands back the same dialog object on each show. The yes view closes it and kills
 * the process, which ShadowProcess records, so the test process does not die.
 */
package com.zeus.core.ui.exit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogControllerTest {
    private Activity activity;
    private ExitDialogController controller;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The controller is built on the activity, and show passes the same activity again to
        // showDialog.
        controller = new ExitDialogController(activity);
    }

    @Test
    public void countsDownFromNineThenClosesWithoutExiting() {
        ExitDialog dialog = show();
        assertEquals("Exit the game? This closes in 9 s.", dialog.countDownView.getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Exit the game? This closes in 8 s.", dialog.countDownView.getText().toString());

        // Each tick is queued a second after the last one ran, so the ticks drift a little late.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(8500));
        // After 1 s plus 8.5 s the countdown has finished and closed the dialog, and the process
        // was not killed.
        assertFalse(dialog.isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void noAndCloseOnlyCloseTheReusedDialogAndYesExits() {
        ExitDialog dialog = show();
        click(dialog, "zeus_dialog_exit_no");
        assertFalse(dialog.isShowing());

        // The same object comes back, so the controller reshows one kept dialog rather than
        // building a new one.
        assertSame(dialog, show());
        click(dialog, "zeus_dialog_exit_close");
        assertFalse(dialog.isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        assertSame(dialog, show());
        // Yes is the only click here that ends in the process kill; no and close left it running.
        click(dialog, "zeus_dialog_exit_yes");
        assertFalse(dialog.isShowing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private ExitDialog show() {
        controller.showDialog(activity);
        // idle lets any work posted to the main looper run before the latest dialog is read and
        // checked as showing.
        shadowOf(getMainLooper()).idle();
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void click(ExitDialog dialog, String idName) {
        // Resolves the view id from its resource name in the app's package. If the id is renamed,
        // getIdentifier gives 0, findViewById returns null and the click throws.
        dialog.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName())).performClick();
    }
}
