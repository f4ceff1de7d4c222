/*
 * Replaces the main content with the donation list when the dashboard's donate area is tapped.
 */
package com.syvolin.syvolin.activities;

import android.view.View;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.screens.DonationListFragment;

class DonateClickListener implements View.OnClickListener {
    final DashboardFragment fragment;

    DonateClickListener(final DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        DonationListFragment donationListFragment = new DonationListFragment();
        // Not added to the back stack, so back is then handled by SyvoLinFrame.onBackPressed.
        fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, donationListFragment).commit();

    }
}
