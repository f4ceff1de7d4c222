/*
 * On a tap of the dashboard's earn area, records "earn_layout" in
 * DashboardFragment.lastClickedButton and replaces the main content with PageTwoFragment.
 */
package com.syvolin.syvolin.activities;

import android.view.View;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.screens.PageTwoFragment;

class EarnClickListener implements View.OnClickListener {
    final DashboardFragment fragment;

    EarnClickListener(final DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DashboardFragment.lastClickedButton = "earn_layout";

        PageTwoFragment pageTwoFragment = new PageTwoFragment();
        // Not added to the back stack; back from there follows SyvoLinFrame.onBackPressed.
        fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, pageTwoFragment).commit();
    }
}
