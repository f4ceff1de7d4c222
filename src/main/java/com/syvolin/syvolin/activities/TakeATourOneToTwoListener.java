/*
 * Advances from the first tour page to TakeATourTwo on click, finishing the current page.
 */
package com.syvolin.syvolin.activities;

import android.content.Intent;
import android.view.View;

import com.syvolin.syvolin.R;

/**
 * Implements the click event to
 * re-direct the activity from TakeATourOne
 * to the TakeATourTwo.
 * @see TakeATourTwo, OnClickListener
 *
 */
class TakeATourOneToTwoListener implements View.OnClickListener {
	
	final TakeATourOne takeATourOne;
	TakeATourOneToTwoListener(TakeATourOne takeATourOne){this.takeATourOne=takeATourOne;}
	
	/**
	 * This method is the click listener. It directs the user to TakeATourTwo page.
	 */
	@Override
	public void onClick(View v) {
		takeATourOne.startActivity(new Intent(takeATourOne,TakeATourTwo.class));
		// enter/exit marks a forward move; it must follow startActivity to take effect.
		takeATourOne.overridePendingTransition(R.anim.enter, R.anim.exit);
		// Finishing means back from TakeATourTwo does not return here; returning uses
		// TakeATourTwoToOneListener.
		takeATourOne.finish();
	}
}
