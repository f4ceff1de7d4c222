package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.model.AppItem;

/**
 * Click handler for one campaign row. The row index is fixed at construction, so it must still be
 * valid in the fragment's campaign list when the click arrives.
 */
class TaskRequestClickListener implements View.OnClickListener {
    private final int position;
    final AppInstallDialogListener campaignsFragment;

    TaskRequestClickListener(AppInstallDialogListener c, int position2) {
        campaignsFragment = c;
        position = position2;
    }

    @Override
    public void onClick(View v) {
        // form-encoded parameters, followed by the same values in quoted form
        StringBuffer sb1 = new StringBuffer();
        // A missing preference falls back to the key name itself, so the request is still sent
        // with that literal text.
        sb1.append("registerUserMaster.registerId=" + campaignsFragment.fragment.prefs.getString("registerId", "registerId"));
        sb1.append("&registerUserMaster.authenticationToken=" + campaignsFragment.fragment.prefs.getString("authenticationToken", "authenticationToken"));
        sb1.append("&campType=APP");
        sb1.append("&campId=" + ((AppItem) campaignsFragment.fragment.campaigns.get(position)).getCampId().toString());
        // Values are wrapped in single quotes with no separator, e.g. 'r''t''APP''7'.
        StringBuffer sb = new StringBuffer();
        sb.append("'" + campaignsFragment.fragment.prefs.getString("registerId", "registerId") + "'");
        sb.append("'" + campaignsFragment.fragment.prefs.getString("authenticationToken", "authenticationToken") + "'");
        sb.append("'APP'");
        sb.append("'" + ((AppItem) campaignsFragment.fragment.campaigns.get(position)).getCampId().toString() + "'");
        TaskRequestTask task = new TaskRequestTask(campaignsFragment.fragment, (AppItem) campaignsFragment.fragment.campaigns.get(position));
        // The order is URL, form body, then quoted values, and TaskRequestTask reads them by
        // index.
        task.execute(new String[]{"https://service.example/a/requestForTask", sb1.toString(), sb.toString()});
    }
}
