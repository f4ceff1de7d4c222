/*
 * Tab listener that replaces the bottom menu's content with a new CampaignListFragment on every
 * tap, through BottomMenuFragment.showFragment.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

class BottomFormClickListener implements View.OnClickListener {
    final BottomMenuFragment bottomMenuFragment;

    BottomFormClickListener(BottomMenuFragment fragment) {
        bottomMenuFragment = fragment;
    }

    public void onClick(View view)
    {
        CampaignListFragment fragment = new CampaignListFragment();
        bottomMenuFragment.showFragment(fragment);
    }
}
