/*
 * Background task that sends one HTTP POST and ignores the reply. doInBackground casts its
 * arguments to String[], and postData writes params[1] as a UTF-8 body to the URL in params[0].
 * Any failure goes to ErrorLogger, and the result is "EXECUTED" either way.
 */
package com.syvolin.syvolin;

import android.os.AsyncTask;

import com.syvolin.syvolin.utils.ErrorLogger;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

class DeviceTrackingTask extends AsyncTask {

    final SyvoLinMain activity;

    DeviceTrackingTask(SyvoLinMain activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return postData((String[]) params);
    }

    /**
     * Posts the body params[1] to the URL params[0].
     */
    protected String postData(String... params) {
        try	{
            URL url = new URL(params[0]);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            // 30000 ms gives a 30-second limit for reading and another for connecting.
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(30000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(params[1]);
            writer.flush();
            writer.close();
            os.close();
            // Reading the response code completes the request and waits for the server's reply;
            // the code itself is discarded.
            conn.getResponseCode();

        }catch(Exception e)	{
            ErrorLogger.log(e);
        }
        return "EXECUTED";
    }
}
