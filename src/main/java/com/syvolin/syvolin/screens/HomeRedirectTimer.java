/*
 * Timer used by GoToHomeFragment that closes the shared loading dialog when it finishes. onTick
 * does nothing, and unlike HomeCountdownTimer there is no try block, so an exception from dismiss
 * leaves onFinish.
 */
package com.syvolin.syvolin.screens;

import android.os.CountDownTimer;

import com.syvolin.syvolin.utils.LoadingDialog;

public class HomeRedirectTimer extends CountDownTimer {

    final GoToHomeFragment fragment;

    public HomeRedirectTimer(GoToHomeFragment fragment, long startTime, long interval) {
        super(startTime, interval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        if (LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing()) {
            LoadingDialog.dialog.dismiss();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

}
