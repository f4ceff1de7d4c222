/*
 * Requests the donation list once per view creation and turns the reply into DonateItem rows for
 * DonateListAdapter. onCreateView sends stored credentials through a RedeemTask that gets this
 * fragment as its ResponseListener. The loading dialog is the shared static LoadingDialog.dialog,
 * which onResponse dismisses. The row listener and the three navigation listeners get this
 * fragment so they can reach its activity and listView.
 */
package com.syvolin.syvolin.screens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.adapter.DonateListAdapter;
import com.syvolin.syvolin.model.DonateItem;
import com.syvolin.syvolin.network.RedeemTask;
import com.syvolin.syvolin.network.ResponseListener;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests the donation list when the view is created and fills the list when onResponse
 * receives the reply.
 */
public class DonationListFragment extends BaseNavFragment implements ResponseListener {
    /**
     * Package-private so DonationItemClickListener can scroll it.
     */
    ListView listView;
    /**
     * Replaced by a new list on every 200 reply; unset until the first one.
     */
    private ArrayList donationItems;
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.donate, container, false);
        try {
            SyvoLinFrame.currentPage = "AppList";
            preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            listView = (ListView) view.findViewById(R.id.listview);
            StringBuffer sb = new StringBuffer();
            // Form-encoded body. A missing preference sends the key name itself as the value.
            sb.append("registerUserMaster.registerId=" + preferences.getString("registerId", "registerId"));
            sb.append("&registerUserMaster.authenticationToken=" + preferences.getString("authenticationToken", "authenticationToken"));
            StringBuffer postSB = new StringBuffer();
            // The same two values, each wrapped in single quotes and joined with no separator; for
            // example, registerId 42 and token abc give '42''abc'.
            postSB.append("'" + preferences.getString("registerId", "registerId") + "'");
            postSB.append("'" + preferences.getString("authenticationToken", "authenticationToken") + "'");
            RedeemTask task = new RedeemTask(this);
            // The arguments are the URL, the form string and the quoted string, in that order.
            task.execute(new String[]{"https://service.example/a/loadDonations", sb.toString(), postSB.toString()});
            listView.setOnItemClickListener(new DonationItemClickListener(this));

            view.findViewById(R.id.earn).setOnClickListener(new EarnClickListener(this));
            view.findViewById(R.id.recharge).setOnClickListener(new RechargeClickListener(this));
            view.findViewById(R.id.donate).setOnClickListener(new DonateClickListener(this));
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return view;
    }

    @Override
    public void onResponse(String response) {
        try {
            // The dialog is dismissed before any check, so an empty reply still clears it.
            if (LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing()) {
                LoadingDialog.dialog.dismiss();
            }
            if (response == null || response.equals("")) {
                return;
            }
            JSONObject jsonObject = new JSONObject(response);
            // Comparing the string form accepts statusCode sent either as the number 200 or as the
            // string "200". Any other code leaves the list as it was.
            if (jsonObject.get("statusCode").toString().equals("200")) {
                JSONArray donations = jsonObject.getJSONArray("listDonationMaster");
                donationItems = new ArrayList();
                // Each entry must carry all six keys. A missing key throws JSONException, which is
                // logged, and no adapter is set for this reply.
                for (int i = 0; i < donations.length(); i++) {
                    JSONObject donation = donations.getJSONObject(i);
                    DonateItem donateItem = new DonateItem();
                    donateItem.setDonationType(donation.get("donationType").toString());
                    donateItem.setNgoName(donation.get("ngoName").toString());
                    donateItem.setDonationHeading(donation.get("donationHeading").toString());
                    donateItem.setDonationDesc(donation.get("donationDesc").toString());
                    donateItem.setImageUrl(donation.get("imageUrl").toString());
                    donateItem.setDonationId(donation.get("donationId").toString());
                    donationItems.add(donateItem);
                }
                // A new adapter over the new list replaces any previous one.
                listView.setAdapter(new DonateListAdapter(getActivity(), donationItems));

            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void showLoading() {
        // Shows the shared dialog that onResponse dismisses.
        LoadingDialog.show(getActivity());
    }
}
