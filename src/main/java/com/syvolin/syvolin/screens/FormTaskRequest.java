/*
 * Posts a task request for a FORM campaign in the background and sends the user to the returned
 * redirect. onPreExecute shows the loading dialog, doInBackground posts endpoint, body and quoted
 * values through HttpRequestSender, and onPostExecute hands the reply to handleResponse. There the
 * dialog is closed and, when statusCode is "200", redirectMaster.redirectUrl is launched as a view
 * intent from the fragment.
 */
package com.syvolin.syvolin.screens;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.syvolin.syvolin.network.HttpRequestSender;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;

import org.json.JSONObject;

public class FormTaskRequest extends AsyncTask {

    final GigDetailsFragment fragment;

    public FormTaskRequest(GigDetailsFragment mainFragment) {
        fragment = mainFragment;
    }

    /**
     * Needs three strings: endpoint, body and quoted values. On any exception it logs and returns
     * "", so handleResponse only closes the dialog.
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
                    // Parsing the toString of redirectMaster accepts it either as a nested object
                    // or as a string holding JSON.
                    JSONObject j=new JSONObject(json.get("redirectMaster").toString());
                    // A missing redirectMaster or redirectUrl throws and is logged, so nothing
                    // opens.
                    String url = j.get("redirectUrl").toString();
                    // The URL goes out as an ACTION_VIEW intent through fragment.startActivity.
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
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
