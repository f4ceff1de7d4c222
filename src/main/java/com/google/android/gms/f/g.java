/*
 * Accepts copies of the tracking state; both refusals throw IllegalStateException before
 * tracker.g() is called, and an accepted copy is started, then handed on.
 */
package com.google.android.gms.f;

/**
 * Controller that takes the tracking states submitted to it.
 */
public class g {

    /**
     * Starts a submitted copy and hands it to its owner's hook. The owner's main state, or a copy
     * submitted before, is refused.
     */
    void a(c tracker) {
        if (tracker.j()) {
            throw new IllegalStateException("The main tracking state can't be submitted; submit a copy");
        }
        if (tracker.f()) {
            throw new IllegalStateException("This tracking state was submitted already");
        }
        // Runs only after both checks pass, so a refused tracker never reaches g() or the hook.
        tracker.g();
        tracker.h().a(tracker);
    }
}
