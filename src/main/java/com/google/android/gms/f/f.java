/*
 * Abstract base that owns the main c state, marked with k() at construction, and an ordered list
 * of d plug-ins. i() copies the main state and runs every plug-in over the copy before returning
 * it; j() returns the main state itself for direct changes.
 */
package com.google.android.gms.f;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class owning the main tracking state and the registered plug-ins.
 */
public abstract class f {

    protected final c a;

    private final List c;

    private final g b;

    protected f(g controller, Clock clock) {
        Preconditions.checkNotNull(controller);
        this.b = controller;
        c = new ArrayList();
        // Passes this while the subclass constructor has not yet run; c's constructor only stores
        // the reference.
        c tracker = new c(this, clock);
        tracker.k();
        a = tracker;
    }

    /**
     * Hook for subclasses.
     *
     * @param tracker The tracking state.
     */
    protected void a(c tracker) {
    }

    /**
     * Registers a plug-in; each copy handed out by i() passes through the plug-ins in this order.
     */
    public void a(d plugin) {
        // No duplicate check, so a plug-in added twice runs twice on each copy.
        c.add(plugin);
    }

    /**
     * Passes the tracking state to each registered plug-in.
     *
     * @param tracker The tracking state to transform.
     */
    protected void b(c tracker) {
        for (d plugin : (List<d>) c) {
            plugin.a(this, tracker);
        }
    }

    /**
     * @return A copy of the main tracking state, passed through the plug-ins.
     */
    public c i() {
        c copy = a.a();
        b(copy);
        return copy;
    }

    /**
     * @return A reference to the main tracking state.
     */
    public c j() {
        return a;
    }

    public List k() {
        // The main state's live list, not a copy.
        return a.c();
    }

    protected g l() {
        return b;
    }
}
