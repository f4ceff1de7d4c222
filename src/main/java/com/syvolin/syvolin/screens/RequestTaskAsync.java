/*
 * Posts a task request off the UI thread and opens the redirect URL it returns. onPreExecute shows
 * the shared loading dialog, and doInBackground posts params[0] to params[1] and params[2] through
 * HttpRequestSender. onPostExecute passes the reply to handleResponse. On statusCode 200,
 * handleResponse reads redirectMaster.redirectUrl and starts an ACTION_VIEW intent from the owning
 * CampaignListFragment.
 */
package com.syvolin.syvolin.screens;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.syvolin.syvolin.network.HttpRequestSender;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;

import org.json.JSONObject;

/**
 * Raw AsyncTask type, so parameters and results arrive as Object and are cast in doInBackground
 * and onPostExecute.
 */
public class RequestTaskAsync extends AsyncTask {

    /**
     * Supplies the activity for the loading dialog and starts the redirect intent.
     */
    final CampaignListFragment fragment;

    public RequestTaskAsync(CampaignListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns "" instead of throwing when the post fails, so handleResponse sees an empty reply
     * and does nothing.
     */
    protected String postRequest(String... params) {
        String response = "";
        try {
            response = HttpRequestSender.post(params[0],
                    params[1], params[2]);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        return response;
    }

    /**
     * Dismisses the loading dialog first, whatever the reply holds.
     */
    protected void handleResponse(String response) {
        super.onPostExecute(response);
        JSONObject json;
        try {
            if (LoadingDialog.dialog != null
                    && LoadingDialog.dialog.isShowing()) {
                LoadingDialog.dialog.dismiss();
            }
            if (response != null && !response.equals("")) {
                json = new JSONObject(response);
                if (json.get("statusCode").toString().equals("200")) {
                    // redirectMaster is turned into a string and parsed again, so both a nested
                    // object and a JSON-encoded string are accepted.
                    JSONObject jsonObject = new JSONObject(json
                            .get("redirectMaster").toString());
                    // ACTION_VIEW with the parsed URI lets the system choose an app to open it,
                    // typically a browser for http links.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(jsonObject
                                    .get("redirectUrl")
                                    .toString()));
                    // Throws if no activity can handle the URI; the catch below logs it.
                    fragment.startActivity(intent);
                }
            }

        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    /**
     * The callers pass a String[] as the varargs array, so the cast back to String[] succeeds.
     */
    @Override
    protected Object doInBackground(Object... params) {
        return postRequest((String[]) params);
    }

    @Override
    protected void onPostExecute(Object aResult) {
        handleResponse((String) aResult);
    }

    /**
     * Runs on the UI thread before doInBackground, so the loading dialog is visible during the
     * post.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        LoadingDialog.show(fragment.getActivity());
    }
}
