package com.syvolin.syvolin.screens;

import android.view.View;

class BottomSurveyClickListener implements View.OnClickListener {
    final BottomMenuFragment bottomMenuFragment;

    BottomSurveyClickListener(BottomMenuFragment h) {
        bottomMenuFragment = h;
    }

    public void onClick(View view)
    {
        // Each tap builds a fresh GoToHomeFragmentAlt, and selectedType is not consulted.
        GoToHomeFragmentAlt fragment = new GoToHomeFragmentAlt();
       bottomMenuFragment.showFragment(fragment);
    }
}
