/*
 * Tab listener that replaces the bottom menu's content with a new AppListFragment on every tap,
 * through BottomMenuFragment.showFragment.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

class BottomEarnClickListener implements View.OnClickListener {
    final BottomMenuFragment bottomMenuFragment;

    BottomEarnClickListener(BottomMenuFragment fragment) {
        bottomMenuFragment = fragment;
    }

    public void onClick(View view)
    {
        AppListFragment fragment = new AppListFragment();
        bottomMenuFragment.showFragment(fragment);
    }
}
