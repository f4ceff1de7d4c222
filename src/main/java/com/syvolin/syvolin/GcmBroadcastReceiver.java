package com.syvolin.syvolin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.a.y;

public class GcmBroadcastReceiver extends y {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Explicitly specify that GcmIntentService will handle the intent.
		try	{
			a(context, intent.setComponent(new ComponentName(context.getPackageName(),
					GcmIntentService.class.getName())));
		}catch(Exception e)	{
			e.printStackTrace();
		}
	}

}
