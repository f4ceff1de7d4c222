// Stand-in for the advertising-id client of Google Play services, whose service is not on this
// host: the id is a random UUID made once per install and kept in the app's preferences.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {

    /**
     * Unlike Play services, this never contacts a service, never throws and has no main-thread
     * check.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("token_service", Context.MODE_PRIVATE);
        String id = prefs.getString("advertisingId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("advertisingId", id).commit();
        }
        return new Info(id);
    }

    public static final class Info {

        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
