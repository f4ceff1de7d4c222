/*
 * Listener on the details screen's recharge control. It replaces the activity's frame_container
 * with a new RechargeFragment and adds nothing to the back stack.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;

class DetailsRechargeClickListener implements View.OnClickListener {
    final DonateDetailsFragment detailsFragment;

    DetailsRechargeClickListener(DonateDetailsFragment fragment) {
        detailsFragment = fragment;
    }

    public void onClick(View v)
    {
        RechargeFragment fragment = new RechargeFragment();
        detailsFragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }
}
