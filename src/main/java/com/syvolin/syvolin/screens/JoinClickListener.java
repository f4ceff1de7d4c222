/*
 * Click handler for the start control in the campaign form dialog. It builds the same request
 * twice for the campaign at the stored grid position: once as a form-encoded body and once as a
 * run of quoted values. It then sends both to the requestForTask endpoint through
 * RequestTaskAsync. It reads prefs and campaigns from the CampaignListFragment reached through its
 * parent listener.
 */
package com.syvolin.syvolin.screens;

import android.view.View;


class JoinClickListener implements View.OnClickListener {
    /**
     * Used only to reach the fragment's prefs and campaigns.
     */
    final CampaignClickListener parent;
    /**
     * Grid position fixed when the dialog was opened. It must still index the same campaign in
     * campaigns when the click arrives.
     */
    private final int position;

    JoinClickListener(CampaignClickListener campaignClickListener, int position) {
        this.parent = campaignClickListener;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // Form body with registerId, authenticationToken, campType=FORM and the campaign's campId.
        // Missing preference keys fall back to their literal names.
        final StringBuffer parameters = new StringBuffer()
                .append("registerUserMaster.registerId="
                        + parent.fragment.prefs.getString("registerId", "registerId"))
                .append("&registerUserMaster.authenticationToken="
                        + parent.fragment.prefs.getString("authenticationToken",
                        "authenticationToken"))
                .append("&campType=FORM")
                .append("&campId="
                        + parent.fragment.campaigns.get(position).getCampId());
        // Same values, each single-quoted and concatenated with no separator, for example
        // 'id''token''FORM''42'.
        final StringBuffer buffer = new StringBuffer()
                .append("'" + parent.fragment.prefs.getString("registerId", "registerId") + "'")
                .append("'" + parent.fragment.prefs.getString("authenticationToken", "authenticationToken") + "'")
                .append("'FORM'")
                .append("'"
                        + parent.fragment.campaigns.get(position).getCampId() + "'");
        // A new task per click, since an AsyncTask instance can execute only once. The array order
        // is URL, form body, then quoted string.
        new RequestTaskAsync(parent.fragment).execute(new String[]{
                "https://givemore.example/a/requestForTask", parameters.toString(), buffer.toString()});
    }

}
