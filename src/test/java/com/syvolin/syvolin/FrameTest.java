/*
 * Drives SyvoLinFrame and the History activity under Robolectric, with open() as the shared entry
 * point. open() starts the backend, resets the static fields the screens share, builds the frame
 * and settles it with step(). Each test then clicks a drawer entry, a title-bar view or the back
 * key, and runs what the click queued with step() or slide(). It then checks the fragment in
 * frame_container, the activity started, or whether the activity is finishing. exceptionsPrintedBy
 * wraps a whole test so that stack traces the app only prints still fail it.
 */
package com.syvolin.syvolin;

import static org.hamcrest.CoreMatchers.instanceOf;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.*;
import android.widget.*;

import com.syvolin.syvolin.activities.*;
import com.syvolin.syvolin.screens.*;
import com.syvolin.syvolin.utils.LoadingDialog;

import java.io.*;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** SyvoLinFrame (drawer, title bar, back key) and History; steps shared with EarnTest. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    /**
     * Each test sets this field, so shown() can read the current frame without a parameter,
     * including inside the lambda passed to exceptionsPrintedBy.
     */
    private SyvoLinFrame frame;

    /** Opens SyvoLinFrame, on the dashboard, with the screens' shared static state cleared. */
    static SyvoLinFrame open() {
        TestSupport.startBackend();
        // These static fields survive from one test to the next in the same JVM. A stale showing
        // dialog would make step() wait on a dialog this frame never dismisses, and stale screen
        // values would change what the dashboard does when it is created.
        LoadingDialog.dialog = null;
        PageTwoFragment.selectedType = "";
        DashboardFragment.lastClickedButton = "";
        DashboardFragment.campMasterJson = null;
        // setup() runs the lifecycle through resume, so the dashboard fragment is attached before
        // step() lets its first request finish.
        SyvoLinFrame frame = Robolectric.buildActivity(SyvoLinFrame.class).setup().get();
        step();
        return frame;
    }

    /** Runs the clicks' transactions and 2 s of timers, then waits for the reply to a request sent. */
    static void step() {
        // The looper must run before waitUntil, because the loading dialog exists only once the
        // queued work that sends a request has run. Waiting earlier would find it null and return
        // at once.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Passes at once when no loading dialog exists, so a step that sends no request costs only
        // the two looper runs.
        TestSupport.waitUntil(() -> LoadingDialog.dialog == null || !LoadingDialog.dialog.isShowing());
    }

    /**
     * Returns null when nothing occupies containerId, which instanceOf then reports as a mismatch.
     */
    static Fragment in(SyvoLinFrame frame, int containerId) {
        return frame.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** Clicks the drawer entry; the caller runs the looper. */
    static void drawer(SyvoLinFrame frame, int position) {
        // The position counts rows of list_slidermenu from zero, in the order of the
        // nav_drawer_items array.
        shadowOf((ListView) frame.findViewById(R.id.list_slidermenu)).performItemClick(position);
    }

    /** Runs the action with System.err captured; returns the first line of each stack trace printed. */
    static String exceptionsPrintedBy(Runnable action) {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream console = System.err;
        System.setErr(new PrintStream(err, true));
        try {
            action.run();
        } finally {
            // Restoring in finally means a failed assertion inside the action cannot leave
            // System.err redirected for later tests. The captured text is then echoed so it still
            // reaches the console.
            System.setErr(console);
            System.err.print(err);
        }
        StringBuilder found = new StringBuilder();
        for (String line : err.toString().split("\n")) {
            // Keeps trace headers and Caused by lines and drops frame lines that begin with a tab
            // and at. For example, 'java.lang.IllegalStateException: x', a tab plus 'at
            // A.b(A.java:1)', and 'Caused by: java.io.IOException' leave the first and third
            // lines.
            if (line.contains("Exception") && !line.startsWith("\tat ")) {
                found.append(line).append('\n');
            }
        }
        return found.toString();
    }

    /** Robolectric draws no frames, so this runs the drawer's slide the way drawing would. */
    private static void slide(DrawerLayout drawer) {
        // Sixty steps of 16 ms advance about 0.96 s of the paused clock, calling computeScroll
        // after each step as a drawn frame would.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private Fragment shown() {
        return in(frame, R.id.frame_container);
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        String printed = exceptionsPrintedBy(() -> {
            frame = open();
            assertThat(shown(), instanceOf(DashboardFragment.class));
            String[] items = frame.getResources().getStringArray(R.array.nav_drawer_items);
            // Tying the adapter count to the resource array means a missing or extra row fails
            // here, not at a shifted position in the loop below.
            assertEquals(items.length, ((ListView) frame.findViewById(R.id.list_slidermenu)).getAdapter().getCount());

            // Entry 0 starts the History activity instead of swapping a fragment. That is why
            // screens holds null at index 0 and the loop starts at 1.
            drawer(frame, 0);
            assertEquals(History.class.getName(),
                    shadowOf(frame).getNextStartedActivity().getComponent().getClassName());
            Class<?>[] screens = {null, PageTwoFragment.class, RechargeFragment.class,
                    DonationListFragment.class, InviteFriendFragment.class, GigDetailsFragment.class,
                    AboutUsFragment.class, FaqFragment.class, DashboardFragment.class};
            for (int i = 1; i < screens.length; i++) {
                drawer(frame, i);
                step();
                // items[i] is the failure message, so a mismatch names the drawer label.
                assertThat(items[i], shown(), instanceOf(screens[i]));
            }
        });
        // Checked after the lambda, so an exception the app caught and only printed still fails
        // the test. An empty string means no header line was printed.
        assertEquals("printed while opening the entries", "", printed);
    }

    @Test
    public void titleBarOpensWalletDrawerAndFeedback() {
        frame = open();
        View bar = frame.getSupportActionBar().getCustomView();
        bar.findViewById(R.id.wallet).performClick();
        step();
        assertThat(shown(), instanceOf(RechargeFragment.class));

        DrawerLayout drawer = frame.findViewById(R.id.drawer_layout);
        // Each click on the app icon toggles the drawer: closed to open, open to closed, then open
        // again. The drawer is left open for the entry click below.
        for (boolean open : new boolean[] {true, false, true}) {
            bar.findViewById(R.id.ten_app_icon).performClick();
            slide(drawer);
            assertEquals(open, drawer.isDrawerOpen(Gravity.START));
        }
        // Entry 7 is FaqFragment by the order checked in drawerEntriesOpenTheirScreens. Clicking
        // it while the drawer is open must also close the drawer.
        drawer(frame, 7);
        slide(drawer);
        assertFalse("an entry closes the drawer", drawer.isDrawerOpen(Gravity.START));

        bar.findViewById(R.id.feedback).performClick();
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback.isShowing());
        // textview6 is the dialog's send view. Clicking it dismisses the dialog and shows the
        // success toast.
        feedback.findViewById(R.id.textview6).performClick();
        assertFalse(feedback.isShowing());
        assertEquals("Your feedback successfully sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesFromEarnToDashboardAndFromInnerPagesToEarn() {
        frame = open();
        int[] entries = {1, 6}; // Earn (PageTwo), About us (an inner page)
        Class<?>[] previous = {DashboardFragment.class, PageTwoFragment.class};
        // From Earn, back goes to Dashboard. From About us, it goes to PageTwoFragment, not to the
        // Dashboard shown just before it.
        for (int i = 0; i < entries.length; i++) {
            drawer(frame, entries[i]);
            step();
            frame.onBackPressed();
            step();
            assertThat(shown(), instanceOf(previous[i]));
        }
        drawer(frame, 8); // Dashboard: default back, with nothing to pop
        step();
        assertFalse(frame.isFinishing());
        // With the dashboard shown, back falls through to the activity's default handling and
        // finishes it.
        frame.onBackPressed();
        assertTrue(frame.isFinishing());
    }

    @Test
    public void historyTabsShowTheirContainersAndBackCloses() {
        // Each label holds a line break between its two words, so it must match the indicator text
        // exactly.
        String[] labels = {"Earn\nHistory", "Recharge\nHistory", "Donate\nHistory"};
        Class<?>[] containers =
                {HomeContainerFragment.class, EmptyContainerFragment.class, ListContainerFragment.class};
        for (int tab = 0; tab < labels.length; tab++) {
            // A new History is built for each tab, because back finishes the activity and a
            // finishing activity cannot serve the next tab.
            History history = Robolectric.buildActivity(History.class).setup().get();
            TabHost tabs = history.findViewById(android.R.id.tabhost);
            tabs.setCurrentTab(tab); // as a tap on the tab does
            shadowOf(Looper.getMainLooper()).idle();

            // getIndicatorAsView returns the tab's custom indicator view, whose txt_tabtxt child
            // holds the label.
            View indicator = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getIndicatorAsView();
            TextView label = indicator.findViewById(R.id.txt_tabtxt);
            assertEquals(labels[tab], label.getText().toString());
            assertThat(history.getSupportFragmentManager().findFragmentById(R.id.realtabcontent),
                    instanceOf(containers[tab]));
            history.onBackPressed(); // the tab has nothing to pop
            assertTrue(labels[tab], history.isFinishing());
        }
    }

    /** Shows the History tab as a tap on it does and returns its container. */
    private static BaseNavFragment showTab(History history, String tag) {
        ((TabHost) history.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
        // Running the looper lets the tab change commit its fragment, so findFragmentByTag finds
        // the container under the tab's own tag. The cast throws if the fragment is of another
        // type.
        shadowOf(Looper.getMainLooper()).idle();
        return (BaseNavFragment) history.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void historyTabsKeepTheirInnerPageWhenRecreated() {
        // Keeping the controller, not the activity, lets recreate() replace the activity while
        // get() returns the new one.
        var controller = Robolectric.buildActivity(History.class).setup();
        String[] tags = {"tab_1", "tab_2", "tab_3"};
        for (String tag : tags) {
            showTab(controller.get(), tag).replaceFragment(new BaseNavFragment(), true); // an inner page
        }
        // Destroys the activity and builds a new one from its saved state, as a configuration
        // change does.
        controller.recreate();
        for (String tag : tags) {
            Fragment child = showTab(controller.get(), tag).getChildFragmentManager()
                    .findFragmentById(R.id.container_framelayout);
            // Compares the exact class, so only the pushed BaseNavFragment passes, not a subclass.
            // The tag in the message names the failing tab.
            assertSame(tag, BaseNavFragment.class, child.getClass());
        }
    }
}
