/*
 * Moves from the second tour page to SignUp on click and finishes the tour page.
 */
package com.syvolin.syvolin.activities;

import android.content.Intent;
import android.view.View;

import com.syvolin.syvolin.R;

/**
 * Implements the click event to
 * re-direct the activity from TakeATourTwo
 * to the SignUp.
 * @see SignUp, OnClickListener
 *
 */
class TakeATourTwoToSignUpListener implements View.OnClickListener {
	
	final TakeATourTwo takeATourTwo;
	TakeATourTwoToSignUpListener(TakeATourTwo takeATourTwo){this.takeATourTwo=takeATourTwo;}
	
	/**
	 * This method is the click listener. It directs the user to SignUp page.
	 */
	@Override
	public void onClick(View v) {
		takeATourTwo.startActivity(new Intent(takeATourTwo,SignUp.class));
		// Called right after startActivity so the enter/exit animation applies to this transition.
		takeATourTwo.overridePendingTransition(R.anim.enter, R.anim.exit);
		// Finishing removes the tour page, so back from SignUp does not return to it.
		takeATourTwo.finish();
	}
}
