/*
 * Checks under Robolectric that init keeps the application as the context and reads the manifest
 * meta-data. The cases are a string channel, an int acid that comes back as its decimal text, a
 * boolean need-package flag, and an absent analytics channel that stays null.
 */
package com.zeus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZeusSDKTest {

    @Test
    public void initKeepsTheAppAndReadsTheManifestChannelSettings() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("zeus_channel", "xiaomi");
        // Stored as an int, so the assertion below shows that readMetaData turns a non-string
        // value into text through String.valueOf.
        metaData.putInt("zeus_acid", 513167);
        metaData.putBoolean("zeus_need_package", true);
        app.getApplicationInfo().metaData = metaData;

        ZeusSDK.getInstance().init(app);

        assertSame(app, ZeusSDK.getInstance().getContext());
        assertEquals("xiaomi", ZeusSDK.getInstance().getChannelName());
        assertEquals("513167", ZeusSDK.getInstance().getAcid());
        // No zeus_analytics_channel key was put, so readMetaData gives null, not a string.
        assertNull(ZeusSDK.getInstance().getAnalyticsChannelName());
        assertTrue(ZeusSDK.getInstance().isNeedPackage());
    }
}
