package com.zeus.core.api.base;

/**
 * Handed in by the game to receive a reward. The comment reward passes null as its data.
 */
public interface OnRewardCallback {
    void onReward(Object data);
}
