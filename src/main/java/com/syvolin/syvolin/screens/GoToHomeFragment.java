/*
 * Shows the go_to_home screen behind the shared loading dialog and closes that dialog after a
 * short timer. onCreateView opens the dialog before inflating and starts a HomeRedirectTimer that
 * dismisses it when the timer finishes. It also wires the back and sign-up buttons to listeners
 * that open BottomMenuFragment with type APP or FORM.
 */
package com.syvolin.syvolin.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.utils.CustomFontNoto;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;

public class GoToHomeFragment extends BaseNavFragment {

    /**
     * Both values are 2000 ms, so the dialog shown in onCreateView stays up for about two seconds before
     * HomeRedirectTimer closes it.
     */
    private final long countdownMillis = 2000;
    private final long countdownIntervalMillis = 2000;
    private HomeRedirectTimer homeTimer;
    private CustomFontNoto backButton;
    private CustomFontNoto signUpButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Shown before the try block; only the timer started below closes it.
        LoadingDialog.show(getActivity());
        View view= inflater.inflate(R.layout.go_to_home, parent, false);
        try {
            SyvoLinFrame.currentPage = "AppList";
            backButton = (CustomFontNoto)view.findViewById(R.id.back);
            signUpButton = (CustomFontNoto)view.findViewById(R.id.signUp);
            // The timer's onTick is empty, so only its onFinish after countdownMillis has an
            // effect.
            homeTimer = new HomeRedirectTimer(this, countdownMillis, countdownIntervalMillis);
            homeTimer.start();
            backButton.setOnClickListener(new GoToAppListFromHomeListener(this));
            signUpButton.setOnClickListener(new GoToFormListFromHomeListener(this));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return view;
    }
}
