/*
 * Delivers a pending comment reward once. If the manager, reached through the listener, still
 * holds a callback, that callback gets onReward(null) and is then cleared, so later runs reward
 * nothing.
 */
package com.zeus.core.market;

import com.zeus.core.utils.LogUtils;

class CommentRewardRunnable implements Runnable {
    final CommentLifecycleListener listener;

    CommentRewardRunnable(CommentLifecycleListener lifecycleListener) {
        listener = lifecycleListener;
    }

    @Override
    public void run() {
        // Deliver the comment reward once, then drop the callback
        if (listener.manager.rewardCallback != null) {
            listener.manager.rewardCallback.onReward(null);
            listener.manager.rewardCallback = null;
        }
        LogUtils.d(CommentRewardManager.TAG, "[comment reward] ");
    }
}
