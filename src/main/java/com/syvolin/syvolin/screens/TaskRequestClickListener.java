/*
 * Sends a task request for one app campaign: the entry at position in the campaign list of the
 * fragment held by dialogListener. It hands that campaign to TaskRequestTask so it can be recorded
 * once the request succeeds.
 */
package com.syvolin.syvolin.screens;

import android.view.View;


class TaskRequestClickListener implements View.OnClickListener {
    /**
     * Index into dialogListener.fragment.campaigns. It is read again on each click, so the list
     * must still hold an entry at that index.
     */
    private final int position;
    final AppInstallDialogListener dialogListener;

    TaskRequestClickListener(AppInstallDialogListener dialogListener, int position) {
        this.dialogListener = dialogListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // form-encoded parameters, followed by the same values in quoted form
        StringBuffer params = new StringBuffer();
        params.append("registerUserMaster.registerId=" + dialogListener.fragment.prefs.getString("registerId", "registerId"));
        params.append("&registerUserMaster.authenticationToken=" + dialogListener.fragment.prefs.getString("authenticationToken", "authenticationToken"));
        params.append("&campType=APP");
        // For example, registerId 42, token abc and campId 7 give "...&campType=APP&campId=7" here
        // and '42''abc''APP''7' below.
        params.append("&campId=" + dialogListener.fragment.campaigns.get(position).getCampId());
        StringBuffer quotedParams = new StringBuffer();
        quotedParams.append("'" + dialogListener.fragment.prefs.getString("registerId", "registerId") + "'");
        quotedParams.append("'" + dialogListener.fragment.prefs.getString("authenticationToken", "authenticationToken") + "'");
        quotedParams.append("'APP'");
        quotedParams.append("'" + dialogListener.fragment.campaigns.get(position).getCampId() + "'");
        TaskRequestTask task = new TaskRequestTask(dialogListener.fragment, dialogListener.fragment.campaigns.get(position));
        task.execute(new String[]{"https://service.example/a/requestForTask", params.toString(), quotedParams.toString()});
    }
}
