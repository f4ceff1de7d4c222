/*
 * Moves from the first tour page to SyvoLinSignUp on click and finishes the tour page.
 */
package com.syvolin.syvolin.activities;

import android.content.Intent;
import android.view.View;

import com.syvolin.syvolin.R;

/**
 * Implements the click event to re-direct activity
 * to the SyvoLinSignUp page.
 * @see SyvoLinSignUp, OnClickListener
 *
 */
class TakeATourOneToSyvoLinSignUpListener implements View.OnClickListener {
	
	final TakeATourOne takeATourOne;
	TakeATourOneToSyvoLinSignUpListener(TakeATourOne takeATourOne){this.takeATourOne=takeATourOne;}
	
	/**
	 * This method is the click listener. It directs the user to SyvoLinSignUp page.
	 */
	@Override
	public void onClick(View v) {
		takeATourOne.startActivity(new Intent(takeATourOne,SyvoLinSignUp.class));
    	// Called right after startActivity so the enter/exit animation applies to this transition.
    	takeATourOne.overridePendingTransition(R.anim.enter, R.anim.exit);
		// Finishing keeps the tour page out of the back stack.
		takeATourOne.finish();
	}
}
