/*
 * Sends one blocking form-encoded POST over HttpURLConnection and returns the whole reply body as
 * one string. It runs on the caller's thread, so RedeemTask calls it from a background thread
 * while the tests call it directly.
 */
package com.syvolin.syvolin.network;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequestSender {

    /**
     * Posts the form body to the URL and returns the reply's text. input holds the same values
     * single-quoted back to back; it is not sent.
     */
    public static String post(String url, String body, String input) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            // Both limits are 30000 ms; going past either throws, and the exception reaches the
            // caller.
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(30000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            writer.write(body);
            // Closing the writer flushes the body before the reply is read.
            writer.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            String line;
            // readLine drops line breaks, so a reply of "a" and "b" on two lines comes back as
            // "ab".
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            reader.close();
            return response.toString();
        } finally {
            // Runs on success and on failure alike.
            conn.disconnect();
        }
    }
}
