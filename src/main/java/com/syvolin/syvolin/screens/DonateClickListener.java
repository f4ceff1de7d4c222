/*
 * Donate control on the donation list. It replaces frame_container with a new
 * DonationListFragment, so the list is requested and rebuilt from scratch rather than kept.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;

class DonateClickListener implements View.OnClickListener {
    final DonationListFragment donationsFragment;

    DonateClickListener(DonationListFragment fragment) {
        donationsFragment = fragment;
    }

    public void onClick(View v) {
        DonationListFragment fragment = new DonationListFragment();
        donationsFragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }
}
