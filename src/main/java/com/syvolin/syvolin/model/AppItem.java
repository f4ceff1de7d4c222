/*
 * Plain holder for one campaign, filled through its setters and read through its getters with no
 * checks, so any field stays null until it is set.
 */
package com.syvolin.syvolin.model;

/**
 * One campaign of the loadCampaigns list or the gig of the day; the amount is kept as text.
 */
public class AppItem {
    private String campId;
    private String name;
    private String description;
    private String packageName;
    /**
     * Kept as text, so a campaign worth 30 holds "30" and callers format it for display
     * themselves.
     */
    private String amount;
    private String imageUrl;

    public String getCampId() { return campId; }
    public void setCampId(String campId) { this.campId = campId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setDescription(String description) { this.description = description; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
