/*
 * Runs the utility helpers inside a bare Robolectric activity, whose shadow records the intents
 * they start and whose package manager shadow can be given test apps. Each test drives a helper,
 * then reads the next started intent, the latest toast, the WebView's last URL or the database
 * rows to see its effect.
 */
package com.syvolin.syvolin.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.syvolin.syvolin.model.DetectedAppEntry;
import com.syvolin.syvolin.storage.CampaignDbHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** ErrorLogger's helpers, ExternalLinkClient, NetworkUtils and CampaignDbHelper. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.quiz";
    private static final String MARKET = "market://details?id=com.example.quiz";

    /**
     * Built anew for each test instance, so nextStarted never sees intents another test started.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Installs an activity (package.Name) with the filter. */
    private ComponentName install(String name, IntentFilter filter) {
        // The package is the text before the last dot, e.g. com.whatsapp for com.whatsapp.Main;
        // the activity is added only if absent, then given the filter.
        ComponentName component = new ComponentName(name.substring(0, name.lastIndexOf('.')), name);
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(component);
        packages.addIntentFilterForActivity(component, filter);
        return component;
    }

    private Intent nextStarted() {
        // Pops the oldest intent the activity started, or gives null when none is left, so each
        // call consumes one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void deviceIdIsTheAndroidId() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", ErrorLogger.getDeviceId(activity));
    }

    @Test
    public void shareTextOffersAChooserWithTheText() {
        ErrorLogger.shareText(activity, "Hi");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Hi", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareToAppSendsToTheInstalledAppOrSaysItIsMissing() throws Exception {
        ErrorLogger.shareToApp(activity, "com.whatsapp", "Hi", "whatsapp");
        assertEquals("whatsapp is not installed on your mobile", ShadowToast.getTextOfLatestToast().trim());
        // With nothing installed under the package, only the toast appears and no intent is
        // started.
        assertNull(nextStarted());

        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        install("com.whatsapp.Main", launcher);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("text/plain");
        // The package now has two activities, a launcher and one taking text/plain SEND; the test
        // expects the SEND one to receive the text.
        ComponentName picker = install("com.whatsapp.ContactPicker", send);

        ErrorLogger.shareToApp(activity, "com.whatsapp", "Hi", "whatsapp");
        Intent sent = nextStarted();
        assertEquals(picker, sent.getComponent());
        assertEquals("Hi", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void openUrlSendsStoreLinksToTheStoreAndLoadsOthersOutOfSight() {
        ErrorLogger.openUrl(STORE, activity);
        Intent view = nextStarted();
        // The https store link comes back as the same app id under the market scheme; action and
        // data are compared as one string so a failure shows both.
        assertEquals(Intent.ACTION_VIEW + " " + MARKET, view.getAction() + " " + view.getDataString());

        ErrorLogger.openUrl("https://forms.example/reader-survey", activity);
        // Any other address starts no activity.
        assertNull(nextStarted());
    }

    @Test
    public void externalLinkClientKeepsEveryLinkAndSendsStoreLinksToTheStore() {
        WebView web = new WebView(activity);
        ExternalLinkClient client = new ExternalLinkClient(activity);

        // Every URL returns true; store and market links both open as the market URI, while other
        // links stay in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, STORE));
        assertEquals(MARKET, nextStarted().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web, MARKET));
        assertEquals(MARKET, nextStarted().getDataString());

        assertTrue(client.shouldOverrideUrlLoading(web, "https://newsletter.example/signup"));
        assertEquals("https://newsletter.example/signup", shadowOf(web).getLastLoadedUrl());
        assertNull(nextStarted());
    }

    @Test
    public void networkTypeNamesAndEmptyStrings() {
        assertEquals("LTE", NetworkUtils.getNetworkTypeName(TelephonyManager.NETWORK_TYPE_LTE));
        assertEquals("HSPA+", NetworkUtils.getNetworkTypeName(TelephonyManager.NETWORK_TYPE_HSPAP));
        // A type without a name here, NR, gives an empty string; a single space is not treated as
        // empty, so the text is not trimmed.
        assertEquals("", NetworkUtils.getNetworkTypeName(TelephonyManager.NETWORK_TYPE_NR));
        assertTrue(NetworkUtils.isEmptyString(""));
        assertFalse(NetworkUtils.isEmptyString(" "));
    }

    @Test
    public void detectedAppsAreStoredOncePerCampaignAndDeletedByPackage() {
        CampaignDbHelper db = new CampaignDbHelper(activity);
        db.insertEntry("com.example.quiz", "7");
        db.insertEntry("com.example.other", "7"); // camp_id is unique: not added

        assertTrue(db.exists("DetectAppPackge", "camp_id", "7"));
        assertFalse(db.exists("DetectAppPackge", "camp_pkg", "com.example.other"));
        // Looked up by camp_id 7, only the first package is there.
        List<?> found = db.findEntries("DetectAppPackge", "camp_id", "7");
        assertEquals(1, found.size());
        DetectedAppEntry entry = (DetectedAppEntry) found.get(0);
        assertEquals("com.example.quiz", entry.packageName);
        assertEquals("7", entry.campId);

        // Deleting by package removes the campaign's row too, so camp_id 7 is gone.
        db.deleteByPackage("com.example.quiz");
        assertFalse(db.exists("DetectAppPackge", "camp_id", "7"));
    }
}
