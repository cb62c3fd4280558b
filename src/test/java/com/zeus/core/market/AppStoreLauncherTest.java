/*
 * Checks under Robolectric which intent AppStoreLauncher starts to open a store for the game,
 * reading each launched intent from the shadow application. With the channel's store not
 * installed, the first test gets a market search by app name with no target package. Once that
 * store is installed, the same call opens a details page for the package plus a channel suffix,
 * aimed at that store. The second test installs several stores and steps through the branches: an
 * empty name launches nothing, vivo adds a query parameter, and samsung targets an explicit
 * component with a web URL. The analytics channel, acid and need-package meta-data each change the
 * outcome.
 */
package com.zeus.core.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.zeus.core.ZeusSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStoreLauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launchStoreByChannelSearchesUntilTheStoreIsInstalled() {
        ZeusSDK.getInstance().init(app);

        AppStoreLauncher.launchStoreByChannel("Game", "com.foo.game", "xiaomi");
        Intent search = nextStarted();
        assertEquals("market://search?q=Game", search.getDataString());
        // Exactly FLAG_ACTIVITY_NEW_TASK and nothing else, which Android requires when an activity
        // is started from the application context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, search.getFlags());
        assertNull(search.getPackage());

        // Installing the xiaomi store package turns the identical call into a details page in that
        // store, with .mi appended to the package id.
        installStore("com.xiaomi.market");
        AppStoreLauncher.launchStoreByChannel("Game", "com.foo.game", "xiaomi");
        Intent details = nextStarted();
        assertEquals("market://details?id=com.foo.game.mi", details.getDataString());
        assertEquals("com.xiaomi.market", details.getPackage());
    }

    @Test
    public void openStoreDetailBranches() {
        // Every store the later branches target is installed first, so each case can reach its
        // details path.
        installStore("com.bbk.appstore");
        installStore("com.sec.android.app.samsungapps");
        installStore("com.taptap");
        installStore("com.smartisan.appstore");
        ZeusSDK.getInstance().init(app);

        // An empty app name starts no activity at all, not even the search.
        AppStoreLauncher.launchStoreByChannel("", "com.foo.game", "xiaomi");
        assertNull(shadowOf(app).getNextStartedActivity());

        AppStoreLauncher.launchStoreByChannel("Game", "com.foo.game", "vivo");
        assertEquals("market://details?id=com.foo.game.vivo&th_name=need_comment", nextStarted().getDataString());

        AppStoreLauncher.launchStoreByChannel("Game", "com.foo.game", "samsung");
        Intent samsung = nextStarted();
        assertEquals("com.sec.android.app.samsungapps.Main", samsung.getComponent().getClassName());
        assertEquals("http://www.samsungapps.com/appquery/appDetail.as?appId=com.foo.game.samsung", samsung.getDataString());

        // With taptap as the analytics channel, a call made for the xiaomi channel goes to the
        // taptap package, so the launcher reads ZeusSDK's settings.
        initWithMetaData("zeus_analytics_channel", "taptap");
        AppStoreLauncher.openStoreDetail("Game", "com.foo.game", "xiaomi", true);
        assertEquals("com.taptap", nextStarted().getPackage());

        // initWithMetaData replaces the whole bundle, so taptap no longer applies here; this acid
        // sends an m4399 call to the smartisan store.
        initWithMetaData("zeus_acid", "513170");
        AppStoreLauncher.openStoreDetail("Game", "com.foo.game", "m4399", true);
        assertEquals("com.smartisan.appstore", nextStarted().getPackage());

        initWithMetaData("zeus_need_package", "true");
        // With need_package set, the xiaomi call ends in the plain search with no target package.
        AppStoreLauncher.openStoreDetail("Game", "com.foo.game", "xiaomi", true);
        Intent needPackage = nextStarted();
        assertEquals("market://search?q=Game", needPackage.getDataString());
        assertNull(needPackage.getPackage());
    }

    /**
     * Registers a package with the shadow package manager, so the launcher sees that store as
     * installed.
     */
    private void installStore(String packageName) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
    }

    /**
     * Swaps in a one-entry bundle and reruns init, so settings from an earlier call do not carry
     * over.
     */
    private void initWithMetaData(String name, String value) {
        Bundle metaData = new Bundle();
        metaData.putString(name, value);
        app.getApplicationInfo().metaData = metaData;
        ZeusSDK.getInstance().init(app);
    }

    /**
     * Pops the next intent the application started, or null when none was started.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
