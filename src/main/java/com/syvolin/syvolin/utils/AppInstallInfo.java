package com.syvolin.syvolin.utils;

/**
 * Process-wide mutable fields shared by all callers; source and token start empty.
 */
public class AppInstallInfo
{
    public static boolean trackingEnabled = true;
    public static String source = "";
    public static String token = "";
}
