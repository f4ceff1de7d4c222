/*
 * Moves from the fifth tour page to SignUp on click and finishes the tour page.
 */
package com.syvolin.syvolin.activities;

import android.content.Intent;
import android.view.View;

import com.syvolin.syvolin.R;

/**
 * Implements the click event to
 * re-direct the activity to the SignUp.
 * @see SignUp, OnClickListener
 *
 */
class TakeATourFiveToSignUpListener implements View.OnClickListener {
	
	final TakeATourFive takeATourFive;
	TakeATourFiveToSignUpListener(TakeATourFive takeATourFive){this.takeATourFive=takeATourFive;}
	
	/**
	 * This method is the click listener. It directs the user to SignUp page.
	 */
	@Override
	public void onClick(View v) {
		takeATourFive.startActivity(new Intent(takeATourFive,SignUp.class));
    	// overridePendingTransition must follow startActivity to apply enter/exit to this switch.
    	takeATourFive.overridePendingTransition(R.anim.enter, R.anim.exit);
		// Finishing removes the tour page, so back does not return to it.
		takeATourFive.finish();
	}
}
