/*
 * Drives the comment reward through a real activity lifecycle under Robolectric. jumpToStore
 * starts the store intent, pausing the game stands for the player leaving, and the paused main
 * looper's clock is moved past or short of the return timeout before resuming. A player away
 * longer than the timeout is rewarded once on return and not again on later resumes. A player back
 * early gets nothing, even after the timeout has run.
 */
package com.zeus.core.market;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.zeus.core.ZeusSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CommentRewardManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<Activity> game;
    /**
     * Counts callback invocations; each test gets a new instance, so the count starts at zero.
     */
    private int rewards;

    @Before
    public void startGame() {
        // The label makes the search read q=Game. init runs before the activity is built, so the
        // activity's pause and resume go through the registered lifecycle fan-out.
        app.getApplicationInfo().nonLocalizedLabel = "Game";
        ZeusSDK.getInstance().init(app);
        game = Robolectric.buildActivity(Activity.class).setup();
    }

    @Test
    public void playerWhoStaysInTheStoreIsRewardedOnceOnReturn() {
        CommentRewardManager.getInstance().jumpToStore(data -> rewards++);
        assertEquals("market://search?q=Game", shadowOf(app).getNextStartedActivity().getDataString());

        game.pause();
        // Seven seconds is past the 6 s timeout while the game is paused, so ReturnTimeoutRunnable
        // marks the reward earned.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        game.resume();
        // Resume only posts the reward to the main looper, so idle must run it before the count is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, rewards);

        // A second leave-and-return with no new jump gives nothing, because the first resume
        // cleared both flags.
        game.pause();
        game.resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, rewards);
    }

    @Test
    public void playerBackWithinTheTimeoutEarnsNothing() {
        CommentRewardManager.getInstance().jumpToStore(data -> rewards++);

        game.pause();
        // Two seconds is inside the timeout. Resuming clears awaitingReturn, so the timeout that
        // runs later finds nothing to reward.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        game.resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(0, rewards);
    }
}
