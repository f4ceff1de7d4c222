/*
 * Keeps one static loading Dialog: each show replaces the one before, and other classes dismiss it
 * through the public field.
 */
package com.syvolin.syvolin.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The one loading dialog shared by all screens; whoever gets the reply dismisses it.
 */
public class LoadingDialog {

    public static Dialog dialog;

    /**
     * Shows a new loading dialog in place of one still showing.
     */
    public static void show(Context context) {
        try {
            // Dismissing first keeps an older dialog from being left on screen when show is called
            // twice.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(context));
            // Back cannot close it; only a dismiss call does.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            // On failure the field may hold a dialog that never showed.
            ErrorLogger.log(e);
        }
    }
}
