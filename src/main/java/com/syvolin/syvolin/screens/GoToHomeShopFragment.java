/*
 * Shows the go_to_home layout behind a loading dialog that a GoToHomeShopTimer closes 2000 ms
 * later. Its back and sign-up texts get listeners that reopen the bottom menu with APP or FORM as
 * the selected type. It also records AppList as SyvoLinFrame's current page.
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

public class GoToHomeShopFragment extends BaseNavFragment {

	/**
	 * The loading dialog closes after 2000 ms. The tick interval matters little because onTick is
	 * empty.
	 */
	private final long finishDelay = 2000;
	private final long tickInterval = 2000;
	/**
	 * If either id is missing, findViewById gives null and setting its listener throws, which the
	 * catch below logs.
	 */
	private CustomFontNoto backText,signUpText;
	private GoToHomeShopTimer timer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Called outside the try, so the dialog appears even when the setup below fails.
		LoadingDialog.show(getActivity()) ;
		View view = inflater.inflate(R.layout.go_to_home,container,false);
		try {
			// Set before the lookups, so it still holds when a later step fails.
			SyvoLinFrame.currentPage = "AppList";
			
			backText = (CustomFontNoto)view.findViewById(R.id.back);
			signUpText = (CustomFontNoto)view.findViewById(R.id.signUp);
			
			// closes the loading dialog after the delay
			timer = new GoToHomeShopTimer(this, finishDelay, tickInterval);
			timer.start();
			
			backText.setOnClickListener(new GoToHomeShopBackListener(this));
			signUpText.setOnClickListener(new GoToHomeShopSignUpListener(this));
			
		} catch (Exception e) {
			// A failure is only logged and the view is still returned; if the timer had not been
			// started yet, the dialog stays up.
			ErrorLogger.logError(e);
		}
		return view;
	}

}
