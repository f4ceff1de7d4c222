/*
 * Shares the invite text through ErrorLogger.shareToApp, targeting the com.facebook.katana package
 * with the label facebook.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.utils.ErrorLogger;

class FacebookShareListener implements View.OnClickListener{
	final InviteFriendFragment fragment;
	
	FacebookShareListener(InviteFriendFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(View view) {
		
		// Message and link are read from the fragment at click time and joined by one space.
		ErrorLogger.shareToApp(fragment.getActivity(), "com.facebook.katana", fragment.sharingMessage+" "+fragment.sharingLink, "facebook");
	}

}
