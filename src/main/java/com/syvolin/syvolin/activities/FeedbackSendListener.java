/*
 * Closes the feedback dialog when its send view is clicked and shows a short confirmation toast.
 */
package com.syvolin.syvolin.activities;

import android.view.View;
import android.widget.Toast;

/**
 * Implements the send button when the user enters the
 * feedback information.
 * @see View.OnClickListener
 *
 */
class FeedbackSendListener implements View.OnClickListener {
	
	final FeedbackDialogOpenListener feedbackDialogOpener;
	FeedbackSendListener(FeedbackDialogOpenListener feedbackDialogOpener){this.feedbackDialogOpener=feedbackDialogOpener;}
	
	/**
 	 * This method is the click event listener for the send button in the feedback dialog.
 	 * Dismisses the dialog and displays a toast.
 	 */
	@Override
	public void onClick(View v) {
		// Reached through the opener's frame, so this dismisses whichever dialog
		// FeedbackDialogOpenListener stored most recently.
		feedbackDialogOpener.frame.feedbackDialog.dismiss();
		Toast.makeText(SyvoLinFrame.instance, "Your feedback successfully sent",Toast.LENGTH_SHORT).show();
	}
}
