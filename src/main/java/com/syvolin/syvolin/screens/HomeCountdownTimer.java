/*
 * Timer used by GoToHomeTwoFragment to close the shared loading dialog when its time runs out.
 * onTick is empty; onFinish dismisses LoadingDialog.dialog only if it exists and is showing, and
 * logs any exception from the dismiss.
 */
package com.syvolin.syvolin.screens;

import android.os.CountDownTimer;

import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;

public class HomeCountdownTimer extends CountDownTimer {

    final GoToHomeTwoFragment home;

    public HomeCountdownTimer(GoToHomeTwoFragment home, long startTime, long interval) {
        super(startTime, interval);
        this.home = home;
    }

    @Override
    public void onFinish() {
        try {
            if (LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing()) {
                LoadingDialog.dialog.dismiss();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

}
