// Stand-in for the Google Cloud Messaging client (play-services-gcm), which no registry serves:
// only the members the app calls.
package com.google.android.gms.d;

import android.content.Context;
import android.content.Intent;

public class a {

    private static a instance;

    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /**
     * The type of a received push: its "message_type" extra, or "gcm" for a plain message.
     */
    public String a(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : "gcm";
    }
}
