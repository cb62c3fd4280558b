/*
 * Logs each event's type and name at debug level through one shared instance, and does nothing
 * else with the event.
 */
package com.zeus.core;

import com.zeus.core.utils.LogUtils;

/**
 * Reports the SDK's events to the log.
 */
public class ZeusEventManager {
    private static final String TAG = "com.zeus.core.ZeusEventManager";
    private static final ZeusEventManager instance = new ZeusEventManager();

    public static ZeusEventManager getInstance() {
        return instance;
    }

    public void onEvent(int type, String name) {
        LogUtils.d(TAG, "[event] type=" + type + ", name=" + name);
    }
}
