/*
 * Handles a tap on a campaign row of AppListFragment by building a confirmation dialog that shows
 * the campaign's amount and name. It also wires the dialog's share text to
 * TaskRequestClickListener for the same row. The dialog is kept in the fragment's installDialog
 * field, so code holding the fragment can reach it.
 */
package com.syvolin.syvolin.screens;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.utils.CustomFontNoto;

class AppInstallDialogListener implements AdapterView.OnItemClickListener{
	final AppListFragment fragment;
	
	AppInstallDialogListener(AppListFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			final int position, long id) {
		
		// Each tap builds a new dialog and overwrites installDialog, so the field refers to the
		// most recent one.
		fragment.installDialog=new Dialog(fragment.getActivity());
		fragment.installDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		fragment.installDialog.setContentView(R.layout.dialog_app_install);
		fragment.installDialog.setCanceledOnTouchOutside(true);
		// Clears the default window background so only the inflated layout is drawn.
		fragment.installDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		CustomFontNoto msgText = (CustomFontNoto)fragment.installDialog.findViewById(R.id.textview1);
		// position indexes fragment.campaigns directly, so that list must line up with the
		// adapter's rows. getAmount is parsed with Double.parseDouble, and a non-numeric string
		// throws NumberFormatException out of this method because nothing here catches it.
		msgText.setText(Html.fromHtml("You are about to earn" +
				"<br/><font color='#CA9800'><b><big>Rs "+AppListFragment.formatNumber(Double.parseDouble(fragment.campaigns.get(position).getAmount()))+"*</big></b></font>" +
				" with " +
				"<font color='#CA9800'><b><big>"+fragment.campaigns.get(position).getName()+"</big></b></font> now!" +
						"<br/><br/>" +
						"Remember, you will get your<br/>" +
						"due recharge only when you<br/><br/><font color='#CA9800'><b><big>Install, Sign Up & Browse</big></b></font>"));
		
		CustomFontNoto taskShareText = (CustomFontNoto)fragment.installDialog.findViewById(R.id.textview3);
		// The listener gets this object and the row position, so it can reach the fragment and the
		// same campaign.
		taskShareText.setOnClickListener(new TaskRequestClickListener(this,position));
		
		fragment.installDialog.show();
	}

}
