/*
 * Recharge control on the donation list. It replaces the activity's frame_container with a new
 * RechargeFragment and adds nothing to the back stack.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;

class RechargeClickListener implements View.OnClickListener {
    final DonationListFragment donationsFragment;

    RechargeClickListener(DonationListFragment fragment) {
        donationsFragment = fragment;
    }

    public void onClick(View v) {
        RechargeFragment fragment = new RechargeFragment();
        donationsFragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }
}
