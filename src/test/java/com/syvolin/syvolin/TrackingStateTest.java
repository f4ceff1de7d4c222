/*
 * Unit-tests the tracking classes of com.google.android.gms.f without Android. A fixed Clock and
 * an anonymous subclass of f that records what reaches its hook let each test check copies,
 * plug-ins and submitting against known times.
 */
package com.syvolin.syvolin;

import static org.junit.Assert.*;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.f.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The tracking state of com.google.android.gms.f: copies, data types and submitting. */
public class TrackingStateTest {

    /** A data type: a direct subclass of e with a default constructor. */
    public static class Screen extends e {
        public String name;

        @Override
        public void a(e target) {
            ((Screen) target).name = name;
        }
    }

    /** Not a direct subclass of e. */
    public static class SubScreen extends Screen {
    }

    /**
     * Mutable so a test can move the clock between calls; currentTimeMillis returns it and
     * elapsedRealtime trails it by 900.
     */
    private long now = 1000;

    private final Clock clock = new Clock() {
        public long currentThreadTimeMillis() { return 0; }
        public long currentTimeMillis() { return now; }
        public long elapsedRealtime() { return now - 900; }
        public long nanoTime() { return 0; }
    };

    /** The states handed to the owner's hook. */
    private final List<c> submitted = new ArrayList<>();

    private final f tracker = new f(new g(), clock) {
        @Override
        protected void a(c state) {
            // Every state passed to the hook lands here in order, so tests can count submissions.
            submitted.add(state);
        }
    };

    @Test
    public void copiesAreIndependentOfTheMainState() {
        Screen main = (Screen) tracker.j().b(Screen.class);
        main.name = "home";
        tracker.k().add("hit");

        c copy = tracker.i();
        Screen copied = (Screen) copy.a(Screen.class);
        assertEquals("home", copied.name);
        assertEquals(List.of("hit"), copy.c());

        copied.name = "details";
        copy.c().add("other");
        assertEquals("home", main.name);
        assertEquals(List.of("hit"), tracker.k());
    }

    @Test
    public void copiesPassThroughThePlugInsInOrder() {
        tracker.a((owner, state) -> ((Screen) state.b(Screen.class)).name = "first");
        // owner == tracker turns into the text true, so the expected name firsttrue second shows
        // that both plug-ins ran in order and were given this tracker.
        tracker.a((owner, state) -> ((Screen) state.b(Screen.class)).name += (owner == tracker) + " second");
        assertEquals("firsttrue second", ((Screen) tracker.i().a(Screen.class)).name);
        assertNull(tracker.j().a(Screen.class));
    }

    @Test
    public void submittedCopyIsStartedAndHandedToTheOwner() {
        c copy = tracker.i();
        assertFalse(copy.f());
        // Moving the clock from 1000 to 5000 before the submit lets the check on d() tell the
        // submit time apart from the time the copy was made.
        now = 5000;
        copy.e();
        assertTrue(copy.f());
        assertEquals(5000, copy.d());
        assertEquals(List.of(copy), submitted);

        c later = tracker.i();
        // The test expects a value set before submitting, here 42, to win over the clock's 5000.
        later.a(42L);
        later.e();
        assertEquals(42, later.d());
    }

    @Test
    public void mainStateCopiesSubmittedTwiceAndIndirectDataTypesAreRefused() {
        assertThrows(IllegalStateException.class, () -> tracker.j().e());
        c copy = tracker.i();
        copy.e();
        assertThrows(IllegalStateException.class, copy::e);
        // Only the first submit of the copy reached the hook; the two refused calls added nothing.
        assertEquals(1, submitted.size());

        assertThrows(IllegalArgumentException.class, () -> copy.a(new SubScreen()));
        Screen given = new Screen();
        given.name = "shop";
        copy.a(given);
        assertEquals("shop", ((Screen) copy.a(Screen.class)).name);
        assertNotSame(given, copy.a(Screen.class));
    }
}
