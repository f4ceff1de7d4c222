/*
 * Receiver for the Play install-referrer broadcast. It splits the referrer at "~" into a source
 * and a token and stores both in AppInstallInfo's static fields and in the default preferences. It
 * then forwards the same intent to the analytics CampaignTrackingReceiver. Other actions are
 * ignored, and failures are logged.
 */
package com.syvolin.syvolin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.syvolin.syvolin.utils.AppInstallInfo;
import com.syvolin.syvolin.utils.ErrorLogger;

public class ReferrerReceiver extends BroadcastReceiver
{

	private SharedPreferences prefs;

	/**
	 * Called when a broadcast is being delivered to this receiver.
	 * 
	 * @param context   The Context in which the receiver is running.
	 * @param intent    The Intent being received.
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// preferences
		try {
			// If this fails, prefs is not set, so prefs.edit() below throws inside the try block
			// and the failure is logged.
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
		catch (Exception e) {
			ErrorLogger.log(e);
		}

		String action = intent.getAction();
		if (action != null && TextUtils.equals(action, "com.android.vending.INSTALL_REFERRER"))
		{
			try
			{
                String referrer = intent.getStringExtra("referrer");
				// A missing referrer extra gives null and split throws, so nothing is saved. Only
				// the first two pieces are used: "abc~x1\ny" gives source "abc" and token
				// "x1%0Ay".
				String s[] = referrer.split("~");
				AppInstallInfo.source = (s[0]);			
				// A referrer without "~" is all source, with no token.
				AppInstallInfo.token = (s.length > 1 ? s[1] : "")
						.replaceAll("\n", "%0A")
						.replaceAll("\r", "%0d")
						.replaceAll("\b", "%08")
						.replaceAll("\f", "%0C")
						.replaceAll("\t", "%09");

				//Save in preferences
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("Singleton_AppSource", AppInstallInfo.source);
				editor.putString("Singleton_AppToken", AppInstallInfo.token);
				// commit writes synchronously, so the values are stored before the intent is
				// forwarded.
				editor.commit();

				CampaignTrackingReceiver campaignTrackingReceiver = new CampaignTrackingReceiver();
				// Forwarded after saving, so a failure in the campaign receiver does not lose the
				// stored values.
				campaignTrackingReceiver.onReceive(context, intent);

				for (String x : s) {
					if (x.startsWith("utm_content="))
					{
						x.substring("utm_content=".length());
						break;
					}
				}
			}
			catch (Exception e) {
				ErrorLogger.log(e);
			}
		}
	}

}
