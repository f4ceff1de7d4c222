package com.syvolin.syvolin.utils;

import android.telephony.TelephonyManager;

public class NetworkUtils
{
    /**
     * Throws on null; only a zero-length string counts as empty, so whitespace does not.
     */
    public static boolean isEmptyString(String text) {
        return (text.length() == 0);
    }
    /**
     * Maps a TelephonyManager network type constant to a display name, e.g. NETWORK_TYPE_HSPAP
     * gives "HSPA+".
     */
    public static String getNetworkTypeName(int type)
    {
        switch (type)
        {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return "Unknown";
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "GPRS";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "EDGE";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "UMTS";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "HSDPA";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "HSPA";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "HSUPA";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "EVDO rev. 0";
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return "EVDO rev. A";
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "EVDO rev. B";
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "1xRTT";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "LTE";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "HSPA+";
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "iDen";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "eHRPD";
            // Unlisted types, such as NETWORK_TYPE_GSM, give an empty string, not "Unknown";
            // isEmptyString can test for it.
            default:
                return "";
        }
    }

}
