/*
 * Fans out Android activity lifecycle callbacks from one registered object to any number of
 * listeners. ZeusSDK.init registers the single shared instance on the application, and SDK parts
 * add their own callbacks through addActivityLifecycleListener. Each callback method walks the
 * list in the order the listeners were added. The list is copy-on-write, so a listener added while
 * a callback is being delivered does not disturb the loop in progress; it receives events from the
 * next callback on.
 */
package com.zeus.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered on the application by ZeusSDK.init; passes each activity callback on to every
 * listener the SDK's parts add.
 */
public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Built eagerly, and this exact object is what init registers, so listeners added before or
     * after init all hear events once registration has happened.
     */
    private static final ActivityLifecycleManager instance = new ActivityLifecycleManager();
    /**
     * Nothing here removes an entry, so a listener stays for the life of the process.
     */
    private final List<Application.ActivityLifecycleCallbacks> listeners = new CopyOnWriteArrayList<>();

    public static ActivityLifecycleManager getInstance() {
        return instance;
    }

    /**
     * Duplicates are kept, so a listener added twice gets every event twice.
     */
    public void addActivityLifecycleListener(Application.ActivityLifecycleCallbacks listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A listener that throws stops delivery to the listeners after it for this event.
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
