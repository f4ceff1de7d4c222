/*
 * Runs HttpRequestSender.post off the main thread, with the listener's showLoading before it and
 * onResponse after it, both on the main thread.
 */
package com.syvolin.syvolin.network;

import android.os.AsyncTask;

import com.syvolin.syvolin.utils.ErrorLogger;

/**
 * Posts params[1] to the URL params[0] (params[2] is the quoted input) and hands the reply to the
 * listener.
 */
public class RedeemTask extends AsyncTask<String, Void, String> {

    private final ResponseListener listener;

    public RedeemTask(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.showLoading();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            return HttpRequestSender.post(params[0], params[1], params[2]);
        } catch (Exception e) {
            ErrorLogger.log(e);
            // Any failure, including fewer than three params, becomes an empty reply, so the
            // listener still receives onResponse with "".
            return "";
        }
    }

    @Override
    protected void onPostExecute(String response) {
        listener.onResponse(response);
    }
}
