/*
 * Toggles the navigation drawer from the app icon in SyvoLinFrame's title bar.
 */
package com.syvolin.syvolin.activities;

import android.view.Gravity;
import android.view.View;

class DrawerToggleListener implements View.OnClickListener {
    final SyvoLinFrame frame;

    DrawerToggleListener(final SyvoLinFrame frame) {
        this.frame = frame;
    }

    // Opens the navigation drawer when it is closed, closes it otherwise.
    @Override
    public void onClick(View view) {
        // The open check looks at the start edge, so it matches the calls below only while
        // drawerContainer is the drawer laid out at that edge.
        if (!frame.drawerLayout.isDrawerOpen(Gravity.START)) {
            frame.drawerLayout.openDrawer(frame.drawerContainer);
        } else {
            frame.drawerLayout.closeDrawer(frame.drawerContainer);
        }
    }
}
