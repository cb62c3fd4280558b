/*
 * Keeps manager.resumed in step with whether a game activity is in the foreground, which
 * ReturnTimeoutRunnable reads to tell if the player stayed away. On the first resume after a store
 * jump it clears awaitingReturn. If the timeout has marked the reward earned, it clears that flag
 * and posts a CommentRewardRunnable to the main thread, so a reward fires once per jump.
 */
package com.zeus.core.market;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zeus.core.ZeusSDK;

/**
 * Follows whether an activity of the game is resumed, and delivers the earned comment reward when
 * the player comes back from the store.
 */
class CommentLifecycleListener implements Application.ActivityLifecycleCallbacks {
    final CommentRewardManager manager;

    CommentLifecycleListener(CommentRewardManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        manager.resumed = true;
        // Any resume ends the wait, earned or not, so a player back early finds awaitingReturn
        // false when the timeout runs.
        if (manager.awaitingReturn) {
            manager.awaitingReturn = false;
            if (manager.rewarded) {
                manager.rewarded = false;
                ZeusSDK.getInstance().runOnMainThread(new CommentRewardRunnable(this), 0);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        manager.resumed = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
