/*
 * Goes back from the second tour page to TakeATourOne on click, using the backward slide
 * animation.
 */
package com.syvolin.syvolin.activities;

import android.content.Intent;
import android.view.View;

import com.syvolin.syvolin.R;

/**
 * Implements the click event to
 * re-direct the activity from TakeATourTwo
 * to the TakeATourOne.
 * @see TakeATourTwo, OnClickListener
 *
 */
class TakeATourTwoToOneListener implements View.OnClickListener {
	
	final TakeATourTwo takeATourTwo;
	TakeATourTwoToOneListener(TakeATourTwo takeATourTwo){this.takeATourTwo=takeATourTwo;}
	
	/**
	 * This method is the click listener. It directs the user to TakeATourOne.
	 */
	@Override
	public void onClick(View v) {
		takeATourTwo.startActivity(new Intent(takeATourTwo,TakeATourOne.class));
		// This page is not finished here, so a new TakeATourOne is started on top of it.
		takeATourTwo.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
	}
}
