/*
 * Shares the invite text through ErrorLogger.shareToApp, targeting the com.whatsapp package with
 * the label whatsapp.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.utils.ErrorLogger;

class WhatsAppShareListener implements View.OnClickListener{
	final InviteFriendFragment fragment;
	
	WhatsAppShareListener(InviteFriendFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(View view) {
		
		// Message and link are read from the fragment at click time and joined by one space.
		ErrorLogger.shareToApp(fragment.getActivity(), "com.whatsapp", fragment.sharingMessage+" "+fragment.sharingLink, "whatsapp");
	}

}
