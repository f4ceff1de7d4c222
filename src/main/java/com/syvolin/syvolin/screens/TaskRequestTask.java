package com.syvolin.syvolin.screens;

import android.os.AsyncTask;

import com.syvolin.syvolin.model.AppItem;
import com.syvolin.syvolin.network.HttpRequestSender;
import com.syvolin.syvolin.storage.CampaignDbHelper;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;

import org.json.JSONObject;

/**
 * Raw AsyncTask: params are cast to String[] and the result to String, so callers must pass only
 * strings.
 */
public class TaskRequestTask extends AsyncTask {

    final AppListFragment homeFragment;
    final AppItem campaign;

    public TaskRequestTask(AppListFragment homeHelper, AppItem requested) {
        super();
        homeFragment = homeHelper;
        campaign = requested;
    }

    /**
     * Any exception yields "", which handleResponse treats as nothing to do.
     */
    protected String sendRequest(String... requestStrings) {
        String response = "";
        try {
            response = HttpRequestSender.post(requestStrings[0], requestStrings[1], requestStrings[2]);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return response;
    }

    protected void handleResponse(String response) {
        super.onPostExecute(response);
        try {
            // The dialog is dismissed before parsing, so it closes even on an empty or unparsable
            // response.
            if (LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing()) {
                LoadingDialog.dialog.dismiss();
            }
            if (response != null && !response.equals("")) {
                JSONObject jObj = new JSONObject(response);
                // The status is compared as text, and only "200" opens the redirect and records an
                // entry.
                if (jObj.get("statusCode").toString().equals("200")) {
                    homeFragment.adapter = new CampaignDbHelper(homeFragment.getActivity());
                    homeFragment.adapter.getWritableDatabase();
                    // open the redirect URL returned for the requested task
                    JSONObject jObj1 = new JSONObject(jObj.get("redirectMaster").toString());
                    ErrorLogger.openUrl(jObj1.get("redirectUrl").toString(), homeFragment.getActivity());
                    // The entry is inserted only when exists() returns false, so repeated
                    // successes do not add it again.
                    if (!homeFragment.adapter.exists("DetectAppPackge", "camp_id", campaign.getCampId()))
                        homeFragment.adapter.insertEntry(campaign.getPackageName(), campaign.getCampId());

                }
            }
        } catch (Exception e) {
            // Any failure here, including a missing JSON key, is only logged.
            ErrorLogger.logException(e);
        }
    }

    @Override protected Object doInBackground(Object... params) {
        String response = sendRequest((String[]) params);
        return response;

    }

    @Override protected void onPostExecute(Object response) {
        handleResponse((String) response);
    }

    @Override protected void onPreExecute() {
        super.onPreExecute();
        // Shown before the background request starts; handleResponse dismisses it.
        LoadingDialog.show(homeFragment.getActivity());
    }

}
