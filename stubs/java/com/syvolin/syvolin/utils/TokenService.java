// Stand-in for the advertising-id service of Google Play services: the id is a random UUID made
// once per install and kept in the app's preferences.
package com.syvolin.syvolin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class TokenService {

    public static TokenResult fetch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("token_service", Context.MODE_PRIVATE);
        String token = prefs.getString("advertisingId", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("advertisingId", token).commit();
        }
        return new TokenResult(token);
    }
}
