/*
 * Test helper that posts straight to the backend through HttpRequestSender and reads the wallet
 * back through the dashboard. earn reuses the registerId and token stored at sign-up, so a sign-up
 * must come first.
 */
package com.syvolin.syvolin;

import static com.syvolin.syvolin.TestSupport.pref;
import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.network.HttpRequestSender;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Calls the tests make to the backend stand-in themselves, and the wallet it reports. */
final class BackendCalls {

    private BackendCalls() {
    }

    static JSONObject post(String url, String body) throws Exception {
        // The reply must be JSON; anything else makes the JSONObject constructor throw and fails
        // the test.
        return new JSONObject(HttpRequestSender.post(url, body, ""));
    }

    /** Credits the signed-up user with the campaign's amount, as a finished task would. */
    static void earn(String campType, String campId) throws Exception {
        JSONObject reply = post("https://backend.example/a/requestForTask",
                "registerUserMaster.registerId=" + pref("registerId")
                        + "&registerUserMaster.authenticationToken=" + pref("authenticationToken")
                        + "&campType=" + campType + "&campId=" + campId);
        // Any status other than 200 fails the calling test.
        assertEquals(200, reply.getInt("statusCode"));
    }

    /** Opens the dashboard again and returns the wallet it loads (the title bar shows the same). */
    static String walletOnNextDashboard(SyvoLinFrame frame) {
        // Removing the cached amount first makes the wait below see a fresh load, not a stale
        // value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().remove("WalletAmount").commit();
        TestSupport.showScreen(frame, 8);
        TestSupport.waitUntil(() -> pref("WalletAmount") != null);
        // Ties the stored preference to the text in the title bar.
        assertEquals(pref("WalletAmount"), SyvoLinFrame.walletAmount.getText().toString());
        return pref("WalletAmount");
    }
}
