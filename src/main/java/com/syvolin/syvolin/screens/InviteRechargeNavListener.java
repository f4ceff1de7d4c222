/*
 * Switches the activity's main container to a new RechargeFragment when the recharge tab on the
 * invite screen is tapped.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;

class InviteRechargeNavListener implements View.OnClickListener{
	final InviteFriendFragment fragment;
	
	InviteRechargeNavListener(InviteFriendFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(View view) {
		RechargeFragment rechargeFragment = new RechargeFragment();
		// The replace transaction is committed without being added to the back stack.
		fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, rechargeFragment).commit();
	}
}
