/*
 * Public-field record pairing a package name with its campaign id.
 */
package com.syvolin.syvolin.model;

/**
 * One row of CampaignDbHelper's DetectAppPackge table.
 */
public class DetectedAppEntry {
    public String packageName;
    public String campId;
}
