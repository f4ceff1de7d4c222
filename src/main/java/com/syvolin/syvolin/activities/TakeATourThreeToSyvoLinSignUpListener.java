/*
 * Moves from the third tour page to SyvoLinSignUp on click and finishes the tour page.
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
class TakeATourThreeToSyvoLinSignUpListener implements View.OnClickListener {
	
	final TakeATourThree takeATourThree;
	TakeATourThreeToSyvoLinSignUpListener(TakeATourThree takeATourThree){this.takeATourThree=takeATourThree;}
	
	/**
	 * This method is the click listener. It directs the user to SyvoLinSignUp page.
	 */
	@Override
	public void onClick(View v) {
		takeATourThree.startActivity(new Intent(takeATourThree,SyvoLinSignUp.class));
    	// Called right after startActivity so the enter/exit animation applies to this transition.
    	takeATourThree.overridePendingTransition(R.anim.enter, R.anim.exit);
		// Finishing keeps the tour page out of the back stack.
		takeATourThree.finish();
	}
}
