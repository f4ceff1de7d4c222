/*
 * Runs sign-up through SignUp against the test backend. TestSupport.submitMobile posts the number
 * and returns the SMS text, and broadcasting that SMS lets the app read the code and confirm it. A
 * confirmed user has a complete OnboardingState and an authentication token, and the app has
 * posted registerUser and confirmUserOtp over HTTPS before starting SyvoLinFrame. The frame's
 * first dashboard load then fills the wallet and sharing preferences. The other tests show what
 * confirms nothing: a malformed number, another sender, or a wrong code.
 */
package com.syvolin.syvolin;

import static com.syvolin.syvolin.TestSupport.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.syvolin.syvolin.activities.DashboardFragment;
import com.syvolin.syvolin.activities.SignUp;
import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.utils.LoadingDialog;
import com.syvolin.syvolin.utils.OnboardingState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class SignUpFlowTest {

    @Test
    public void smsCodeConfirmsTheUserAndOpensTheDashboard() throws Exception {
        TestSupport.startBackend();
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        String sms = TestSupport.submitMobile(signUp, TestSupport.newMobile());
        // The referral code is stored once registration succeeds, before any SMS arrives.
        assertNotNull(pref("registerUserReferalCode"));

        RuntimeEnvironment.getApplication().sendBroadcast(TestSupport.smsIntent("SyvoLin", sms));
        // Confirmation completes in the background after the broadcast, so the test polls until
        // SignUp finishes.
        TestSupport.waitUntil(signUp::isFinishing);
        assertTrue(new OnboardingState(signUp).isComplete());
        assertNotNull(pref("authenticationToken"));
        assertEquals(SyvoLinFrame.class.getName(),
                shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        TestSupport.assertPostedOverHttps("/a/registerUser");
        TestSupport.assertPostedOverHttps("/a/confirmUserOtp");

        // Robolectric only records the started intent and does not launch it, so the frame is
        // built here. Its dashboard load writes WalletAmount asynchronously.
        Robolectric.buildActivity(SyvoLinFrame.class).setup();
        TestSupport.waitUntil(() -> pref("WalletAmount") != null);
        assertEquals("0", pref("WalletAmount"));
        assertEquals("0", SyvoLinFrame.walletAmount.getText().toString());
        // The sharing link embeds the user's own referral code.
        assertTrue(pref("sharingLink").contains(pref("registerUserReferalCode")));
        assertNotNull(DashboardFragment.campMasterJson);
    }

    @Test
    public void smsWhoseOnlyDigitsAreTheCodeConfirmsTheUser() throws Exception {
        TestSupport.startBackend();
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        // The first run of six digits in the returned SMS is taken as the code.
        Matcher code = Pattern.compile("\\d{6}").matcher(TestSupport.submitMobile(signUp, TestSupport.newMobile()));
        assertTrue(code.find());

        // The message is rebuilt so that the code is its only digits, and confirmation must still
        // succeed from it.
        RuntimeEnvironment.getApplication().sendBroadcast(
                TestSupport.smsIntent("SyvoLin", "Your SyvoLin code is " + code.group()));
        TestSupport.waitUntil(signUp::isFinishing);
        assertTrue(new OnboardingState(signUp).isComplete());
    }

    @Test
    public void aNineDigitNumberOrOneStartingWithSixSendsNothing() {
        TestSupport.startBackend();
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        // Cleared so that any dialog found afterwards could only come from these clicks.
        LoadingDialog.dialog = null;
        for (String mobile : new String[] {"987654321", "6876543210"}) {
            ((EditText) signUp.findViewById(R.id.login_mobno)).setText(mobile);
            signUp.findViewById(R.id.sign_up_now_text).performClick();
            // Waits out any background task a click might have started, so the null checks below
            // don't pass merely by running early.
            TestSupport.awaitBackgroundTasks();
            assertNull(mobile, LoadingDialog.dialog);
            assertNull(mobile, pref("registerId"));
        }
    }

    @Test
    public void smsFromAnotherSenderOrWithAWrongCodeConfirmsNothing() throws Exception {
        TestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        String sms = TestSupport.submitMobile(signUp, TestSupport.newMobile());
        Matcher code = Pattern.compile("\\d{6}").matcher(sms);
        assertTrue(code.find());
        // Gives a six-digit code that always differs from the real one: the code plus one, with
        // 999999 wrapping to 100000. For example, 123456 gives (123456 - 99999) % 900000 = 23457,
        // and 23457 plus 100000 is 123457.
        String wrong = String.valueOf(100000 + (Integer.parseInt(code.group()) - 99999) % 900000);

        // Both SMS messages reuse the real text, so the first differs only in its sender and the
        // second only in its code.
        app.sendBroadcast(TestSupport.smsIntent("Bank", sms));
        app.sendBroadcast(TestSupport.smsIntent("SyvoLin", sms.replace(code.group(), wrong)));
        shadowOf(Looper.getMainLooper()).idle(); // delivers the broadcasts
        // Waits for any confirmation the broadcasts started, so the checks below see its outcome.
        TestSupport.awaitBackgroundTasks();
        assertFalse(new OnboardingState(signUp).isComplete());
        assertNull(pref("authenticationToken"));
        assertFalse(signUp.isFinishing());

        // The right code from SyvoLin still works: the other sender's SMS did not use it up.
        app.sendBroadcast(TestSupport.smsIntent("SyvoLin", sms));
        TestSupport.waitUntil(signUp::isFinishing);
        assertTrue(new OnboardingState(signUp).isComplete());
    }
}
