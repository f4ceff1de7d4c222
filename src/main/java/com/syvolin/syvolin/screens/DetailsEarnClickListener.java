/*
 * Listener on the details screen's earn control. It records "earn_layout" in
 * DashboardFragment.lastClickedButton, then replaces frame_container with a new PageTwoFragment.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.DashboardFragment;

class DetailsEarnClickListener implements View.OnClickListener {
    final DonateDetailsFragment detailsFragment;

    DetailsEarnClickListener(DonateDetailsFragment fragment) {
        detailsFragment = fragment;
    }

    public void onClick(View v)
    {
        // Set before the commit, so the value is in place when PageTwoFragment is created.
        DashboardFragment.lastClickedButton = "earn_layout";
        PageTwoFragment fragment = new PageTwoFragment();
        detailsFragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }
}
