package com.zeus.core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The SDK's start: a game calls init once from its Application.onCreate.
 */
public class ZeusSDK {
    private static final ZeusSDK instance = new ZeusSDK();
    private Context context;
    private String channelName;
    private String analyticsChannelName;
    private String acid;
    private boolean needPackage;

    public static ZeusSDK getInstance() {
        return instance;
    }

    /**
     * Keeps the application, registers the activity callbacks once on it, and reads the channel
     * settings from the manifest's meta-data.
     */
    public void init(Application application) {
        context = application;
        application.unregisterActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
        application.registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
        Bundle metaData = application.getApplicationInfo().metaData;
        channelName = readMetaData(metaData, "zeus_channel");
        analyticsChannelName = readMetaData(metaData, "zeus_analytics_channel");
        acid = readMetaData(metaData, "zeus_acid");
        needPackage = Boolean.parseBoolean(readMetaData(metaData, "zeus_need_package"));
    }

    /**
     * A meta-data value as text, numbers included; null when absent
     */
    @SuppressWarnings("deprecation")
    private static String readMetaData(Bundle metaData, String name) {
        Object value = metaData == null ? null : metaData.get(name);
        return value == null ? null : String.valueOf(value);
    }

    public void runOnMainThread(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public Context getContext() {
        return context;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getAnalyticsChannelName() {
        return analyticsChannelName;
    }

    public String getAcid() {
        return acid;
    }

    public boolean isNeedPackage() {
        return needPackage;
    }
}
