/*
 * Passes the invite message and link, joined by a space, to ErrorLogger.shareText without naming a
 * target package.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.utils.ErrorLogger;

class GenericShareListener implements View.OnClickListener{
	final InviteFriendFragment fragment;
	
	GenericShareListener(InviteFriendFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(View view) {
		// Reads the fragment's fields on each click, so the text is whatever onCreateView loaded.
		ErrorLogger.shareText(fragment.getActivity(), fragment.sharingMessage+" "+fragment.sharingLink);
	}

}
