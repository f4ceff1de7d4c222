/*
 * One step of the intro tour: wires its back, sign-up and next views to their listeners and needs
 * two back presses to close.
 */
package com.syvolin.syvolin.activities;

import android.os.Bundle;
import android.widget.Toast;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.custom.SyvoLinActivity;
import com.syvolin.syvolin.utils.ErrorLogger;

public class TakeATourThree extends SyvoLinActivity {
    /**
     * Set by the first back press and never cleared, so any later press finishes, however much
     * later it comes.
     */
    private boolean backPressedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_a_tour_two);
        try {
            // Wired in order inside one try, so a missing view leaves it and every view after it
            // unwired, with the error logged.
            findViewById(R.id.back).setOnClickListener(new TakeATourThreeToTwoListener(this));
            findViewById(R.id.signUp).setOnClickListener(new TakeATourThreeToSyvoLinSignUpListener(this));
            findViewById(R.id.next).setOnClickListener(new TakeATourThreeToFiveListener(this));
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
