/*
 * Robolectric tests of the Earn page and its neighbours. Each test opens a frame through
 * FrameTest, clicks tiles, tabs or drawer rows, and runs the main looper with step. It then checks
 * which fragment sits in frame_container and which in the bottom menu's container_frame. Tile and
 * screen arrays are matched by index, so their order must stay aligned. The loading checks rely on
 * the go-to-home screens closing their dialog at 2000 ms.
 */
package com.syvolin.syvolin;

import static com.syvolin.syvolin.FrameTest.drawer;
import static com.syvolin.syvolin.FrameTest.step;
import static org.hamcrest.CoreMatchers.instanceOf;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.syvolin.syvolin.activities.*;
import com.syvolin.syvolin.screens.*;
import com.syvolin.syvolin.utils.LoadingDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Earn page, the bottom menu and its inner screens, the gig of the day and the text pages. */
@RunWith(RobolectricTestRunner.class)
public class EarnTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own frame.
     */
    private final SyvoLinFrame frame = FrameTest.open();

    /** The screen in the frame, and the one inside the bottom menu. */
    private Fragment page() {
        return FrameTest.in(frame, R.id.frame_container);
    }

    private Fragment inner() {
        return FrameTest.in(frame, R.id.container_frame);
    }

    private static void click(Fragment screen, int viewId) {
        screen.getView().findViewById(viewId).performClick();
        // Every click is followed by step, so assertions see the state it leaves.
        step();
    }

    private void back() {
        // Goes through the activity, the same path as the system back key.
        frame.onBackPressed();
        step();
    }

    /** Opens Earn (PageTwo) with the dashboard's earn row. */
    private Fragment earn() {
        // earn_layout on the starting screen must open PageTwoFragment.
        click(page(), R.id.earn_layout);
        assertThat(page(), instanceOf(PageTwoFragment.class));
        return page();
    }

    @Test
    public void earnTilesOpenTheirScreenInTheBottomMenu() {
        // Tile i must open screens[i] inside the bottom menu; both arrays are read with the same
        // index.
        int[] tiles = {R.id.install_layout, R.id.fill_form_layout, R.id.install_layout_one,
                R.id.fill_form_layout_one, R.id.install_layout_two, R.id.fill_form_layout_two};
        Class<?>[] screens = {AppListFragment.class, CampaignListFragment.class, GoToHomeSurveyFragment.class,
                GoToHomeShopFragment.class, InviteFriendFragment.class, GoToHomeFragment.class};
        Fragment earn = earn();
        for (int i = 0; i < tiles.length; i++) {
            click(earn, tiles[i]);
            assertThat(page(), instanceOf(BottomMenuFragment.class));
            assertThat(inner(), instanceOf(screens[i]));
            // The shared selectedType must be empty after every tile, so no type carries over to
            // the next one.
            assertEquals("", PageTwoFragment.selectedType);
            back(); // every inner screen goes back to Earn
            // Earn is read again after back, since the screen now shown may be a new instance.
            earn = page();
        }
    }

    @Test
    public void earnTileAfterTheGigOfTheDayStillOpensItsOwnScreen() {
        // earn_image_two opens the gig of the day; it is opened first to show it leaves nothing
        // that changes where install_layout leads.
        click(page(), R.id.earn_image_two);
        assertThat(inner(), instanceOf(GigDetailsFragment.class));
        back();
        click(page(), R.id.install_layout);
        assertThat(inner(), instanceOf(AppListFragment.class));
    }

    @Test
    public void bottomMenuTabsSwitchTheInnerScreen() {
        click(earn(), R.id.install_layout);
        Fragment menu = page();
        // Ends on earn_layout, so the last tab brings AppListFragment back after the others.
        int[] tabs = {R.id.form_layout, R.id.survey_layout, R.id.shop_layout, R.id.refer_us_layout, R.id.earn_layout};
        Class<?>[] screens = {CampaignListFragment.class, GoToHomeSurveyFragment.class, GoToHomeShopFragment.class,
                InviteFriendFragment.class, AppListFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(menu, tabs[i]);
            assertThat(inner(), instanceOf(screens[i]));
        }
    }

    /** The loading dialog the click showed is still up after 1 s and gone after 2 s. */
    private static void loadingClosesAfterTwoSeconds() {
        // The first idle runs the click's transaction and starts the 2000 ms timer; the clock then
        // moves 1 s at a time on either side of that deadline.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(LoadingDialog.dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(LoadingDialog.dialog.isShowing());
    }

    @Test
    public void goToHomeScreensCloseTheirLoadingAndLeadToTheLists() {
        Fragment earn = earn();
        // Three go-to-home tiles, each tried with both buttons: 3 × 2 = 6 rounds, each ending back
        // on Earn.
        for (int tile : new int[] {R.id.install_layout_one, R.id.fill_form_layout_one, R.id.fill_form_layout_two}) {
            for (int button : new int[] {R.id.back, R.id.signUp}) {
                // Clicked without step, so loadingClosesAfterTwoSeconds controls all the timing
                // itself.
                earn.getView().findViewById(tile).performClick();
                loadingClosesAfterTwoSeconds();
                // Kept before the click, because inner() changes once the button has run.
                Fragment home = inner();
                click(home, button);
                // home.toString() labels a failure with the screen under test.
                assertThat(home.toString(), page(), instanceOf(BottomMenuFragment.class));
                assertThat(home.toString(), inner(),
                        instanceOf(button == R.id.back ? AppListFragment.class : CampaignListFragment.class));
                back();
                earn = page();
            }
        }
    }

    @Test
    public void gigOfTheDayWithoutCampaignLeadsToTheLists() {
        // A gig with campId 0 and blank fields must make drawer row 5 show GoToHomeTwoFragment, as
        // asserted below.
        DashboardFragment.campMasterJson = "{campId:0, campType:'', campaignName:'', campDescription:'',"
                + " shortDescription:'', campPackage:'', campAmount:0, imageUrl:''}";
        for (int button : new int[] {R.id.back, R.id.signUp}) {
            // Reopened from the drawer for each button, since the click leaves the screen.
            drawer(frame, 5);
            loadingClosesAfterTwoSeconds();
            assertThat(page(), instanceOf(GoToHomeTwoFragment.class));
            click(page(), button);
            assertThat(page(), instanceOf(BottomMenuFragment.class));
            assertThat(inner(), instanceOf(button == R.id.back ? AppListFragment.class : CampaignListFragment.class));
        }
    }

    @Test
    public void aboutUsAndFaqShowTheirTexts() {
        // Each text must start with its title and a line break and hold no literal <b>, which
        // would mean the markup was shown as text.
        String[] titles = {"About Us\n", "Frequently Asked Questions (FAQs)\n"};
        for (int i = 0; i < titles.length; i++) {
            // Drawer rows 6 and 7 are read in the order of titles.
            drawer(frame, 6 + i);
            step();
            String text = ((TextView) page().getView().findViewById(R.id.about_us)).getText().toString();
            assertTrue(text, text.startsWith(titles[i]) && !text.contains("<b>"));
        }
    }
}
