/*
 * Listener on the details screen's donate control. It replaces the activity's frame_container with
 * a new DonationListFragment, which requests the donation list again when its view is created.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;

class DetailsDonateClickListener implements View.OnClickListener {
    final DonateDetailsFragment detailsFragment;

    DetailsDonateClickListener(DonateDetailsFragment fragment) {
        detailsFragment = fragment;
    }

    public void onClick(View v)
    {
        DonationListFragment fragment = new DonationListFragment();
        detailsFragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }
}
