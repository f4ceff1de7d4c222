/*
 * Builds the earn page: it requests dashboard details for the stored user and wires nine views to
 * listeners. onCreateView builds a form body and a quoted-value string from registerId and
 * authenticationToken, then starts a RedeemTask with this fragment as its ResponseListener.
 * onResponse only closes the loading dialog. Six of the listeners write a campaign type into the
 * static selectedType and open BottomMenuFragment, while earn, recharge and donate open
 * PageTwoFragment, RechargeFragment and DonationListFragment.
 */
package com.syvolin.syvolin.screens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.network.RedeemTask;
import com.syvolin.syvolin.network.ResponseListener;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;

import org.json.JSONObject;

public class PageTwoFragment extends BaseNavFragment implements ResponseListener {

    /**
     * Shared by screens across the package: listeners set it to APP, FORM, SURVEY, SHOP, REFER or
     * OTHER just before opening BottomMenuFragment. It starts as "" and is not reset in this
     * class, so it keeps the last choice.
     */
    public static String selectedType = "";
    private SharedPreferences prefs;

    @Override
    public void showLoading() {
        // Shows the shared loading dialog; onResponse closes it.
        LoadingDialog.show(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_two, parent, false);
        try {
            SyvoLinFrame.currentPage = "PageTwo";
            // Missing keys fall back to the key names as values.
            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

            // The token comes first here but second in input. With registerId 7 and token abc,
            // this gives "...authenticationToken=abc&registerUserMaster.registerId=7" and
            // "'7''abc'".
            StringBuffer data = new StringBuffer()
                    .append("registerUserMaster.authenticationToken=" + prefs.getString("authenticationToken", "authenticationToken"))
                    .append("&registerUserMaster.registerId=" + prefs.getString("registerId", "registerId"));
            StringBuffer input = new StringBuffer()
                    .append("'"+prefs.getString("registerId", "registerId")+"'")
                    .append("'"+prefs.getString("authenticationToken", "authenticationToken")+"'");

            // The array order is endpoint, form body, quoted values.
            new RedeemTask(this).execute(new String[]{"https://backend.example/a/earnDashBoardDetails", data.toString(), input.toString()});

            // The ids and types do not match by name: install_layout_one opens SURVEY,
            // fill_form_layout_one opens SHOP, and the _two pair opens REFER and OTHER.
            view.findViewById(R.id.install_layout).setOnClickListener(new PageTwoInstallListener(this));
            view.findViewById(R.id.fill_form_layout).setOnClickListener(new PageTwoFillFormListener(this));

            view.findViewById(R.id.install_layout_one).setOnClickListener(new PageTwoSurveyListener(this));
            view.findViewById(R.id.fill_form_layout_one).setOnClickListener(new PageTwoShopListener(this));

            view.findViewById(R.id.install_layout_two).setOnClickListener(new PageTwoReferListener(this));
            view.findViewById(R.id.fill_form_layout_two).setOnClickListener(new PageTwoOtherListener(this));

            // These three leave selectedType unchanged.
            view.findViewById(R.id.earn).setOnClickListener(new PageTwoEarnListener(this));
            view.findViewById(R.id.recharge).setOnClickListener(new PageTwoRechargeListener(this));
            view.findViewById(R.id.donate).setOnClickListener(new PageTwoDonateListener(this));

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return view;
    }



    @Override
    public void onResponse(String response) {
        try {
            // The dialog is closed first, so it closes even for an empty or failing reply.
            if (LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing()) {
                LoadingDialog.dialog.dismiss();
            }
            // A reply that is not JSON or lacks statusCode throws and is logged.
            if (response != null && !response.equals("")) {
                // The status code is parsed but its result is not used.
                new JSONObject(response).get("statusCode").toString().equals("200");
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
