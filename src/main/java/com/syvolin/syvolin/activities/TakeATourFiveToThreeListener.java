/*
 * Goes back from the fifth tour page to TakeATourThree on click, using the backward slide
 * animation.
 */
package com.syvolin.syvolin.activities;

import android.content.Intent;
import android.view.View;

import com.syvolin.syvolin.R;

/**
 * Implements the click event to
 * re-direct the activity to the TakeATourThree.
 * @see TakeATourThree, OnClickListener
 *
 */
class TakeATourFiveToThreeListener implements View.OnClickListener {
	
	final TakeATourFive takeATourFive;
	TakeATourFiveToThreeListener(TakeATourFive takeATourFive){this.takeATourFive=takeATourFive;}
	
	/**
	 * This method is the click listener. It directs the user to TakeATourThree.
	 */
	@Override
	public void onClick(View v) {
		takeATourFive.startActivity(new Intent(takeATourFive,TakeATourThree.class));
    	// left_to_right/right_to_left marks a backward move; this page is not finished here, so it
    	// stays beneath the new one.
    	takeATourFive.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
	}
}
