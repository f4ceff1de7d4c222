/*
 * Advances from the third tour page to TakeATourFive on click, finishing the current page.
 */
package com.syvolin.syvolin.activities;

import android.content.Intent;
import android.view.View;

import com.syvolin.syvolin.R;

/**
 * Implements the click event to
 * re-direct the activity from the TakeATourThree
 * to the TakeATourFive.
 * @see TakeATourThree, OnClickListener
 *
 */
class TakeATourThreeToFiveListener implements View.OnClickListener {
	
	final TakeATourThree takeATourThree;
	TakeATourThreeToFiveListener(TakeATourThree takeATourThree){this.takeATourThree=takeATourThree;}
	
	/**
	 * This method is the click listener. It directs the user to TakeATourFive page.
	 */
	@Override
	public void onClick(View v) {
		takeATourThree.startActivity(new Intent(takeATourThree,TakeATourFive.class));
		// enter/exit marks a forward move; it must follow startActivity to take effect.
		takeATourThree.overridePendingTransition(R.anim.enter, R.anim.exit);
		// Finishing means back from TakeATourFive does not return here; returning uses
		// TakeATourFiveToThreeListener.
		takeATourThree.finish();
	}
}
