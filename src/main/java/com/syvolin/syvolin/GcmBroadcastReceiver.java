/*
 * Receiver that redirects each incoming push intent to GcmIntentService by setting its component.
 * It starts the service while holding a wake lock, which keeps the device awake until the service
 * calls completeWakefulIntent; errors are printed.
 */
package com.syvolin.syvolin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Explicitly specify that GcmIntentService will handle the intent.
		try	{
			startWakefulService(context, intent.setComponent(new ComponentName(context.getPackageName(),
					GcmIntentService.class.getName())));
		}catch(Exception e)	{
			e.printStackTrace();
		}
	}

}
