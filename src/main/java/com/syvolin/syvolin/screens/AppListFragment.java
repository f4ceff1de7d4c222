/*
 * Loads the APP campaigns for the signed-in user and shows them in a grid. onCreateView inflates
 * the grid and builds two request strings from the stored registerId and authenticationToken plus
 * the device id. It hands them, with the endpoint, to a RedeemTask that reports back to this
 * fragment as its ResponseListener. onResponse closes the loading and install dialogs, then parses
 * the JSON reply. Only when statusCode is 200 does it turn each entry of listCampaigns into an
 * AppItem and bind the list to the grid through an AppGridAdapter, and grid taps go to an
 * AppInstallDialogListener built around this fragment.
 */
package com.syvolin.syvolin.screens;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.adapter.AppGridAdapter;
import com.syvolin.syvolin.storage.CampaignDbHelper;
import com.syvolin.syvolin.model.AppItem;
import com.syvolin.syvolin.network.RedeemTask;
import com.syvolin.syvolin.network.ResponseListener;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppListFragment extends BaseNavFragment implements ResponseListener {

    /**
     * Dialog that onResponse dismisses if it is set and still showing; it is protected, so code
     * outside this class can set it.
     */
    protected Dialog installDialog;
    private GridView gridView;
    CampaignDbHelper dbHelper;
    /**
     * Replaced by a new list on each successful reply, so it holds only the latest campaigns; it
     * is null until the first one.
     */
    ArrayList<AppItem> campaigns;
    SharedPreferences prefs;

    @SuppressLint({"DefaultLocale"})
    public static String formatNumber(double value) {
        if (value == (long) value) {
            return String.format("%d", (long) value);
        }
        return String.format("%s", value);
    }

    @Override
    public void showLoading() {
        // Shows the shared loading dialog; onResponse closes it.
        LoadingDialog.show(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.custom_gridview, parent, false);
        try {
            // Recorded before the request starts, so anything reading SyvoLinFrame.currentPage
            // sees this screen.
            SyvoLinFrame.currentPage = "AppList";
            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            gridView = (GridView) view.findViewById(R.id.grid_view_apps);
            // Missing preferences fall back to the key names themselves, so a device with no
            // stored id still sends a request with "registerId" as its id. The form body runs id,
            // token, device, type.
            StringBuffer data = new StringBuffer()
                    .append("registerUserMaster.registerId=" + prefs.getString("registerId", "registerId"))
                    .append("&registerUserMaster.authenticationToken=" + prefs.getString("authenticationToken", "authenticationToken"))
                    .append("&registerUserMaster.deviceId=" + ErrorLogger.getDeviceId(getActivity()))
                    .append("&campType=APP");
            // Carries the same four values, each in single quotes with nothing between them; with
            // id 7 and token abc it starts "'7''abc'".
            StringBuffer input = new StringBuffer()
                    .append("'"+prefs.getString("registerId", "registerId")+"'")
                    .append("'"+prefs.getString("authenticationToken", "authenticationToken")+"'")
                    .append("'"+ErrorLogger.getDeviceId(getActivity())+"'")
                    .append("'APP'");
            // The array order is endpoint, form body, quoted values.
            new RedeemTask(this).execute(new String[]{"https://backend.example/a/loadCampaigns", data.toString(), input.toString()});
            // Grid taps are handled by an AppInstallDialogListener that is given this fragment.
            gridView.setOnItemClickListener(new AppInstallDialogListener(this));

        } catch (Exception e){
            ErrorLogger.log(e);
        }
        return view;
    }


    @Override
    public void onResponse(String response) {
        try {
            // Both dialogs are closed first, so they close even when the reply is empty or not
            // 200.
            if (LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing()) {
                LoadingDialog.dialog.dismiss();
            }
            if (installDialog != null && installDialog.isShowing()) {
                installDialog.dismiss();
            }
            String TAG_STATUS_CODE = "statusCode";

            // A null or empty reply leaves the grid as it was; a reply without statusCode throws
            // from get and is logged.
            if (response != null && !response.equals("")) {
                JSONObject jsonResponse = new JSONObject(response);
                // The status is compared as text, so both the number 200 and the string "200"
                // pass.
                if (jsonResponse.get(TAG_STATUS_CODE).toString().equals("200")) {
                    String TAG_CAMP_ID = "campId";
                    String TAG_CAMP_DESC = "campDescription";
                    String TAG_CAMP_PACK = "campPackage";
                    String TAG_CAMP_NAME = "campaignName";
                    String TAG_AMOUNT = "campAmount";
                    String TAG_IMAGE = "imageUrl";
                    String TAG_JSON_ARRAY = "listCampaigns";

                    JSONArray jsonArray = jsonResponse.getJSONArray(TAG_JSON_ARRAY);
                    // A key missing from any entry makes getString throw, which drops the whole
                    // list and keeps the previous adapter.
                    campaigns = new ArrayList();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCamps = jsonArray.getJSONObject(i);
                        AppItem appItem = new AppItem();
                        appItem.setCampId(jsonCamps.getString(TAG_CAMP_ID));
                        appItem.setDescription(jsonCamps.getString(TAG_CAMP_DESC));
                        appItem.setPackageName(jsonCamps.getString(TAG_CAMP_PACK));
                        appItem.setName(jsonCamps.getString(TAG_CAMP_NAME));
                        appItem.setAmount(jsonCamps.getString(TAG_AMOUNT));
                        appItem.setImageUrl(jsonCamps.getString(TAG_IMAGE));
                        campaigns.add(appItem);
                    }

                    // A fresh adapter is built for each reply instead of updating the old one.
                    AppGridAdapter appGridAdapter = new AppGridAdapter(getActivity(), this.campaigns);
                    gridView.setAdapter(appGridAdapter);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
