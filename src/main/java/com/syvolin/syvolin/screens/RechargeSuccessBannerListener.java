/*
 * Closes the recharge success dialog and opens a new PageTwoFragment in the activity's main
 * container. It records earn_layout in DashboardFragment.lastClickedButton before the swap.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.DashboardFragment;

class RechargeSuccessBannerListener implements View.OnClickListener{
	final RechargeFragment fragment;
	
	RechargeSuccessBannerListener(RechargeFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(View view) {
		// The null and isShowing checks skip dismiss when the dialog was never created or is
		// already closed.
		if(fragment.successDialog != null && fragment.successDialog.isShowing()){
			fragment.successDialog.dismiss();
		}
		DashboardFragment.lastClickedButton = "earn_layout";
		PageTwoFragment pageTwoFragment = new PageTwoFragment();
		fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, pageTwoFragment).commit();
	}

}
