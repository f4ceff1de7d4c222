/*
 * End-to-end Robolectric test of app campaigns. After a sign-up it opens the install tile, checks
 * the grid of three campaigns and the second one's title and amount, and opens its dialog. It then
 * follows the dialog's action to the store and checks the stored package record and the credited
 * wallet.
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
import com.syvolin.syvolin.model.DetectedAppEntry;
import com.syvolin.syvolin.screens.AppListFragment;
import com.syvolin.syvolin.storage.CampaignDbHelper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppCampaignsTest {

    @Test
    public void installTileListsAppCampaignsAndATaskOpensTheStoreAndCreditsTheWallet() throws Exception {
        SyvoLinFrame frame = TestSupport.signUpAndOpenFrame().get();
        // install_layout must lead to AppListFragment inside the bottom menu, as the cast below
        // requires.
        TestSupport.showScreen(frame, 1).getView().findViewById(R.id.install_layout).performClick();
        // Idling runs the pending transaction, so findFragmentById finds the inner screen.
        shadowOf(Looper.getMainLooper()).idle();
        AppListFragment list = (AppListFragment) frame.getSupportFragmentManager()
                .findFragmentById(R.id.container_frame);
        GridView grid = list.getView().findViewById(R.id.grid_view_apps);
        // The list fills later, so the test waits for the adapter instead of reading an empty
        // grid.
        TestSupport.waitUntil(() -> grid.getAdapter() != null);

        assertEquals(3, grid.getAdapter().getCount());
        // Index 1 is the second campaign; getView builds its row without it being on screen.
        View item = grid.getAdapter().getView(1, null, grid);
        assertEquals("Step Counter Plus", ((TextView) item.findViewById(R.id.title)).getText().toString());
        assertEquals("\u20B930", ((TextView) item.findViewById(R.id.amt)).getText().toString());

        // The click shows the campaign dialog, read back as the latest dialog.
        grid.performItemClick(item, 1, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.textview1)).getText().toString();
        assertTrue(text, text.contains("Rs 30") && text.contains("Step Counter Plus"));

        dialog.findViewById(R.id.textview3).performClick();
        // The started activity is waited for rather than assumed to be there at once.
        TestSupport.waitUntil(() -> shadowOf(frame).peekNextStartedActivity() != null);
        Intent store = shadowOf(frame).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.stepcounter", store.getDataString());
        // The clicked package must now be stored in DetectAppPackge under campaign C102.
        ArrayList entries = new CampaignDbHelper(frame).findEntries("DetectAppPackge", "camp_pkg", "com.example.stepcounter");
        assertEquals("C102", ((DetectedAppEntry) entries.get(0)).campId);
        // The wallet must read 30, the amount the tile and dialog showed.
        assertEquals("30", BackendCalls.walletOnNextDashboard(frame));
    }
}
