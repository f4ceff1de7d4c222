/*
 * Its onClick is empty, so a view it is attached to becomes clickable while taps do nothing.
 */
package com.syvolin.syvolin.activities;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final DashboardFragment fragment;

    NoOpClickListener(final DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
