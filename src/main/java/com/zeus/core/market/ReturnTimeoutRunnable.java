package com.zeus.core.market;

import com.zeus.core.utils.LogUtils;

/**
 * Runs 6 s after the jump to the store: a player still away from the game has earned the reward.
 */
class ReturnTimeoutRunnable implements Runnable {
    final CommentRewardManager manager;

    ReturnTimeoutRunnable(CommentRewardManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.awaitingReturn && !manager.resumed) {
            manager.rewarded = true;
            LogUtils.d(CommentRewardManager.TAG, "[comment reward earned] ");
        }
    }
}
