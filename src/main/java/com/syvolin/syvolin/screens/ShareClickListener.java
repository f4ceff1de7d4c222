/*
 * Passes the details screen's message and link, joined by one space, to ErrorLogger.shareText.
 * Unlike the other two share listeners, it names no target package.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.utils.ErrorLogger;

class ShareClickListener implements View.OnClickListener {
    final DonateDetailsFragment detailsFragment;

    ShareClickListener(DonateDetailsFragment fragment) {
        detailsFragment = fragment;
    }

    public void onClick(View v)
    {
        ErrorLogger.shareText(detailsFragment.getActivity(), detailsFragment.sharingMessage+" "+detailsFragment.sharingLink);
    }
}
