/*
 * Countdown whose finish dismisses the shared loading dialog if it is showing; ticks do nothing,
 * so only the total delay matters.
 */
package com.syvolin.syvolin.screens;

import android.os.CountDownTimer;

import com.syvolin.syvolin.utils.LoadingDialog;

public class GoToHomeSurveyTimer extends CountDownTimer{
	final GoToHomeSurveyFragment fragment;
	
	public GoToHomeSurveyTimer(GoToHomeSurveyFragment fragment, long millisInFuture,
			long countDownInterval) {
		// GoToHomeSurveyFragment passes 2000 ms for both values.
		super(millisInFuture, countDownInterval);
		this.fragment=fragment;
	}

	@Override
	public void onFinish() {
		// LoadingDialog.dialog is shared, and these checks keep finishing harmless if it is
		// already dismissed or was never created.
		if(LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing()){
    		LoadingDialog.dialog.dismiss();
    	}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		
	}
}
