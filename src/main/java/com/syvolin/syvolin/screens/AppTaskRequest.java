/*
 * Posts a task request for an APP campaign off the main thread and opens the redirect it returns.
 * onPreExecute shows the loading dialog, and doInBackground posts endpoint, body and quoted values
 * through HttpRequestSender. onPostExecute passes the reply to handleResponse, which closes the
 * dialog and, on statusCode 200, reads redirectMaster.redirectUrl and opens it with
 * ErrorLogger.openUrl in the fragment's activity.
 */
package com.syvolin.syvolin.screens;

import android.os.AsyncTask;

import com.syvolin.syvolin.network.HttpRequestSender;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;

import org.json.JSONObject;

public class AppTaskRequest extends AsyncTask {

    final GigDetailsFragment fragment;

    public AppTaskRequest(GigDetailsFragment mainFragment) {
        fragment = mainFragment;
    }

    /**
     * Expects at least three strings; a network error is logged and yields "", which
     * handleResponse treats as no reply.
     */
    protected String postRequest(String... params) {
        String responseString = "";
        try {
            responseString = HttpRequestSender.post(params[0], params[1], params[2]);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return responseString;
    }

    protected void handleResponse(String response) {
        super.onPostExecute(response);
        try {
            if (LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing()) {
                LoadingDialog.dialog.dismiss();
            }
            if (response != null && !response.equals("")) {
                JSONObject json = new JSONObject(response);
                if (json.get("statusCode").toString().equals("200")) {
                    // redirectMaster is read through toString and parsed again, so it may come as
                    // a nested object or as a string holding JSON.
                    JSONObject j=new JSONObject(json.get("redirectMaster").toString());
                    String url = j.get("redirectUrl").toString();
                    ErrorLogger.openUrl(url,fragment.getActivity());
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return postRequest((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResponse((String)result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        LoadingDialog.show(fragment.getActivity());
    }
}
