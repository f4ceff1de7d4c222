/*
 * Click handler for the shop screen's back text: it sets the shared selectedType to APP, then
 * swaps a new BottomMenuFragment into frame_container of the fragment's activity.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;

class GoToHomeShopBackListener implements View.OnClickListener{
	final GoToHomeShopFragment fragment;
	
	GoToHomeShopBackListener(GoToHomeShopFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(View view) {
		// The static type "APP" is set before the new BottomMenuFragment is created.
		PageTwoFragment.selectedType = "APP";
		BottomMenuFragment fragment1 = new BottomMenuFragment();
		fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment1).commit();
	}

}
