/*
 * Handles the back button of GoToHomeTwoFragment: it stores "APP" in the static
 * PageTwoFragment.selectedType, then replaces frame_container with a new BottomMenuFragment,
 * committing without a back-stack entry.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;

class GoToAppListListener implements View.OnClickListener {
    final GoToHomeTwoFragment fragment;
    GoToAppListListener(GoToHomeTwoFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        PageTwoFragment.selectedType = "APP";
        BottomMenuFragment menuFragment = new BottomMenuFragment();
        fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, menuFragment).commit();
    }
}
