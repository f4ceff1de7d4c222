package com.syvolin.syvolin.utils;

/**
 * Process-wide mutable fields shared by all callers; label and text start empty.
 */
public class AppInstallInfo
{
    public static boolean enabled = true;
    public static String label = "";
    public static String text = "";
}
