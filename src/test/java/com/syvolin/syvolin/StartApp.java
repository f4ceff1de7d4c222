/*
 * Launches the app's launcher activity under Robolectric against the local backend and prints
 * every visible, non-empty text in its window, walking the view tree from the decor view down.
 */
package com.syvolin.syvolin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the backend stand-in, launches the app from its launcher
 * activity under Robolectric and prints the texts its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TestSupport.startBackend();
        SyvoLinMain main = Robolectric.buildActivity(SyvoLinMain.class).setup().get();
        print(main.getWindow().getDecorView());
    }

    /**
     * Walks depth-first in child order; isShown skips views hidden directly or through any
     * ancestor, so only texts a user could see are printed.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
