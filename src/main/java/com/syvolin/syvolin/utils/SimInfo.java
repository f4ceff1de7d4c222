/*
 * Reads SIM state, line number and subscriber id from the system TelephonyManager; any slot other
 * than 0 gives null, so callers must handle null.
 */
package com.syvolin.syvolin.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM details from the TelephonyManager. Slot 0 is the default SIM, the only one read; other slots
 * give null.
 */
public class SimInfo {

    private final TelephonyManager telephonyManager;

    public SimInfo(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public boolean isSimAvailable() {
        // Only SIM_STATE_READY counts; every other state gives false.
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public String getNumber(int slot) {
        return slot == 0 ? telephonyManager.getLine1Number() : null;
    }

    public String getSubscriberId(int slot) {
        return slot == 0 ? telephonyManager.getSubscriberId() : null;
    }
}
