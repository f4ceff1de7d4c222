/*
 * Shows the go_to_home_two screen behind the shared loading dialog, which a HomeCountdownTimer
 * closes after countdownMillis. onCreateView also wires five views. Back and sign-up open
 * BottomMenuFragment with type APP or FORM, while earn, recharge and donate open PageTwoFragment,
 * RechargeFragment and DonationListFragment. Each listener is given this fragment so it can reach
 * the activity's fragment manager.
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

public class GoToHomeTwoFragment extends BaseNavFragment {

    /**
     * Both values are 2000 ms, so the dialog shown in onCreateView stays up for about two seconds before the
     * timer closes it.
     */
    private final long countdownMillis = 2000;
    private final long countdownIntervalMillis = 2000;
    private HomeCountdownTimer homeTimer;
    private CustomFontNoto backButton;
    private CustomFontNoto signUpButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        LoadingDialog.show(getActivity());
        View view= inflater.inflate(R.layout.go_to_home_two, parent, false);
        try {
            SyvoLinFrame.currentPage = "AppList";
            backButton = (CustomFontNoto)view.findViewById(R.id.back);
            signUpButton = (CustomFontNoto)view.findViewById(R.id.signUp);
            homeTimer = new HomeCountdownTimer(this, countdownMillis, countdownIntervalMillis);
            homeTimer.start();
            backButton.setOnClickListener(new GoToAppListListener(this));
            signUpButton.setOnClickListener(new GoToFormListListener(this));
            // If the layout lacks one of these ids, findViewById returns null and the call throws.
            // The remaining listeners are then skipped, the error is logged, and the view is still
            // returned.
            view.findViewById(R.id.earn).setOnClickListener(new GoToEarnListener(this));
            view.findViewById(R.id.recharge).setOnClickListener(new GoToRechargeListener(this));
            view.findViewById(R.id.donate).setOnClickListener(new GoToDonateListener(this));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return view;
    }
}
