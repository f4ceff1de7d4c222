/*
 * Makes SignUp's sign-up button visible when the mobile number field is tapped; it never hides it
 * again.
 */
package com.syvolin.syvolin.activities;

import android.view.View;

class SignUpTextClickListener implements View.OnClickListener {
    final SignUp signUp;

    SignUpTextClickListener(final SignUp signUp) {
        this.signUp = signUp;
    }

    @Override
    public void onClick(View view) {
        this.signUp.signUpNowText.setVisibility(View.VISIBLE);
    }
}
