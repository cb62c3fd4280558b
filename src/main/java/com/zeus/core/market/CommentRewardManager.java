package com.zeus.core.market;

import com.zeus.core.ActivityLifecycleManager;
import com.zeus.core.ZeusEventManager;
import com.zeus.core.ZeusSDK;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.utils.AppUtils;
import com.zeus.core.utils.LogUtils;

/**
 * Comment reward management
 */
public class CommentRewardManager {
    public static final String TAG = "com.zeus.core.market.CommentRewardManager";
    private static CommentRewardManager instance;
    boolean resumed = false;
    // set when the user is sent to the app store
    boolean awaitingReturn = false;
    boolean rewarded = false;
    OnRewardCallback rewardCallback;

    private CommentRewardManager() {
        registerLifecycleListener();
    }

    /**
     * The private constructor runs once per created instance. Each one registers a lifecycle
     * listener.
     */
    public static CommentRewardManager getInstance() {
        if (instance == null) {
            synchronized (CommentRewardManager.class) {
                if (instance == null) {
                    instance = new CommentRewardManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registered Life Cycle Monitoring
     */
    private void registerLifecycleListener() {
        ActivityLifecycleManager.getInstance().addActivityLifecycleListener(new CommentLifecycleListener(this));
    }

    /**
     * Jump to the channel app store for a comment reward
     */
    public void jumpToStore(OnRewardCallback callback) {
        // Mark the pending return and keep the callback for the reward
        this.awaitingReturn = true;
        // A second call before delivery replaces the earlier callback, so only the latest one can
        // be rewarded.
        this.rewardCallback = callback;
        LogUtils.d(TAG, "[Jump to channel app store] ");
        // This is queued 6000 ms ahead, before the store is opened. It still runs when opening the
        // store fails and is only logged.
        ZeusSDK.getInstance().runOnMainThread(new ReturnTimeoutRunnable(this), 6000);
        ZeusEventManager.getInstance().onEvent(7, "gotoMarket");
        // Passes the app's own package name rather than a channel-suffixed one, with prefShopList
        // set to true.
        AppStoreLauncher.openStoreDetail(AppUtils.getAppName(ZeusSDK.getInstance().getContext()), ZeusSDK.getInstance().getContext().getPackageName(), ZeusSDK.getInstance().getChannelName(), true);
    }
}
