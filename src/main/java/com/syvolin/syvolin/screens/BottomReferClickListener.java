/*
 * Tab listener that replaces the bottom menu's content with a new InviteFriendFragment on every
 * tap, through BottomMenuFragment.showFragment.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

class BottomReferClickListener implements View.OnClickListener {
    final BottomMenuFragment bottomMenuFragment;

    BottomReferClickListener(BottomMenuFragment fragment) {
        bottomMenuFragment = fragment;
    }

    public void onClick(View view)
    {
        InviteFriendFragment fragment = new InviteFriendFragment();
        bottomMenuFragment.showFragment(fragment);
    }
}
