/*
 * Click handler for the survey screen's sign-up text: it sets the shared selectedType to FORM,
 * then replaces frame_container with a new BottomMenuFragment.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;

class GoToHomeSurveySignUpListener implements View.OnClickListener{
	final GoToHomeSurveyFragment fragment;
	
	GoToHomeSurveySignUpListener(GoToHomeSurveyFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(View view) {
		// The static type "FORM" is set before the new BottomMenuFragment is created.
		PageTwoFragment.selectedType = "FORM";
		BottomMenuFragment fragment1 = new BottomMenuFragment();
		fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment1).commit();
	}

}
