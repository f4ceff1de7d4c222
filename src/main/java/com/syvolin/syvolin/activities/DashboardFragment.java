/*
 * Builds the dashboard page, asks the server for the user's dashboard details and wires the earn,
 * recharge and donate entries. onCreateView reads the saved token and register id and starts a
 * RedeemTask with this fragment as its ResponseListener, so loading and results come through
 * showLoading and onResponse. On a 200 status, onResponse saves the wallet amount and referral
 * texts to shared preferences, shows the amount in SyvoLinFrame's title bar and keeps the campaign
 * JSON in a static field that other screens read.
 */
package com.syvolin.syvolin.activities;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.network.RedeemTask;
import com.syvolin.syvolin.network.ResponseListener;
import com.syvolin.syvolin.screens.BaseNavFragment;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;

import org.json.JSONObject;

public class DashboardFragment extends BaseNavFragment implements ResponseListener {

    /**
     * Assigned in onCreateView; onResponse relies on it being set before any response arrives.
     */
    private SharedPreferences preferences;
    private String authToken;
    private String userRegisterId;


    /**
     * Raw campMaster object as text, null until the first response with status 200; passed as an
     * argument to the gig screens.
     */
    public static String campMasterJson;

    /**
     * Name of the earn entry tapped last, written by the earn click listeners.
     */
    public static String lastClickedButton = "";

    // Whole amounts are shown without a decimal part.
    @SuppressLint("DefaultLocale")
    public static String formatAmount(double original) {

        String formatted = "";

        // For example 25.0 gives "25" and 25.5 gives "25.5". Non-whole values go through
        // Double.toString, so 12345678.5 prints in exponent form, and NaN fails the comparison and
        // prints "NaN".
        if (original == (long) original)
            formatted = String.format("%d", (long) original);
        else
            formatted = String.format("%s", original);

        return formatted;
    }


    @Override
    public void onResponse(String response) {

        try {
            // The dialog is closed first, whatever the response holds.
            if (LoadingDialog.dialog != null
                    && LoadingDialog.dialog.isShowing()) {
                LoadingDialog.dialog
                        .dismiss();
            }
            if (response != null && !response.equals("")) {
                JSONObject json = new JSONObject(response);
                // Compared as text, so both a numeric 200 and the string "200" pass.
                if (json.get("statusCode").toString().equals("200")) {

                    // A missing key throws before commit, so nothing is saved; if only tenReferal
                    // is missing, the title-bar amount and campMasterJson have already changed.
                    SharedPreferences.Editor editor = preferences.edit();


                    editor.putString("WalletAmount", formatAmount(Double.parseDouble(json.get("amount").toString())));
                    // walletAmount is the static view set by SyvoLinFrame.initActionBar; if it is
                    // still null the exception is logged and nothing is saved.
                    SyvoLinFrame.walletAmount.setText(formatAmount(Double.parseDouble(json.get("amount").toString())));


                    // Accepts either a nested object or a string holding one, since both print as
                    // parseable JSON text.
                    JSONObject campMaster = new JSONObject(json.get("campMaster").toString());
                    campMasterJson = campMaster.toString();


                    JSONObject referral = new JSONObject(json.get("tenReferal").toString());
                    editor.putString("referalAmount", referral.get("amount").toString());
                    editor.putString("referalDesc", referral.get("referalDesc").toString());
                    editor.putString("sharingMessage", referral.get("sharingMessage").toString());
                    editor.putString("sharingLink", referral.get("sharingLink").toString());
                    editor.commit();
                }

            }


        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }

    /**
     * Shows the shared loading dialog that onResponse later dismisses.
     */
    @Override
    public void showLoading() {

        LoadingDialog.show(getActivity());
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(
                R.layout.page_one, container, false);
        try {
            // "PageOne" matches neither case in SyvoLinFrame.onBackPressed, so back takes the
            // default path here.
            SyvoLinFrame.currentPage = "PageOne";

            preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // When nothing is saved, the key name itself becomes the value and is sent as is.
            authToken = preferences.getString("authenticationToken", "authenticationToken");
            userRegisterId = preferences.getString("registerId", "registerId");
            // Form-style pairs, e.g. token "abc" and id "42" give
            // "registerUserMaster.authenticationToken=abc&registerUserMaster.registerId=42";
            // values are not URL-encoded.
            StringBuffer paramsBuffer = new StringBuffer()
                    .append("registerUserMaster.authenticationToken=" + authToken)
                    .append("&registerUserMaster.registerId=" + userRegisterId);
            // The same two values, each in single quotes and joined with no separator, e.g.
            // "'42''abc'".
            StringBuffer quotedParams = new StringBuffer()
                    .append("'" + userRegisterId + "'")
                    .append("'" + authToken + "'");
            // Arguments are the URL, the form parameters and the quoted values, in that order;
            // this fragment is handed over as the listener.
            new RedeemTask(
                    this)
                    .execute(
                            "https://rewards.example/a/dashBoardDetails",
                            paramsBuffer.toString(),
                            quotedParams.toString());

            // Each listener keeps this fragment so it can reach the activity's fragment manager
            // when tapped.
            rootView.findViewById(R.id.earn_layout).setOnClickListener(new EarnClickListener(this));
            rootView.findViewById(R.id.earn_image_two).setOnClickListener(new EarnImageClickListener(this));
            rootView.findViewById(R.id.recharge_image_two).setOnClickListener(new NoOpClickListener(this));
            rootView.findViewById(R.id.recharge_layout).setOnClickListener(new RechargeClickListener(this));
            rootView.findViewById(R.id.donate_layout).setOnClickListener(new DonateClickListener(this));
            rootView.findViewById(R.id.recharge_image_two).setOnClickListener(new RechargeImageClickListener(this));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // Returned even when setup threw, so the page still shows with whichever listeners were
        // attached before the failure.
        return rootView;
    }

}
