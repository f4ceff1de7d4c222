/*
 * Holds a cheaply copied tracking state: a session start time with an optional override, a session
 * timeout and maximum age, a map from data-type class to one instance of that class, and a list.
 * The owner f builds its main instance and marks it with k(); a() makes copies. A copy gets a
 * fresh instance per class, and a is called on each source value with it. b(Class) creates map
 * entries lazily by reflection. g() stamps the start time and sets the started flag, and e() hands
 * this state to the controller the owner returns from l().
 */
package com.google.android.gms.f;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tracking state that can be copied cheaply.
 */
public final class c {

    // Owning tracker
    private final f a;

    // Session start time
    private long d;

    // Overrides the session start time when non-zero
    private long e;

    // Elapsed time at start
    private long f;

    // Time source
    private final Clock b;

    // Set once the instance is the owner's main state
    private boolean i;

    // Data type class -> data type instance
    private final Map j;

    private final List k;

    // Session timeout in milliseconds
    private long g;

    // Maximum age in milliseconds
    private long h;

    // Set once started
    private boolean c;

    c(f owner, Clock clock) {
        Preconditions.checkNotNull(owner);
        Preconditions.checkNotNull(clock);
        this.a = owner;
        this.b = clock;
        // 1000 * 60 * 30 = 1,800,000 ms, thirty minutes, which fits in int arithmetic.
        g = 1000 * 60 * 30;

        // The 1000L forces long math: 35 days is 3,024,000,000 ms, which would overflow int, whose
        // maximum is about 2.147 billion.
        h = (1000L * 60 * 60 * 24 * 35);
                                             // (approx. 5 weeks)
        j = new HashMap();
        k = new ArrayList();
    }

    /**
     * Copies the times and limits but not the started and main flags, so every copy starts with
     * both false.
     */
    c(c other) {
        a = other.a;
        b = other.b;

        d = other.d;
        e = other.e;
        f = other.f;
        g = other.g;
        h = other.h;
        // A new list, so adding to the copy leaves the source's list unchanged, though the
        // elements themselves are shared.
        k = new ArrayList(other.k);

        j = new HashMap(other.j.size());
        for (Map.Entry entry : (Set<Map.Entry>) other.j.entrySet()) {
            // Each class gets a new instance in the copy, and a is called on the source value with
            // it, so the copy never holds the source's instances.
            e dataType = c((Class) entry.getKey());
            ((e) entry.getValue()).a(dataType);
            j.put(entry.getKey(), dataType);
        }
    }

    /**
     * The class needs an accessible no-argument constructor; both reflection failures are rethrown
     * as IllegalArgumentException carrying the cause.
     */
    private static e c(Class dataTypeClass) {
        try {
            return (e) dataTypeClass.newInstance();
        } catch (InstantiationException ex) {
            throw new IllegalArgumentException("dataType doesn't have default constructor", ex);
        } catch (IllegalAccessException ex) {
            throw new IllegalArgumentException("dataType default constructor is not accessible", ex);
        }
    }

    f h() {
        return a;
    }

    g i() {
        return a.l();
    }

    public c a() {
        return new c(this);
    }

    public e a(Class dataTypeClass) {
        return (e) j.get(dataTypeClass);
    }

    public void a(long startOverride) {
        e = startOverride;
    }

    public void a(e dataType) {
        Preconditions.checkNotNull(dataType);
        Class cls = dataType.getClass();
        // Only direct subclasses of e are accepted; a deeper subclass throws
        // IllegalArgumentException with no message.
        if (cls.getSuperclass() != e.class) {
            throw new IllegalArgumentException();
        }
        // Gets or creates this state's instance of the same class, then calls a on the argument
        // with it.
        dataType.a(b(cls));
    }

    public e b(Class dataTypeClass) {
        // Repeated calls for one class return the same instance; the first call creates and stores
        // it.
        e dataType = (e) j.get(dataTypeClass);
        if (dataType == null) {
            dataType = c(dataTypeClass);
            j.put(dataTypeClass, dataType);
        }
        return dataType;
    }

    public Collection b() {
        // Returns the map's live values view, not a copy.
        return j.values();
    }

    public List c() {
        return k;
    }

    public long d() {
        return d;
    }

    public void e() {
        // Passes this state to the controller that the owner returns from l().
        i().a(this);
    }

    public boolean f() {
        return c;
    }

    boolean j() {
        return i;
    }

    void g() {
        f = b.elapsedRealtime();
        // Zero means no override: after a(5000), g() sets d to 5000; with e still 0, d takes the
        // wall-clock time.
        if (e != 0L) {
            d = e;
        } else {
            d = b.currentTimeMillis();
        }
        c = true;
    }

    void k() {
        i = true;
    }
}
