package com.google.android.gms.f;

/**
 * A plug-in that transforms the copies of the tracking state that its owner hands out.
 */
public interface d {

    /**
     * @param owner   The owner handing out the copy.
     * @param tracker The copy to transform.
     */
    void a(f owner, c tracker);
}
