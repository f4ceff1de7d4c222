package com.google.android.gms.f;

/**
 * A data type held by the tracking state. Each data type is a direct subclass with a default
 * constructor.
 */
public abstract class e {

    /**
     * Copies this data into target, an instance of the same class.
     */
    public abstract void a(e target);
}
