/*
 * Base fragment that swaps screens inside its own child fragment manager and undoes them through
 * that manager's back stack. popBackStack only finds entries that replaceFragment pushed with
 * addTobackStack set.
 */
package com.syvolin.syvolin.screens;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.utils.ErrorLogger;

public class BaseNavFragment extends android.support.v4.app.Fragment {
    public void replaceFragment(android.support.v4.app.Fragment fmt, boolean addTobackStack) {
        try {
            android.support.v4.app.FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (addTobackStack) {
                // Recording the transaction here is what lets popBackStack later restore the
                // previous child.
                ft.addToBackStack(null);
            }
            ft.replace(R.id.container_framelayout, fmt);
            ft.commit();
            // Runs the committed replace at once, so the child back stack count is current when
            // this method returns.
            getChildFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    public boolean popBackStack() {
        boolean poped = false;
        try {
            // Returns true only when the back stack count is above zero.
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                poped = true;
                getChildFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return poped;
    }
}
