/*
 * Checks the recharge screen (drawer entry 2) for a newly signed-up user. submit() fills the
 * amount, the mobile number and the operator spinner, then clicks the send view. The first test
 * feeds invalid forms and expects one validation toast for each, with no request sent. The second
 * earns 25, pays 20, then tries 20 again with 5 left and expects the server's refusal, leaving the
 * wallet unchanged.
 */
package com.syvolin.syvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.utils.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private static void submit(View screen, String amount, String mobile, int operator) {
        ((EditText) screen.findViewById(R.id.edt_rechargeamnt)).setText(amount);
        ((EditText) screen.findViewById(R.id.edt_rechargeamnt_one)).setText(mobile);
        ((Spinner) screen.findViewById(R.id.service_provider)).setSelection(operator);
        // The spinner selection is delivered through the looper. Without this run, the click could
        // see the previously selected operator.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.take_tour_text).performClick();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void rechargeFormChecksItsFieldsInOrderAndSendsNothing() throws Exception {
        SyvoLinFrame frame = TestSupport.signUpAndOpenFrame().get();
        View screen = TestSupport.showScreen(frame, 2).getView();
        assertEquals("0", text(screen, R.id.wallet_amount));
        assertEquals("You have Rs 0 in your wallet", text(screen, R.id.textview1));
        Dialog loading = LoadingDialog.dialog;
        // The cases fix the order of the checks. The amount must be non-empty, then the number
        // must have ten digits, and one starting with 6 is refused. Next an operator other than
        // position 0 must be picked, and only then is the amount checked against 10 to 50. For
        // example, amount 5 with a valid number and operator 0 reports the operator, not the
        // range.
        String[][] cases = {
            {"", "98765", "0", "Enter a valid amount"},
            {"20", "987654321", "0", "Enter a valid mobile number"},
            {"20", "6876543210", "1", "Enter a valid mobile number"},
            {"5", "9876543210", "0", "Select operator name"},
            {"9", "9876543210", "1", "Please enter recharge amount between 10 & 50"},
            {"51", "9876543210", "1", "Please enter recharge amount between 10 & 50"}};
        for (String[] c : cases) {
            submit(screen, c[0], c[1], Integer.parseInt(c[2]));
            assertEquals(String.join(",", c), c[3], ShadowToast.getTextOfLatestToast());
            // The same dialog object afterwards shows no loading dialog was created, so no request
            // went out.
            assertSame(loading, LoadingDialog.dialog);
        }
    }

    @Test
    public void rechargeWithinTheWalletIsPaidAndOneAboveItShowsTheServersMessage() throws Exception {
        SyvoLinFrame frame = TestSupport.signUpAndOpenFrame().get();
        // Earning the APP campaign C101 adds 25, and the wallet is read from the next dashboard
        // response.
        BackendCalls.earn("APP", "C101");
        assertEquals("25", BackendCalls.walletOnNextDashboard(frame));
        View screen = TestSupport.showScreen(frame, 2).getView();
        assertEquals("25", text(screen, R.id.wallet_amount));

        submit(screen, "20", "9876543210", 1);
        // A successful recharge shows a dialog containing recharge_layout, so the test polls for
        // that dialog rather than for the loading dialog.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recharge_layout) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("5", BackendCalls.walletOnNextDashboard(frame));

        // The screen is opened again so it shows the remaining wallet of 5 before the second
        // submit.
        submit(TestSupport.showScreen(frame, 2).getView(), "20", "9876543210", 1);
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // 20 exceeds the remaining 5, so the toast carries the server's refusal, and the next
        // dashboard still reports 5.
        assertEquals("Insufficient balance: your wallet has Rs 5 ", ShadowToast.getTextOfLatestToast());
        assertEquals("5", BackendCalls.walletOnNextDashboard(frame));
    }
}
