/*
 * On a tap of the dashboard's earn image, records "earn_image_two" and opens BottomMenuFragment
 * with the dashboard's campaign JSON as its argument.
 */
package com.syvolin.syvolin.activities;

import android.os.Bundle;
import android.view.View;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.screens.BottomMenuFragment;

class EarnImageClickListener implements View.OnClickListener {
    final DashboardFragment fragment;

    EarnImageClickListener(final DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DashboardFragment.lastClickedButton = "earn_image_two";


        android.support.v4.app.Fragment bottomMenuFragment = new BottomMenuFragment();
        Bundle gigs = new Bundle();
        // Null until a dashboard response with status 200 has been handled; SyvoLinFrame passes
        // the same JSON to GigDetailsFragment under the key "gigss" instead.
        gigs.putString("gigs", DashboardFragment.campMasterJson);
        bottomMenuFragment.setArguments(gigs);
        fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, bottomMenuFragment).commit();

    }


}
