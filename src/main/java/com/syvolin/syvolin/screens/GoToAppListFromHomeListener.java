/*
 * Handles the back button of GoToHomeFragment: it sets PageTwoFragment.selectedType to "APP"
 * before replacing frame_container with a new BottomMenuFragment, committing without a back-stack
 * entry.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;

class GoToAppListFromHomeListener implements View.OnClickListener {
    final GoToHomeFragment fragment;
    GoToAppListFromHomeListener(GoToHomeFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        PageTwoFragment.selectedType = "APP";
        BottomMenuFragment menuFragment = new BottomMenuFragment();
        fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, menuFragment).commit();
    }
}
