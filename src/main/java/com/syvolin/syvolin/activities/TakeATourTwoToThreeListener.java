/*
 * Advances from the second tour page to TakeATourThree on click, finishing the current page.
 */
package com.syvolin.syvolin.activities;

import android.content.Intent;
import android.view.View;

import com.syvolin.syvolin.R;

/**
 * Implements the click event to
 * re-direct the activity from TakeATourTwo
 * to the TakeATourThree.
 * @see TakeATourThree, OnClickListener
 *
 */
class TakeATourTwoToThreeListener implements View.OnClickListener {
	
	final TakeATourTwo takeATourTwo;
	TakeATourTwoToThreeListener(TakeATourTwo takeATourTwo){this.takeATourTwo=takeATourTwo;}
	
	/**
	 * This method is the click listener. It directs the user to TakeATourThree page.
	 */
	@Override
	public void onClick(View v) {
		takeATourTwo.startActivity(new Intent(takeATourTwo,TakeATourThree.class));
		// enter/exit marks a forward move; it must follow startActivity to take effect.
		takeATourTwo.overridePendingTransition(R.anim.enter, R.anim.exit);
		// Finishing means back from TakeATourThree does not return here; returning uses
		// TakeATourThreeToTwoListener.
		takeATourTwo.finish();
	}
}
