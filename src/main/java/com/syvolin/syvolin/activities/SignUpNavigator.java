/*
 * Opens SignUp from the intro sign-up screen with an enter and exit slide, then finishes the intro
 * so back does not return to it.
 */
package com.syvolin.syvolin.activities;

import android.content.Intent;
import android.view.View;

import com.syvolin.syvolin.R;

class SignUpNavigator implements View.OnClickListener {
    final SyvoLinSignUp activity;

    SignUpNavigator(final SyvoLinSignUp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        this.activity.startActivity(new Intent(this.activity, SignUp.class));
        // Called right after startActivity so the animation applies to that transition.
        activity.overridePendingTransition(R.anim.enter, R.anim.exit);

        this.activity.finish();
    }
}
