/*
 * Switches the activity's main container to a new DonationListFragment when the donate tab on the
 * recharge screen is tapped.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;

class DonateNavListener implements View.OnClickListener{
	final RechargeFragment fragment;
	
	DonateNavListener(RechargeFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(View view) {
		DonationListFragment fragment3 = new DonationListFragment();
		// The replace transaction is committed without being added to the back stack.
		fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment3).commit();
	}
}
