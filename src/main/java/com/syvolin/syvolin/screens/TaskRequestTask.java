/*
 * Background request for one app task. onPreExecute shows the shared loading dialog,
 * doInBackground posts the prepared strings, and onPostExecute hands the reply to handleResponse.
 * On a 200 reply the task opens the returned redirect URL. It then records the campaign's package
 * and id through a CampaignDbHelper that it stores on the fragment.
 */
package com.syvolin.syvolin.screens;

import android.os.AsyncTask;

import com.syvolin.syvolin.model.AppItem;
import com.syvolin.syvolin.network.HttpRequestSender;
import com.syvolin.syvolin.storage.CampaignDbHelper;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;

import org.json.JSONObject;

public class TaskRequestTask extends AsyncTask {

    final AppListFragment fragment;
    final AppItem campaign;

    public TaskRequestTask(AppListFragment fragment, AppItem requested) {
        this.fragment = fragment;
        campaign = requested;
    }

    protected String sendRequest(String... requestStrings) {
        String response = "";
        try {
            // Index 0 is the URL, 1 the form-encoded body and 2 the quoted values. On any
            // exception the empty string is returned, and handleResponse then only dismisses the
            // dialog.
            response = HttpRequestSender.post(requestStrings[0], requestStrings[1], requestStrings[2]);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return response;
    }

    protected void handleResponse(String response) {
        super.onPostExecute(response);
        try {
            if (LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing()) {
                LoadingDialog.dialog.dismiss();
            }
            if (response != null && !response.equals("")) {
                JSONObject jObj = new JSONObject(response);
                if (jObj.get("statusCode").toString().equals("200")) {
                    fragment.dbHelper = new CampaignDbHelper(fragment.getActivity());
                    // Opens the database for writing before the exists check and the insert below.
                    fragment.dbHelper.getWritableDatabase();
                    // open the redirect URL returned for the requested task
                    JSONObject redirect = new JSONObject(jObj.get("redirectMaster").toString());
                    ErrorLogger.openUrl(redirect.get("redirectUrl").toString(), fragment.getActivity());
                    // Only the first successful request for a camp_id adds a row; later requests
                    // still open the URL but insert nothing.
                    if (!fragment.dbHelper.exists("DetectAppPackge", "camp_id", campaign.getCampId()))
                        fragment.dbHelper.insertEntry(campaign.getPackageName(), campaign.getCampId());

                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    @Override protected Object doInBackground(Object... params) {
        // The cast holds because the caller passes a String[] as the varargs array itself.
        return sendRequest((String[]) params);

    }

    @Override protected void onPostExecute(Object response) {
        handleResponse((String) response);
    }

    @Override protected void onPreExecute() {
        super.onPreExecute();
        LoadingDialog.show(fragment.getActivity());
    }

}
