/*
 * Opens the donation list from GoToHomeTwoFragment by replacing frame_container with a new
 * DonationListFragment; it adds no back-stack entry and leaves selectedType untouched.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;

class GoToDonateListener implements View.OnClickListener{
    final  GoToHomeTwoFragment fragment;
    GoToDonateListener(GoToHomeTwoFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        DonationListFragment donationListFragment = new DonationListFragment();
        fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, donationListFragment).commit();
    }
}
