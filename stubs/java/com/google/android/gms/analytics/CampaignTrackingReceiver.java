// Stand-in for the analytics campaign tracking receiver: the one served play-services-analytics
// that holds it (8.4.0) runs on the Play services classes of its own age, which clash with
// play-services-basement 18.3.0. A plain receiver that records nothing.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    /**
     * Ignores the intent's referrer, unlike the library receiver.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
