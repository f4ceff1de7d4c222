/*
 * Holds the shared steps for the Robolectric tests against BackendServer, which runs in this JVM.
 * startBackend records every later connection through the default proxy selector. Replies arrive
 * on other threads, so waitUntil and awaitBackgroundTasks keep running the main looper until the
 * replies show. signUpAndOpenFrame chains the steps: a fresh number, the SMS the backend prints,
 * that SMS replayed as a broadcast, then SyvoLinFrame.
 */
package com.syvolin.syvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import backend.BackendServer;
import com.android.internal.telephony.GsmAlphabet;
import com.syvolin.syvolin.activities.SignUp;
import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.utils.OnboardingState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Steps the tests share: the backend stand-in, waiting for replies, and signing a user up.
 */
final class TestSupport {

    /**
     * Gives ten digits that differ per run, so a backend kept running sees new numbers: a
     * remainder of 12345678 gives 9012345678, and a negative remainder, which nanoTime allows,
     * still leaves at least 8900000001.
     */
    private static long nextMobile = 9000000000L + System.nanoTime() % 100000000L;

    private TestSupport() {
    }

    /** The addresses of the connections opened since startBackend, as the JVM's proxy selector sees them. */
    private static final List<URI> connections = new CopyOnWriteArrayList<>();

    /** Starts the backend stand-in and records the connections opened from now on. */
    static void startBackend() {
        BackendServer.ensureStarted();
        // Cleared before the selector is set so each test sees only its own requests; the list is
        // copy-on-write because select runs on the connecting threads while the test thread reads
        // it.
        connections.clear();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                connections.add(uri);
                return List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** Asserts that the path was posted to, and only over TLS. */
    static void assertPostedOverHttps(String path) {
        // Requires exactly [https] among the distinct schemes used for the path, so it fails if
        // any request went over http or if none was made; the path is the failure message.
        assertEquals(path, List.of("https"), connections.stream()
                .filter(uri -> uri.getPath().equals(path)).map(URI::getScheme).distinct().toList());
    }

    /**
     * Runs the main looper until the condition holds: requests reply from their own threads.
     */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            // Runs what background threads posted to the main thread, such as onPostExecute, so
            // the condition can change; the sleep lets those threads progress, and fail ends the
            // wait after 20 seconds.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last pass runs callbacks posted alongside the change that met the condition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the AsyncTasks started so far have replied: they run one at a time, in order.
     */
    static void awaitBackgroundTasks() {
        AsyncTask<Void, Void, Void> marker = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... none) {
                return null;
            }
        };
        // The serial executor runs the marker only after every task queued before it, and its
        // status becomes FINISHED only once its completion runs on the main looper, which
        // waitUntil keeps idling.
        marker.execute();
        waitUntil(() -> marker.getStatus() == AsyncTask.Status.FINISHED);
    }

    /** Taps the drawer entry and returns the screen it put in frame_container. */
    static Fragment showScreen(SyvoLinFrame frame, int position) {
        ListView drawer = frame.findViewById(R.id.list_slidermenu);
        drawer.performItemClick(null, position, 0);
        // Runs the click's pending main-thread work, such as a committed fragment transaction,
        // before the lookup, which gives null if the container is empty.
        shadowOf(Looper.getMainLooper()).idle();
        return frame.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    static String pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, null);
    }

    /** A mobile number no other test has used with this backend. */
    static synchronized String newMobile() {
        return String.valueOf(nextMobile++);
    }

    /**
     * Types the number into SignUp and submits it; returns the text of the SMS the backend printed.
     */
    static String submitMobile(SignUp signUp, String mobile) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // The backend prints the SMS to System.out in this JVM, so output is captured until the
        // finally; autoflush makes each line visible to the matcher at once.
        System.setOut(new PrintStream(out, true));
        try {
            ((EditText) signUp.findViewById(R.id.login_mobno)).setText(mobile);
            signUp.findViewById(R.id.sign_up_now_text).performClick();
            Pattern sms = Pattern.compile("SMS from SyvoLin to " + mobile + ": (.*)");
            // The SMS shows the backend answered; registerId shows the app stored the reply.
            waitUntil(() -> sms.matcher(out.toString()).find() && pref("registerId") != null);
            Matcher m = sms.matcher(out.toString());
            assertTrue(m.find());
            return m.group(1);
        } finally {
            System.setOut(console);
            // Replays the captured text so the run's log keeps it.
            System.out.print(out);
        }
    }

    /** The SMS_RECEIVED broadcast of a GSM text message from the sender. */
    static Intent smsIntent(String sender, String text) throws Exception {
        // Each packed array starts with its septet count. It is dropped for the address, whose
        // length field counts semi-octets, and kept for the body as its user-data length. The 7
        // characters of SyvoLin pack into 7 bytes after the count, so the field says 14.
        byte[] address = GsmAlphabet.stringToGsm7BitPacked(sender);
        byte[] body = GsmAlphabet.stringToGsm7BitPacked(text);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre
        pdu.write(0x04); // SMS-DELIVER
        pdu.write((address.length - 1) * 2); // address length in semi-octets
        pdu.write(0xD0); // alphanumeric address
        pdu.write(address, 1, address.length - 1);
        pdu.write(0x00); // protocol
        pdu.write(0x00); // GSM 7-bit alphabet
        pdu.write(new byte[] {0x62, 0x21, 0x51, 0x21, 0x00, 0x00, 0x00}, 0, 7); // time stamp
        pdu.write(body, 0, body.length); // length in septets, then the text
        return new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu.toByteArray()});
    }

    /**
     * Signs a new user up as the app does: SignUp, the backend's SMS, then SyvoLinFrame with the
     * dashboard loaded.
     */
    static ActivityController<SyvoLinFrame> signUpAndOpenFrame() throws Exception {
        startBackend();
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        String sms = submitMobile(signUp, newMobile());
        RuntimeEnvironment.getApplication().sendBroadcast(smsIntent("SyvoLin", sms));
        // SignUp counts as done only when onboarding is complete and it has called finish.
        waitUntil(() -> new OnboardingState(signUp).isComplete() && signUp.isFinishing());
        ActivityController<SyvoLinFrame> frame = Robolectric.buildActivity(SyvoLinFrame.class).setup();
        waitUntil(() -> pref("WalletAmount") != null);
        // Drop SignUp's start of SyvoLinFrame so tests see only the activities they start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
        return frame;
    }
}
