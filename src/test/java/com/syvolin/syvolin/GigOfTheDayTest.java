/*
 * Checks the gig screen (drawer entry 5) against the backend's data file. After sign-up, the test
 * finds the campaign whose campId matches the one the dashboard stored, and another campaign of a
 * different campType. For each, it writes the JSON into DashboardFragment.campMasterJson and
 * reopens the screen so the screen reads that field. It checks the title, amount and button text,
 * then clicks the button and checks the view intent started.
 */
package com.syvolin.syvolin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syvolin.syvolin.activities.DashboardFragment;
import com.syvolin.syvolin.activities.SyvoLinFrame;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GigOfTheDayTest {

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Today's gig as the dashboard stored it, then (as if the dashboard had named it) a campaign
     * of the other type: APP installs from the store, FORM opens the page.
     */
    @Test
    public void gigShowsTheCampaignAndItsButtonOpensTheTaskForEitherType() throws Exception {
        SyvoLinFrame frame = TestSupport.signUpAndOpenFrame().get();
        // Reads the JSON file named by the backend.data system property.
        JSONArray campaigns = new JSONObject(new String(Files.readAllBytes(
                Paths.get(System.getProperty("backend.data"))))).getJSONArray("campaigns");
        JSONObject today = new JSONObject(DashboardFragment.campMasterJson);
        JSONObject other = null;
        for (int i = 0; i < campaigns.length(); i++) {
            JSONObject c = campaigns.getJSONObject(i);
            // A match replaces today with the file's full entry. other keeps the last campaign
            // whose type differs and stays null if there is none, which would then fail at
            // gig.getString.
            if (c.getString("campId").equals(today.getString("campId"))) {
                today = c;
            } else if (!c.getString("campType").equals(today.getString("campType"))) {
                other = c;
            }
        }

        for (JSONObject gig : new JSONObject[] {today, other}) {
            DashboardFragment.campMasterJson = gig.toString();
            View screen = TestSupport.showScreen(frame, 5).getView();
            boolean app = gig.getString("campType").equals("APP");
            assertEquals(gig.getString("campaignName"), text(screen, R.id.title));
            assertEquals("Rs " + gig.getString("campAmount"), text(screen, R.id.amt));
            assertEquals(app ? "Install Now" : "Start", text(screen, R.id.signUp));

            screen.findViewById(R.id.signUp).performClick();
            // The activity may start only after background work. peekNextStartedActivity polls
            // without consuming the intent, then getNextStartedActivity takes it.
            TestSupport.waitUntil(() -> shadowOf(frame).peekNextStartedActivity() != null);
            Intent task = shadowOf(frame).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, task.getAction());
            // APP campaigns open the store's details page for campPackage, and other types open
            // redirectUrl directly.
            assertEquals(app ? "market://details?id=" + gig.getString("campPackage")
                    : gig.getString("redirectUrl"), task.getDataString());
        }
    }
}
