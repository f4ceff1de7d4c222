/*
 * Opens a new PageTwoFragment in the activity's main container from the recharge screen's earn
 * tab. It first records the tab in DashboardFragment's static lastClickedButton.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.DashboardFragment;

class EarnNavListener implements View.OnClickListener{
	final RechargeFragment fragment;
	
	EarnNavListener(RechargeFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(View view) {
		// Set before the transaction is committed, so the value is in place by the time the new
		// fragment is created.
		DashboardFragment.lastClickedButton = "earn_layout";
		PageTwoFragment pageTwoFragment = new PageTwoFragment();
		fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, pageTwoFragment).commit();
	}

}
