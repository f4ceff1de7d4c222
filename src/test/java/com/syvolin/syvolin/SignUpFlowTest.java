package com.syvolin.syvolin;

import static com.syvolin.syvolin.TestSupport.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class SignUpFlowTest {

    @Test
    public void smsCodeConfirmsTheUserAndOpensTheDashboard() throws Exception {
        TestSupport.startBackend();
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        String sms = TestSupport.submitMobile(signUp, TestSupport.newMobile());
        assertNotNull(pref("registerUserReferalCode"));

        RuntimeEnvironment.getApplication().sendBroadcast(TestSupport.smsIntent("SyvoLin", sms));
        TestSupport.waitUntil(signUp::isFinishing);
        assertTrue(new OnboardingState(signUp).isComplete());
        assertNotNull(pref("authenticationToken"));
        assertEquals(SyvoLinFrame.class.getName(),
                shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());

        Robolectric.buildActivity(SyvoLinFrame.class).setup();
        TestSupport.waitUntil(() -> pref("WalletAmount") != null);
        assertEquals("0", pref("WalletAmount"));
        assertEquals("0", SyvoLinFrame.walletAmount.getText().toString());
        assertTrue(pref("sharingLink").contains(pref("registerUserReferalCode")));
        assertNotNull(DashboardFragment.campMasterJson);
    }
}
