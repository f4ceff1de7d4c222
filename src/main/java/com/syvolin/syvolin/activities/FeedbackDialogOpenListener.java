/*
 * Builds and shows the feedback dialog on each click and stores it in the frame's feedbackDialog
 * field, where FeedbackSendListener later finds it to dismiss it.
 */
package com.syvolin.syvolin.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.utils.CustomFontNoto;

/**
 * Implements the feedback click event. Displays the
 * feedback dialog.
 * @see View.OnClickListener
 *
 */
class FeedbackDialogOpenListener implements View.OnClickListener {
	
	final SyvoLinFrame frame;
	FeedbackDialogOpenListener(SyvoLinFrame frame){this.frame=frame;}
	
	/**
	 * This method is the click event listener for the feedback button.
	 */
	@Override
    public void onClick(View v) {		
		// Every click replaces the field with a new dialog; its context is taken from
		// SyvoLinFrame.instance, not from frame.
		frame.feedbackDialog = new Dialog(SyvoLinFrame.instance);
		frame.feedbackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		frame.feedbackDialog.setContentView(R.layout.dialog_feedback);
		frame.feedbackDialog.setCanceledOnTouchOutside(true);
		// A transparent window background lets the layout's own shape show.
		frame.feedbackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The cast throws ClassCastException if textview6 in dialog_feedback is not a
		// CustomFontNoto.
		CustomFontNoto send=(CustomFontNoto)frame.feedbackDialog.findViewById(R.id.textview6);
		send.setOnClickListener(new FeedbackSendListener(this));
		frame.feedbackDialog.show();
	}
}
