/*
 * Replaces the main content with RechargeFragment when the dashboard's recharge area is tapped,
 * without adding the change to the back stack.
 */
package com.syvolin.syvolin.activities;

import android.view.View;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.screens.RechargeFragment;

class RechargeClickListener implements View.OnClickListener {
    final DashboardFragment fragment;

    RechargeClickListener(final DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        final RechargeFragment rechargeFragment = new RechargeFragment();
        fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, rechargeFragment).commit();
    }
}
