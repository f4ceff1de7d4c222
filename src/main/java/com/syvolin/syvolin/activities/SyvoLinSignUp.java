/*
 * Intro screen offering sign-up: its sign-up text opens SignUp through SignUpNavigator, and its
 * back view closes this screen through BackNavigator.
 */
package com.syvolin.syvolin.activities;

import android.os.Bundle;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.custom.SyvoLinActivity;
import com.syvolin.syvolin.utils.ErrorLogger;

public class SyvoLinSignUp extends SyvoLinActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_a_tour_fourth);
        try {
            // If this view is missing, the exception is logged and the back view is left unwired
            // too.
            findViewById(R.id.sign_up_now_text).setOnClickListener(new SignUpNavigator(this));
            findViewById(R.id.back).setOnClickListener(new BackNavigator(this));
        }catch (Exception e){
            ErrorLogger.log(e);
        }
    }
}
