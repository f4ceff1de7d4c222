package com.syvolin.syvolin.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class OnboardingState
{
    private final Context context;
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private static final String pref_name = "syvolin";
    private final int mode = Context.MODE_PRIVATE;

    @SuppressLint("CommitPrefEdits")
    public OnboardingState (Context context)
    {
        this.context = context;

        prefs = this.context.getSharedPreferences
                (pref_name, mode);
        // One editor is shared by every save; the lint check is suppressed because setAuthenticationToken
        // commits it, not the constructor.
        editor = prefs.edit();
    }

    public void setAuthenticationToken(String token)
    {
        try {
            editor.putBoolean("IsLoggedIn", true);
            editor.putString("Token", token);
            editor.commit();
        } catch (Exception e) {
            ErrorLogger.printError(e);
        }

    }

    /**
     * False until setAuthenticationToken has committed at least once.
     */
    public boolean isComplete()
    {
        return prefs.getBoolean("IsLoggedIn", false);
    }
}
