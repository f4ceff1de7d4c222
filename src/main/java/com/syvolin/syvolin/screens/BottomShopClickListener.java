package com.syvolin.syvolin.screens;

import android.view.View;

class BottomShopClickListener implements View.OnClickListener {
    final BottomMenuFragment bottomMenuFragment;

    BottomShopClickListener(BottomMenuFragment fragment) {
        bottomMenuFragment = fragment;
    }

    public void onClick(View view)
    {
        // Each tap builds a fresh GoToHomeShopFragment, and selectedType is not consulted.
        GoToHomeShopFragment fragment = new GoToHomeShopFragment();
        bottomMenuFragment.showFragment(fragment);
    }
}
