/*
 * Goes from the first tour page to SyvoLinMain on click with the backward slide animation.
 */
package com.syvolin.syvolin.activities;

import android.content.Intent;
import android.view.View;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.SyvoLinMain;

/**
 * Implements the click event to
 * re-direct the activity to the SyvoLinMain.
 * @see SyvoLinMain, OnClickListener
 *
 */
class TakeATourOneToMainListener implements View.OnClickListener {
	
	final TakeATourOne takeATourOne;
	TakeATourOneToMainListener(TakeATourOne takeATourOne){this.takeATourOne=takeATourOne;}
	
	/**
	 * This method is the click listener. It directs the user to SyvoLinMain.
	 */
	@Override
	public void onClick(View v) {
		takeATourOne.startActivity(new Intent(takeATourOne,SyvoLinMain.class));
    	// This page is not finished here, unlike the forward listeners, so it stays beneath
    	// SyvoLinMain.
    	takeATourOne.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
	}
}
