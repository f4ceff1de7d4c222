package com.syvolin.syvolin.screens;

import android.view.View;

class BottomShopClickListener implements View.OnClickListener {
    final BottomMenuFragment bottomMenuFragment;

    BottomShopClickListener(BottomMenuFragment h) {
        bottomMenuFragment = h;
    }

    public void onClick(View view)
    {
        // Each tap builds a fresh GoToHomeFragment2, and selectedType is not consulted.
        GoToHomeFragment2 fragment = new GoToHomeFragment2();
        bottomMenuFragment.showFragment(fragment);
    }
}
