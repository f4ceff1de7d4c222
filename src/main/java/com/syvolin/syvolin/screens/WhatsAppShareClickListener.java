/*
 * Shares the details screen's message and link, joined by one space, through
 * ErrorLogger.shareToApp with a fixed target package name and the label "whatsapp".
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.utils.ErrorLogger;

class WhatsAppShareClickListener implements View.OnClickListener {
    final DonateDetailsFragment detailsFragment;

    WhatsAppShareClickListener(DonateDetailsFragment fragment) {
        detailsFragment = fragment;
    }

    public void onClick(View v)
    {
        ErrorLogger.shareToApp(detailsFragment.getActivity(), "com.whatsapp", detailsFragment.sharingMessage+" "+detailsFragment.sharingLink, "whatsapp");
    }
}
