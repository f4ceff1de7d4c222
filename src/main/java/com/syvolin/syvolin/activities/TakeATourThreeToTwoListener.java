/*
 * Goes back from the third tour page to TakeATourTwo on click, using the backward slide animation.
 */
package com.syvolin.syvolin.activities;

import android.content.Intent;
import android.view.View;

import com.syvolin.syvolin.R;

/**
 * Implements the click event to
 * re-direct the activity from TakeATourThree
 * to the TakeATourTwo.
 * @see TakeATourTwo, OnClickListener
 *
 */
class TakeATourThreeToTwoListener implements View.OnClickListener {
	
	final TakeATourThree takeATourThree;
	TakeATourThreeToTwoListener(TakeATourThree takeATourThree){this.takeATourThree=takeATourThree;}
	
	/**
	 * This method is the click listener. It directs the user to TakeATourTwo.
	 */
	@Override
	public void onClick(View v) {
		takeATourThree.startActivity(new Intent(takeATourThree,TakeATourTwo.class));
    	// left_to_right/right_to_left marks a backward move; this page is not finished here, so it
    	// stays beneath the new one.
    	takeATourThree.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
	}
}
