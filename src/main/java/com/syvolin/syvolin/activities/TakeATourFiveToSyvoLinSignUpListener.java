/*
 * Moves from the fifth tour page to SyvoLinSignUp on click and finishes the tour page.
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
class TakeATourFiveToSyvoLinSignUpListener implements View.OnClickListener {
	
	final TakeATourFive takeATourFive;
	TakeATourFiveToSyvoLinSignUpListener(TakeATourFive takeATourFive){this.takeATourFive=takeATourFive;}
	
	/**
	 * This method is the click listener. It directs the user to SyvoLinSignUp page.
	 */
	@Override
	public void onClick(View v) {
		takeATourFive.startActivity(new Intent(takeATourFive,SyvoLinSignUp.class));
    	// Called right after startActivity so the enter/exit animation applies to this transition.
    	takeATourFive.overridePendingTransition(R.anim.enter, R.anim.exit);
		// Finishing keeps the tour page out of the back stack.
		takeATourFive.finish();
	}
}
