/*
 * Plain holder for one donation entry, filled through setters and read through getters; nothing is
 * checked, so unset fields stay null.
 */
package com.syvolin.syvolin.model;

/**
 * One entry of the loadDonations list.
 */
public class DonateItem {
    private String donationType;
    private String ngoName;
    private String donationHeading;
    private String donationDesc;
    private String imageUrl;
    /**
     * Stored as text like the other fields, so ids are compared as strings, not numbers.
     */
    private String donationId;

    public String getDonationType() { return donationType; }
    public void setDonationType(String donationType) { this.donationType = donationType; }
    public String getNgoName() { return ngoName; }
    public void setNgoName(String ngoName) { this.ngoName = ngoName; }
    public String getDonationHeading() { return donationHeading; }
    public void setDonationHeading(String donationHeading) { this.donationHeading = donationHeading; }
    public String getDonationDesc() { return donationDesc; }
    public void setDonationDesc(String donationDesc) { this.donationDesc = donationDesc; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getDonationId() { return donationId; }
    public void setDonationId(String donationId) { this.donationId = donationId; }
}
