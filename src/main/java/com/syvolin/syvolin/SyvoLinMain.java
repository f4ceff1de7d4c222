/*
 * Launcher activity that routes the user. If OnboardingState reports onboarding as incomplete, it
 * shows the welcome layout with four click handlers that lead to the tour or to sign-up. Otherwise
 * it opens SyvoLinFrame and finishes. Either way, when AppInstallInfo.trackingEnabled is set, a
 * DeviceTrackingTask posts a device event in the background: an install event on first run, or an
 * open event on later runs.
 */
package com.syvolin.syvolin;

import android.content.Intent;
import android.os.Bundle;

import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.custom.SyvoLinActivity;
import com.syvolin.syvolin.utils.AppInstallInfo;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.OnboardingState;

public class SyvoLinMain extends SyvoLinActivity {
	
	/**
	 * The main App.
	 */
	private SyvoLin syvoLin;
	
	/**
     * The class representing the state of whether a user has gone through onboarding or not
     */
	private OnboardingState onboardingState;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try	{
            //Initialize values
			syvoLin = (SyvoLin)getApplication();
            onboardingState = new OnboardingState(this.getApplicationContext());

            if (!onboardingState.isComplete()) {
                setContentView(R.layout.syvolin_main);

                //Set click listeners
                this.findViewById(R.id.take_tour_text).setOnClickListener(new TakeTourClickListener(this));
                this.findViewById(R.id.sign_up_text).setOnClickListener(new SignUpClickListener(this));
                this.findViewById(R.id.donate_image_two).setOnClickListener(new DonateSignUpClickListener(this));
                // The two donate images lead to different screens: image two to sign-up, image one
                // to the tour.
                this.findViewById(R.id.donate_image_one).setOnClickListener(new DonateTakeTourClickListener(this));
            }
            else {
                //Start activity directly
                Intent syvoLinFrame = new Intent(SyvoLinMain.this, SyvoLinFrame.class);
                this.startActivity(syvoLinFrame);
                this.overridePendingTransition(R.anim.enter, R.anim.exit);
                // finish does not end onCreate, so the tracking below still runs.
                this.finish();
            }


			//Track the install or the app being opened
			if (AppInstallInfo.trackingEnabled) {
				// The flag is cleared as soon as the task is queued, whether or not the post
				// succeeds, so this path reports each install at most once.
				if (syvoLin.isFirstInstall()) {
					String parameters = "installSourceMaster.deviceId=" + ErrorLogger.getDeviceId(SyvoLinMain.this) + "&installSourceMaster.source=abc";
					//Track first time install
					new DeviceTrackingTask(SyvoLinMain.this).execute(new String[]{"https://tracking.example/a/trackDeviceInstalledSource", parameters});
					//Set to false as tracking already sent
					syvoLin.setFirstInstall(false);
				} else {
					String parameters = "installSourceMaster.deviceId=" + ErrorLogger.getDeviceId(SyvoLinMain.this);
					// Sent each time this activity is created after the first install.
					new DeviceTrackingTask(SyvoLinMain.this).execute(new String[]{"https://tracking.example/a/trackDeviceOpens", parameters});
				}
			}
		}catch(Exception e)	{
			ErrorLogger.log(e);
		}
	}
}
