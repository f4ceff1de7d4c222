/*
 * Checks push handling and install-referrer handling by sending intents as the system would. A
 * RECEIVE broadcast must start GcmIntentService while holding a wake lock. The test then runs the
 * service on that started intent by hand and reads the texts of the notifications it posted. The
 * referrer tests broadcast INSTALL_REFERRER and read both the stored preferences and the static
 * fields of AppInstallInfo. The before-method clears those fields so no earlier test leaves a
 * value.
 */
package com.syvolin.syvolin;

import static com.syvolin.syvolin.TestSupport.pref;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;

import com.syvolin.syvolin.utils.AppInstallInfo;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPowerManager;

/** Push messages (GcmBroadcastReceiver, GcmIntentService) and the install referrer. */
@RunWith(RobolectricTestRunner.class)
public class PushAndReferrerTest {

    private static final String INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The shadow of this manager keeps every notification posted, so posted() sees all of them
     * until cancelAll.
     */
    private final NotificationManager manager =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void clearReferrer() {
        AppInstallInfo.source = "";
        AppInstallInfo.token = "";
    }

    /** The text of each notification posted. */
    private List<String> posted() {
        return shadowOf(manager).getAllNotifications().stream()
                .map(posted -> posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString()).toList();
    }

    private static void handle(Intent push) {
        // Builds the service and calls handleIntent directly on the test thread, instead of
        // waiting for the queued start.
        Robolectric.buildIntentService(GcmIntentService.class, push).create().handleIntent();
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues delivery, and idle then runs the receivers on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushErrorIsNotifiedAndTheWakeLockReleased() {
        broadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message_type", "send_error").putExtra("error", "SERVICE_NOT_AVAILABLE"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());

        handle(started);
        assertEquals(1, posted().size());
        assertThat(posted().get(0), containsString("error=SERVICE_NOT_AVAILABLE"));
        // The lock taken by the receiver stays held until the service has handled the intent, and
        // that handling releases it.
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void deletedMessagesAreNotifiedAndUnknownTypesIgnored() {
        handle(new Intent().putExtra("message_type", "deleted_messages").putExtra("total_deleted", "3"));
        assertEquals(1, posted().size());
        assertThat(posted().get(0), containsString("total_deleted=3"));

        // cancelAll empties the shadow's list, so the unknown type is checked against zero posts.
        manager.cancelAll();
        handle(new Intent().putExtra("message_type", "unknown_type").putExtra("x", "y"));
        assertEquals(0, posted().size());
    }

    @Test
    public void installReferrerStoresSourceAndToken() {
        // The referrer splits at the tilde: the text before it is the source and the text after it
        // is the token.
        broadcast(new Intent(INSTALL_REFERRER).putExtra("referrer", "src~tok"));

        assertEquals("src", pref("Singleton_AppSource"));
        assertEquals("tok", pref("Singleton_AppToken"));
        assertEquals("src", AppInstallInfo.source);
        assertEquals("tok", AppInstallInfo.token);

        // A referrer with no tilde is kept whole as the source, and the stored token becomes
        // empty.
        broadcast(new Intent(INSTALL_REFERRER).putExtra("referrer", "utm_source=news"));
        assertEquals("utm_source=news", pref("Singleton_AppSource"));
        assertEquals("", pref("Singleton_AppToken"));
    }

    @Test
    public void referrerTokenControlCharactersAreEscapedAndOtherActionsIgnored() {
        broadcast(new Intent(INSTALL_REFERRER).putExtra("referrer", "src~a\nb\rc\bd\fe\tf"));
        // Each control character in the token becomes a percent sign and its hex code: newline 0A,
        // carriage return 0d, backspace 08, form feed 0C and tab 09.
        assertEquals("a%0Ab%0dc%08d%0Ce%09f", AppInstallInfo.token);
        assertEquals(AppInstallInfo.token, pref("Singleton_AppToken"));

        // source is cleared by hand, so its staying empty proves the receiver itself ignores an
        // action other than INSTALL_REFERRER. Calling onReceive directly bypasses any manifest
        // filter, and the stored preference keeps src from the first broadcast.
        AppInstallInfo.source = "";
        new ReferrerReceiver().onReceive(app, new Intent("other.ACTION").putExtra("referrer", "other~x"));
        assertEquals("", AppInstallInfo.source);
        assertEquals("src", pref("Singleton_AppSource"));
    }
}
