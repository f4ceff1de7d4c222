/*
 * Forwards a tapped drawer row's list position to SyvoLinFrame.showFragment, which maps it to a
 * screen; any failure is logged and the tap is ignored.
 */
package com.syvolin.syvolin.activities;

import android.view.View;
import android.widget.AdapterView;

import com.syvolin.syvolin.utils.ErrorLogger;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final SyvoLinFrame frame;

    DrawerItemClickListener(final SyvoLinFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        try {
            frame.showFragment(position);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }
}
