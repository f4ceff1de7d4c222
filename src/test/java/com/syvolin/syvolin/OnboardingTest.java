/*
 * Exercises the screens shown before sign-up. click() builds each activity fresh, clicks one view,
 * then reads the next started activity and the finishing flag. Tracking is switched off before
 * every test. onboardedUserGoesStraightToTheMainFrame stores an authentication token first, so the
 * welcome screen forwards straight to SyvoLinFrame. The tour runs One, Two, Three, Five. Its back
 * buttons move one page back without closing the page, and its sign-up buttons close the page but
 * lead to two different sign-up activities.
 */
package com.syvolin.syvolin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syvolin.syvolin.activities.*;
import com.syvolin.syvolin.utils.*;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** The welcome screen, the tour pages and the sign-up prompt. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void noTracking() {
        // The flag is static, so it would otherwise keep whatever value an earlier test left.
        // Setting it before every test keeps the order of tests from mattering.
        AppInstallInfo.trackingEnabled = false;
    }

    /** Opens a new screen, clicks one view, checks the activity started (null: none) and closing. */
    private static void click(Class<? extends Activity> screen, int viewId,
                              Class<? extends Activity> started, boolean closes) {
        // A new activity per click, because a clicked view may finish its activity and leave
        // nothing to click next.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(viewId).performClick();
        // Returns null when the click started nothing, which the null arm of the assertion below
        // compares against.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The message names the screen class and the view's resource entry name, so a failure
        // shows which click went wrong.
        String where = screen.getSimpleName() + " " + activity.getResources().getResourceEntryName(viewId);
        assertEquals(where, started == null ? null : started.getName(),
                next == null ? null : next.getComponent().getClassName());
        assertEquals(where, closes, activity.isFinishing());
    }

    @Test
    public void welcomeScreenLeadsToTheTourOrTheSignUpPrompt() {
        click(SyvoLinMain.class, R.id.take_tour_text, TakeATourOne.class, true);
        click(SyvoLinMain.class, R.id.donate_image_one, TakeATourOne.class, true);
        click(SyvoLinMain.class, R.id.sign_up_text, SyvoLinSignUp.class, true);
        click(SyvoLinMain.class, R.id.donate_image_two, SyvoLinSignUp.class, true);
    }

    @Test
    public void onboardedUserGoesStraightToTheMainFrame() {
        // Any non-empty token counts as a finished sign-up here. During setup the welcome screen
        // then starts SyvoLinFrame and finishes itself.
        new OnboardingState(RuntimeEnvironment.getApplication()).setAuthenticationToken("token");
        SyvoLinMain main = Robolectric.buildActivity(SyvoLinMain.class).setup().get();
        assertEquals(SyvoLinFrame.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void tourGoesFromPageOneToFiveAndOnToSignUp() {
        click(TakeATourOne.class, R.id.next, TakeATourTwo.class, true);
        click(TakeATourTwo.class, R.id.next, TakeATourThree.class, true);
        click(TakeATourThree.class, R.id.next, TakeATourFive.class, true);
        click(TakeATourFive.class, R.id.next, SignUp.class, true);
    }

    @Test
    public void tourBackGoesToThePreviousPageAndSignUpLeavesTheTour() {
        // Back from page One returns to SyvoLinMain, and none of the back buttons finish their
        // page.
        click(TakeATourOne.class, R.id.back, SyvoLinMain.class, false);
        click(TakeATourTwo.class, R.id.back, TakeATourOne.class, false);
        click(TakeATourThree.class, R.id.back, TakeATourTwo.class, false);
        click(TakeATourFive.class, R.id.back, TakeATourThree.class, false);
        click(TakeATourOne.class, R.id.signUp, SyvoLinSignUp.class, true);
        // Page Two's sign-up goes to SignUp directly, while the other pages go to the
        // SyvoLinSignUp prompt.
        click(TakeATourTwo.class, R.id.signUp, SignUp.class, true);
        click(TakeATourThree.class, R.id.signUp, SyvoLinSignUp.class, true);
        click(TakeATourFive.class, R.id.signUp, SyvoLinSignUp.class, true);
    }

    @Test
    public void tourBackKeyFirstWarnsThenCloses() {
        for (Class<? extends Activity> page :
                List.of(TakeATourOne.class, TakeATourTwo.class, TakeATourThree.class, TakeATourFive.class)) {
            Activity activity = Robolectric.buildActivity(page).setup().get();
            String name = page.getSimpleName();
            // Cleared for each page, so the toast checked is the one this page showed and not one
            // left by the previous page.
            ShadowToast.reset();
            activity.onBackPressed();
            assertFalse(name, activity.isFinishing());
            assertTrue(name, ShadowToast.getTextOfLatestToast().startsWith("Press again to close"));
            activity.onBackPressed();
            assertTrue(name, activity.isFinishing());
        }
    }

    @Test
    public void signUpPromptOpensSignUpOrGoesBack() {
        click(SyvoLinSignUp.class, R.id.sign_up_now_text, SignUp.class, true);
        // A null target means back on the prompt only finishes it and starts nothing.
        click(SyvoLinSignUp.class, R.id.back, null, true);
    }
}
