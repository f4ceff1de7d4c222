/*
 * Opens RechargeFragment in the main content when the wallet area of SyvoLinFrame's title bar is
 * tapped; the change is not added to the back stack, so back follows SyvoLinFrame.onBackPressed.
 */
package com.syvolin.syvolin.activities;

import android.view.View;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.screens.RechargeFragment;

class WalletClickListener implements View.OnClickListener {
    final SyvoLinFrame frame;

    WalletClickListener(final SyvoLinFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {
        final RechargeFragment rechargeFragment = new RechargeFragment();
        frame.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, rechargeFragment).commit();
    }
}
