package com.syvolin.syvolin.activities;

import android.view.View;

import com.syvolin.syvolin.R;

class BackNavigator implements View.OnClickListener {
    final SyvoLinSignUp activity;

    BackNavigator(final SyvoLinSignUp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        // Called right after finish so the closing uses these animations.
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
