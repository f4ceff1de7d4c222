// Stand-in for the analytics campaign tracking receiver, which no served version holds: a plain
// receiver that records nothing.
package com.google.android.gms.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class e extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
