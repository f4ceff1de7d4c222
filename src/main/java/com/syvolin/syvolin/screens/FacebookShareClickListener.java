/*
 * Shares the details screen's message and link, joined by one space, through
 * ErrorLogger.shareToApp with a fixed target package name and the label "facebook".
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.utils.ErrorLogger;

class FacebookShareClickListener implements View.OnClickListener {
    final DonateDetailsFragment detailsFragment;

    FacebookShareClickListener(DonateDetailsFragment fragment) {
        detailsFragment = fragment;
    }

    public void onClick(View v)
    {
        ErrorLogger.shareToApp(detailsFragment.getActivity(), "com.facebook.katana", detailsFragment.sharingMessage+" "+detailsFragment.sharingLink, "facebook");
    }
}
