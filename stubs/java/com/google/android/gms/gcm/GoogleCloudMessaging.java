// Stand-in for the Google Cloud Messaging client (play-services-gcm), which no registry serves:
// only the members the app calls.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {

    private static GoogleCloudMessaging instance;

    /**
     * The context argument is ignored, unlike the library, which keeps the application context.
     */
    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    /**
     * The type of a received push: its "message_type" extra, or "gcm" for a plain message.
     */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : "gcm";
    }
}
