package com.syvolin.syvolin.screens;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.utils.ErrorLogger;

/**
 * Base for the screen fragments, adding helpers to switch and pop fragments.
 */
public class BaseNavFragment extends android.support.v4.app.o {
    public void replaceFragment(android.support.v4.app.o fmt, boolean addTobackStack) {
        try {
            android.support.v4.app.aq ft = e().a();
            // When the flag is false, nothing is recorded for back navigation.
            if (addTobackStack) {
                ft.a((String) null);
            }
            ft.a(R.id.container_framelayout, fmt);
            ft.a();
            e().b();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    public boolean popBackStack() {
        boolean poped = false;
        try {
            // Returns true only when e().e() is above zero.
            if (e().e() > 0) {
                poped = true;
                e().c();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return poped;
    }
}
