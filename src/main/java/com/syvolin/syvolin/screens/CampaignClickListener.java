/*
 * Handles taps on campaign grid items in CampaignListFragment. It builds a fresh untitled dialog,
 * stores it in the fragment's formDialog field, and labels it with the tapped campaign's amount.
 * It also wires the dialog's textview6 to a JoinClickListener for the same grid position. That
 * listener reads the fragment's prefs and campaigns list, so both must be filled before a tap
 * arrives.
 */
package com.syvolin.syvolin.screens;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.utils.CustomFontNoto;

class CampaignClickListener implements AdapterView.OnItemClickListener {

    /**
     * Back-reference used to reach the hosting activity, the shared campaigns list and the
     * formDialog field.
     */
    final CampaignListFragment fragment;

    CampaignClickListener(CampaignListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view0,
                            final int position, long id) {

        // A new dialog replaces any earlier one in the field on every tap. The older dialog is not
        // dismissed here.
        fragment.formDialog = new Dialog(fragment.getActivity());
        fragment.formDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fragment.formDialog.setContentView(R.layout.dialog_form_fill);
        fragment.formDialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the dialog_form_fill layout's own background show
        // through. The amount in the next line is parsed with Double.parseDouble, which throws if
        // the campaign amount is not numeric.
        fragment.formDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((CustomFontNoto) fragment.formDialog.findViewById(R.id.textview1)).setText(Html.fromHtml("Simple steps to earn <font color='#CA9800'><b><big>Rs " + CampaignListFragment.formatAmount(Double.parseDouble(fragment.campaigns.get(position).getAmount())) + "*</big></b></font>"));
        ((CustomFontNoto) fragment.formDialog.findViewById(R.id.textview5)).setText(Html.fromHtml("<font color='#CA9800'><b><big>Start, Fill a form & Submit</big></b></font>"));
        ((CustomFontNoto) fragment.formDialog.findViewById(R.id.textview6)).setOnClickListener(new JoinClickListener(this, position));
        // Shown only after the content, texts and click listener are set, so the user never sees
        // an empty form.
        fragment.formDialog.show();

    }

}
