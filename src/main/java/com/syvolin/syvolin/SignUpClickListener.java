/*
 * Click handler that opens SyvoLinSignUp with the enter and exit animations, then finishes the
 * main activity.
 */
package com.syvolin.syvolin;

import android.content.Intent;
import android.view.View;

import com.syvolin.syvolin.activities.SyvoLinSignUp;

class SignUpClickListener implements View.OnClickListener {
    final SyvoLinMain activity;

    SignUpClickListener(SyvoLinMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //Start activity
        Intent signUp = new Intent(activity, SyvoLinSignUp.class);
        activity.startActivity(signUp);
        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        activity.finish();
    }
}
