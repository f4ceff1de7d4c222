/*
 * Robolectric test of the donation flow. After a sign-up and one earned campaign, it lists three
 * donations and toggles a row's details open and shut. Amounts under 10 are refused with no
 * request, while 15 is posted over HTTPS and leads to DonateDetailsFragment. The details screen's
 * three tabs must open Earn, Recharge and the donation list, and the wallet must end at 10.
 */
package com.syvolin.syvolin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.screens.DonateDetailsFragment;
import com.syvolin.syvolin.screens.DonationListFragment;
import com.syvolin.syvolin.screens.PageTwoFragment;
import com.syvolin.syvolin.screens.RechargeFragment;
import com.syvolin.syvolin.utils.LoadingDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DonationsTest {

    /**
     * The screen in the activity's main container, read again after each transaction.
     */
    private static Fragment current(SyvoLinFrame frame) {
        return frame.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * Order is more_layout, details_layouts, know_more, matching the expected arrays below.
     */
    private static int[] visibilities(View row) {
        return new int[] {row.findViewById(R.id.more_layout).getVisibility(),
            row.findViewById(R.id.details_layouts).getVisibility(),
            row.findViewById(R.id.know_more).getVisibility()};
    }

    @Test
    public void donationsListExpandsRowsAndADonationOpensTheDetails() throws Exception {
        SyvoLinFrame frame = TestSupport.signUpAndOpenFrame().get();
        // Earning C101 before donating sets the balance on which the final wallet check of 10
        // rests.
        BackendCalls.earn("APP", "C101");
        ListView list = TestSupport.showScreen(frame, 3).getView().findViewById(R.id.listview);
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        // One second of main-looper time lets the list lay out, so getChildAt returns a row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertNotNull(row);
        assertEquals("EDUCATION", ((TextView) row.findViewById(R.id.heading)).getText().toString());
        assertEquals("Open Books Trust", ((TextView) row.findViewById(R.id.title)).getText().toString());

        // Collapsed: summary visible, details gone, know_more invisible but still taking space.
        int[] collapsed = {View.VISIBLE, View.GONE, View.INVISIBLE};
        assertArrayEquals(collapsed, visibilities(row));
        // Clicking the same row toggles: the first click expands it, the second restores the
        // collapsed state.
        list.performItemClick(row, 0, 0);
        assertArrayEquals(new int[] {View.GONE, View.VISIBLE, View.VISIBLE}, visibilities(row));
        list.performItemClick(row, 0, 0);
        assertArrayEquals(collapsed, visibilities(row));

        // take_tour_text opens the donate dialog, read back as the latest dialog.
        row.findViewById(R.id.take_tour_text).performClick();
        Dialog donate = ShadowDialog.getLatestDialog();
        // Kept to prove refused amounts start no request: LoadingDialog.show would replace this
        // field.
        Dialog loading = LoadingDialog.dialog;
        // Both 9 and empty text fall below the minimum of 10 and get the same toast.
        for (String tooLittle : new String[] {"9", ""}) {
            ((EditText) donate.findViewById(R.id.edt_rechargeamnt)).setText(tooLittle);
            donate.findViewById(R.id.recharge_layout).performClick();
            assertEquals("Please enter amount more then Rs 10", ShadowToast.getTextOfLatestToast());
            assertSame(loading, LoadingDialog.dialog);
        }
        ((EditText) donate.findViewById(R.id.edt_rechargeamnt)).setText("15");
        donate.findViewById(R.id.recharge_layout).performClick();
        TestSupport.waitUntil(() -> current(frame) instanceof DonateDetailsFragment);
        // The accepted donation must have been posted to redeemAmount over HTTPS.
        TestSupport.assertPostedOverHttps("/a/redeemAmount");

        // Each row pairs a tab's view id with the class it must show.
        Object[][] tabs = {{R.id.earn, PageTwoFragment.class}, {R.id.recharge, RechargeFragment.class},
            {R.id.donate, DonationListFragment.class}};
        for (Object[] tab : tabs) {
            // A tab click leaves the details screen, so it is put back before every tab after the
            // first.
            if (!(current(frame) instanceof DonateDetailsFragment)) {
                frame.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, new DonateDetailsFragment()).commitNow();
            }
            current(frame).getView().findViewById((Integer) tab[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // assertSame on the Class demands the exact class, not a subclass.
            assertSame(tab[1], current(frame).getClass());
        }
        // After earning C101 and donating 15, the wallet must read 10.
        assertEquals("10", BackendCalls.walletOnNextDashboard(frame));
    }
}
