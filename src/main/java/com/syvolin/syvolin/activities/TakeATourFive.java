/*
 * One step of the intro tour: wires its back, sign-up and next views to their listeners and asks
 * for a second back press before closing.
 */
package com.syvolin.syvolin.activities;

import android.os.Bundle;
import android.widget.Toast;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.custom.SyvoLinActivity;
import com.syvolin.syvolin.utils.ErrorLogger;

public class TakeATourFive extends SyvoLinActivity {

    /**
     * Set by the first back press and never cleared, so every later press finishes, however much
     * later it comes.
     */
    private boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_a_tour_fifth);
        try {
            // Wired in order inside one try, so a missing view leaves it and those after it
            // unwired, with the error logged.
            findViewById(R.id.back).setOnClickListener(new TakeATourFiveToThreeListener(this));
            findViewById(R.id.signUp).setOnClickListener(new TakeATourFiveToSyvoLinSignUpListener(this));
            findViewById(R.id.next).setOnClickListener(new TakeATourFiveToSignUpListener(this));
        }catch (Exception e){
            ErrorLogger.log(e);
        }

    }

    // The first back press only warns; the second one closes.
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            finish();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Press again to close !0App", Toast.LENGTH_SHORT).show();
        }
    }
}
