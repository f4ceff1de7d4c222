/*
 * Donation details screen whose view pairs three share actions with three navigation actions.
 * Every listener receives this fragment, so it can reach the activity and the fields. onCreateView
 * loads the share text from default shared preferences. The share listeners read sharingMessage
 * and sharingLink only when tapped.
 */
package com.syvolin.syvolin.screens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.utils.ErrorLogger;

public class DonateDetailsFragment extends BaseNavFragment {
    private LinearLayout earnLayout;
    private LinearLayout rechargeLayout;
    private LinearLayout donateLayout;
    /**
     * Package-private so the share listeners can read them; the two are joined with one space when
     * shared.
     */
    String sharingMessage;
    String sharingLink;
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.donate_details, container, false);
        try
        {
            SyvoLinFrame.currentPage = "AppList";
            preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
             earnLayout = (LinearLayout) view.findViewById(R.id.earn_layout);
             rechargeLayout = (LinearLayout) view.findViewById(R.id.recharge_layout);
             donateLayout = (LinearLayout) view.findViewById(R.id.donate_layout);
            // A missing preference falls back to the key name itself, so the shared text then
            // becomes "sharingMessage sharingLink".
            sharingMessage = preferences.getString("sharingMessage", "sharingMessage");
            sharingLink = preferences.getString("sharingLink", "sharingLink");

            // The earn, recharge and donate layouts start shares, while the controls with the ids
            // earn, recharge and donate below navigate.
            earnLayout.setOnClickListener(new WhatsAppShareClickListener(this));
            rechargeLayout.setOnClickListener(new FacebookShareClickListener(this));
            donateLayout.setOnClickListener(new ShareClickListener(this));
            view.findViewById(R.id.earn).setOnClickListener(new DetailsEarnClickListener(this));
            view.findViewById(R.id.recharge).setOnClickListener(new DetailsRechargeClickListener(this));
            view.findViewById(R.id.donate).setOnClickListener(new DetailsDonateClickListener(this));
        }
        catch (Exception e)
        {
            ErrorLogger.logException(e);
        }
        return view;
    }
}
