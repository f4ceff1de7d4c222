/*
 * Click handler that opens TakeATourOne with the enter and exit animations, then finishes the main
 * activity so that Back skips it.
 */
package com.syvolin.syvolin;

import android.content.Intent;
import android.view.View;

import com.syvolin.syvolin.activities.TakeATourOne;

class TakeTourClickListener implements View.OnClickListener {
    final SyvoLinMain activity;

    TakeTourClickListener(SyvoLinMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //Start activity
        Intent takeATourOne = new Intent(activity, TakeATourOne.class);
        activity.startActivity(takeATourOne);
        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        activity.finish();
    }
}
