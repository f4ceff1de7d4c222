/*
 * Reloads the recharge screen by putting a new RechargeFragment in the activity's main container,
 * which rereads the wallet amount from preferences.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;

class RechargeNavListener implements View.OnClickListener{
	final RechargeFragment fragment;
	
	RechargeNavListener(RechargeFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(View view) {
		RechargeFragment rechargeFragment = new RechargeFragment();
		// The replace transaction is committed without being added to the back stack.
		fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, rechargeFragment).commit();
	}

}
