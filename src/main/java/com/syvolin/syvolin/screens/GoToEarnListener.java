/*
 * From GoToHomeTwoFragment, marks "earn_layout" as DashboardFragment.lastClickedButton and then
 * shows a new PageTwoFragment in frame_container. The static is written first, so it is already
 * set when the new page is built.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.DashboardFragment;

class GoToEarnListener implements View.OnClickListener{
    final GoToHomeTwoFragment fragment;
    GoToEarnListener(GoToHomeTwoFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        DashboardFragment.lastClickedButton = "earn_layout";
        PageTwoFragment pageTwoFragment = new PageTwoFragment();
        fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, pageTwoFragment).commit();
    }
}
