/*
 * Checks the invite screen (drawer entry 4) after sign-up. Its description equals the stored
 * referalDesc preference and contains the user's referral code. Both share options send the
 * sharingMessage and sharingLink preferences joined by one space. The earn_layouts view targets
 * the com.whatsapp package: while that package is absent it only shows a toast, and once the
 * shadow package manager lists its activity the view starts that component directly. The
 * donate_layout view goes through a chooser.
 */
package com.syvolin.syvolin;

import static com.syvolin.syvolin.TestSupport.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.syvolin.syvolin.activities.SyvoLinFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {

    @Test
    public void inviteShowsTheReferralOfferAndSharesTheMessageWithTheLink() throws Exception {
        SyvoLinFrame frame = TestSupport.signUpAndOpenFrame().get();
        View screen = TestSupport.showScreen(frame, 4).getView();
        String desc = ((TextView) screen.findViewById(R.id.textview2)).getText().toString();
        assertEquals(pref("referalDesc"), desc);
        assertTrue(desc, desc.contains(pref("registerUserReferalCode")));
        String shared = pref("sharingMessage") + " " + pref("sharingLink");

        screen.findViewById(R.id.earn_layouts).performClick();
        // Nothing has registered com.whatsapp yet, so this click only shows a toast and starts no
        // activity.
        assertEquals("whatsapp is not installed on your mobile ", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.donate_layout).performClick();
        Intent chooser = shadowOf(frame).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(shared, send.getStringExtra(Intent.EXTRA_TEXT));

        // With WhatsApp installed, the text goes straight to its share activity.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        ShadowPackageManager packages = shadowOf(frame.getPackageManager());
        // Registered both as a launcher activity and as a text/plain ACTION_SEND target, so a
        // launch lookup and a share lookup on the package both resolve to ContactPicker.
        packages.addActivityIfNotPresent(whatsApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(whatsApp, launcher);
        packages.addIntentFilterForActivity(whatsApp, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        screen.findViewById(R.id.earn_layouts).performClick();
        // getNextStartedActivity consumes intents in order, and the chooser was already taken
        // above, so this is the direct share intent.
        Intent direct = shadowOf(frame).getNextStartedActivity();
        assertEquals(whatsApp, direct.getComponent());
        assertEquals(shared, direct.getStringExtra(Intent.EXTRA_TEXT));
    }
}
