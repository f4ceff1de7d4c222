/*
 * Lists campaigns whose campType is FORM in a grid. onCreateView sends the stored registerId,
 * authenticationToken and device id to the loadCampaigns endpoint through a RedeemTask, passing
 * this fragment as the ResponseListener. onResponse then parses the JSON reply into AppItem
 * objects, keeps them in campaigns and sets the grid adapter. Taps are handled by
 * CampaignClickListener, which reads campaigns, prefs and formDialog directly from this fragment.
 * campaigns stays null until a reply with statusCode 200 arrives.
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
import com.syvolin.syvolin.model.AppItem;
import com.syvolin.syvolin.network.RedeemTask;
import com.syvolin.syvolin.network.ResponseListener;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Package-private fields below are shared with CampaignClickListener and JoinClickListener in this
 * package.
 */
public class CampaignListFragment extends BaseNavFragment implements
        ResponseListener {

    private GridView gridView;

    /**
     * Holds the most recent campaign dialog created by CampaignClickListener.
     */
    protected Dialog formDialog;
    SharedPreferences prefs;
    /**
     * Replaced by a new list on each successful response. Grid positions index into it, so it must
     * match the adapter's list.
     */
    ArrayList<AppItem> campaigns;

    /**
     * Drops a zero fraction for display. For example, 100.0 equals (long) 100, so it returns
     * "100", while 12.5 differs from 12 and returns "12.5".
     */
    @SuppressLint("DefaultLocale")
    public static String formatAmount(double amount) {
        if (amount == (long) amount)
            return String.format("%d", (long) amount);
        else
            return String.format("%s", amount);
    }

    /**
     * ResponseListener callback that shows the shared loading dialog for the activity.
     */
    @Override
    public void showLoading() {
        LoadingDialog.show(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                  final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.custom_gridview,
                container, false);

        try {
            SyvoLinFrame.currentPage = "AppList";
            // Missing keys fall back to the literal key names, so a request is still sent with
            // those placeholder strings.
            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            gridView = (GridView) rootView.findViewById(R.id.grid_view_apps);
            // Form-encoded body: registerId, authenticationToken and deviceId under
            // registerUserMaster, plus campType=FORM.
            StringBuffer parameters = new StringBuffer()
                    .append("registerUserMaster.registerId="
                            + prefs.getString("registerId", "registerId"))
                    .append("&registerUserMaster.authenticationToken="
                            + prefs.getString("authenticationToken",
                            "authenticationToken"))
                    .append("&registerUserMaster.deviceId="
                            + ErrorLogger.getDeviceId(getActivity())).append("&campType=FORM");
            // Same four values, each wrapped in single quotes and joined with no separator, for
            // example 'id''token''device''FORM'.
            final StringBuffer buffer = new StringBuffer()
                    .append("'" + prefs.getString("registerId", "registerId") + "'")
                    .append("'" + prefs.getString("authenticationToken", "authenticationToken") + "'")
                    .append("'" + ErrorLogger.getDeviceId(getActivity()) + "'")
                    .append("'FORM'");
            // The array order is URL, form body, then quoted string. This fragment is passed as
            // the listener whose onResponse handles the reply.
            new RedeemTask(this).execute(new String[]{
                    "https://givemore.example/a/loadCampaigns",
                    parameters.toString(), buffer.toString()});
            // Set right away, before campaigns are loaded.
            gridView.setOnItemClickListener(new CampaignClickListener(this));
        } catch (final Exception e) {
            ErrorLogger.logError(e);
        }
        return rootView;
    }

    /**
     * Dismisses the loading dialog first, so it closes even when the reply is empty or cannot be
     * parsed.
     */
    @Override
    public void onResponse(String response) {
        JSONObject json;
        AppItem app;
        try {
            if (LoadingDialog.dialog != null
                    && LoadingDialog.dialog.isShowing()) {
                LoadingDialog.dialog.dismiss();
            }
            // A null or empty reply leaves the grid unchanged.
            if (response != null && !response.equals("")) {
                json = new JSONObject(response);
                // Compares statusCode through toString, so both a numeric 200 and the string "200"
                // match.
                if (json.get("statusCode").toString().equals("200")) {
                    JSONArray jsonArray = json.getJSONArray("listCampaigns");
                    // getString throws if any campaign lacks one of the six keys. The throw
                    // abandons the whole list before the adapter is set, and the catch below logs
                    // it.
                    campaigns = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray
                                .getJSONObject(i);
                        app = new AppItem();
                        app.setCampId(jsonObject.getString("campId"));
                        app.setDescription(jsonObject
                                .getString("campDescription"));
                        app.setPackageName(jsonObject
                                .getString("campPackage"));
                        app.setName(jsonObject
                                .getString("campaignName"));
                        app.setAmount(jsonObject
                                .getString("campAmount"));
                        app.setImageUrl(jsonObject.getString("imageUrl"));
                        campaigns.add(app);
                    }
                    // The adapter receives the same list instance that the click listeners index
                    // by position.
                    gridView.setAdapter(new AppGridAdapter(getActivity(), campaigns));
                }
            }

        } catch (final Exception e) {
            ErrorLogger.logError(e);
        }
    }
}
