/*
 * Robolectric test of form campaigns. After a sign-up it opens the form tile, checks the two
 * listed campaigns and the first one's title, and opens that campaign's dialog with its amount.
 * The join action must open the campaign's web page, and both the list load and the task request
 * must have gone over HTTPS.
 */
package com.syvolin.syvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.screens.CampaignListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FormCampaignsTest {

    @Test
    public void formTileListsFormCampaignsAndJoinOpensTheCampaignPage() throws Exception {
        SyvoLinFrame frame = TestSupport.signUpAndOpenFrame().get();
        // fill_form_layout must lead to CampaignListFragment inside the bottom menu, as the cast
        // below requires.
        TestSupport.showScreen(frame, 1).getView().findViewById(R.id.fill_form_layout).performClick();
        // Idling runs the pending transaction, so findFragmentById finds the inner screen.
        shadowOf(Looper.getMainLooper()).idle();
        CampaignListFragment list = (CampaignListFragment) frame.getSupportFragmentManager()
                .findFragmentById(R.id.container_frame);
        GridView grid = list.getView().findViewById(R.id.grid_view_apps);
        // The list fills later, so the test waits for the adapter instead of reading an empty
        // grid.
        TestSupport.waitUntil(() -> grid.getAdapter() != null);

        assertEquals(2, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("Reader Survey", ((TextView) item.findViewById(R.id.title)).getText().toString());

        grid.performItemClick(item, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.textview1)).getText().toString();
        // The dialog text must carry the amount as Rs 20.
        assertTrue(text, text.contains("Rs 20"));

        // For form campaigns textview6 is the action followed, where the app test uses textview3.
        dialog.findViewById(R.id.textview6).performClick();
        TestSupport.waitUntil(() -> shadowOf(frame).peekNextStartedActivity() != null);
        Intent page = shadowOf(frame).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The started activity must be a view intent for the campaign's page.
        assertEquals("https://forms.example/reader-survey", page.getDataString());
        // Both the list load and the task request must have been posted over HTTPS.
        TestSupport.assertPostedOverHttps("/a/loadCampaigns");
        TestSupport.assertPostedOverHttps("/a/requestForTask");
    }
}
