package com.syvolin.syvolin.screens;

import android.view.View;

class BottomSurveyClickListener implements View.OnClickListener {
    final BottomMenuFragment bottomMenuFragment;

    BottomSurveyClickListener(BottomMenuFragment fragment) {
        bottomMenuFragment = fragment;
    }

    public void onClick(View view)
    {
        // Each tap builds a fresh GoToHomeSurveyFragment, and selectedType is not consulted.
        GoToHomeSurveyFragment fragment = new GoToHomeSurveyFragment();
       bottomMenuFragment.showFragment(fragment);
    }
}
