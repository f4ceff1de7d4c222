/*
 * On a tap, replaces the main content with the donation list, the same screen DonateClickListener
 * opens; the change is not added to the back stack.
 */
package com.syvolin.syvolin.activities;

import android.view.View;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.screens.DonationListFragment;

class RechargeImageClickListener implements View.OnClickListener {
    final DashboardFragment fragment;

    RechargeImageClickListener(final DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        DonationListFragment donationListFragment = new DonationListFragment();
        fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, donationListFragment).commit();
    }
}
