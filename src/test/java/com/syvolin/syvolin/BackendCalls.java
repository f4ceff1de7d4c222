package com.syvolin.syvolin;

import static com.syvolin.syvolin.TestSupport.pref;
import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.syvolin.syvolin.activities.SyvoLinFrame;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Calls the tests make to the backend stand-in themselves, and the wallet it reports. */
final class BackendCalls {

    private BackendCalls() {
    }

    static JSONObject post(String url, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = conn.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Credits the signed-up user with the campaign's amount, as a finished task would. */
    static void earn(String campType, String campId) throws Exception {
        JSONObject reply = post("http://backend.example/a/requestForTask",
                "registerUserMaster.registerId=" + pref("registerId")
                        + "&registerUserMaster.authenticationToken=" + pref("authenticationToken")
                        + "&campType=" + campType + "&campId=" + campId);
        assertEquals(200, reply.getInt("statusCode"));
    }

    /** Opens the dashboard again and returns the wallet it loads (the title bar shows the same). */
    static String walletOnNextDashboard(SyvoLinFrame frame) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().remove("WalletAmount").commit();
        TestSupport.showScreen(frame, 8);
        TestSupport.waitUntil(() -> pref("WalletAmount") != null);
        assertEquals(pref("WalletAmount"), SyvoLinFrame.walletAmount.getText().toString());
        return pref("WalletAmount");
    }
}
