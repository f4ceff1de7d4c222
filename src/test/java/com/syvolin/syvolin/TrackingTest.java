/*
 * Checks against the local backend that a first launch posts the device's install source once,
 * that a later launch posts an open instead, and that both go over HTTPS.
 */
package com.syvolin.syvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.syvolin.syvolin.utils.AppInstallInfo;
import com.syvolin.syvolin.utils.ErrorLogger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    /**
     * JUnit makes a new instance per test, so this holds the static flag's value from before the
     * test; it is restored after the test so the flag never leaks into another.
     */
    private final boolean trackingWas = AppInstallInfo.trackingEnabled;

    @After
    public void resetTracking() {
        AppInstallInfo.trackingEnabled = trackingWas;
    }

    /** Posts to the tracking path for the device; the reply counts this post too. */
    private static int count(String path, String deviceId) throws Exception {
        // The reply counts this post as well, so each result is one more than the app's own posts:
        // 2 after one install post.
        return BackendCalls.post("https://tracking.example/a/" + path,
                "installSourceMaster.deviceId=" + deviceId).getInt("count");
    }

    @Test
    public void firstLaunchTracksTheInstallAndLaterLaunchesTheOpens() throws Exception {
        TestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // A fresh ANDROID_ID per run keys the backend's counters to a device no earlier run used.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                "device" + System.nanoTime());
        String id = ErrorLogger.getDeviceId(app);
        AppInstallInfo.trackingEnabled = true;
        assertTrue(((SyvoLin) app).isFirstInstall());

        Robolectric.buildActivity(SyvoLinMain.class).setup();
        TestSupport.awaitBackgroundTasks();
        assertFalse(((SyvoLin) app).isFirstInstall());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("IS_FIRST_INSTALL", true));
        assertEquals(2, count("trackDeviceInstalledSource", id));

        Robolectric.buildActivity(SyvoLinMain.class).setup();
        TestSupport.awaitBackgroundTasks();
        assertEquals(2, count("trackDeviceOpens", id));
        // 3 is the app's single install post plus the two posts from count, so the second launch
        // did not post the install again.
        assertEquals(3, count("trackDeviceInstalledSource", id));
        TestSupport.assertPostedOverHttps("/a/trackDeviceInstalledSource");
        TestSupport.assertPostedOverHttps("/a/trackDeviceOpens");
    }
}
