package com.syvolin.syvolin;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.bo;
import android.support.v4.app.bp;

import com.google.android.gms.d.a;

public class GcmIntentService extends IntentService {

	//Notification area
	private NotificationManager notificationManager;

	public GcmIntentService() {
		super("GcmIntentService");
	}
	
	private void showNotification(String msg, String title)	{
		try	{
			notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, SyvoLinMain.class), 0);

			bp mBuilder = new bp(this)
			.a(R.drawable.ic_launcher)
			.a("Demo Rewards")
			.a(new bo().a(msg))
			.b(msg);

			Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			mBuilder.a(soundUri);

			long[] pattern = { 500, 500, 500, 500, 500, 500, 500, 500, 500 };
			mBuilder.a(pattern);

			mBuilder.a(true);
			mBuilder.a(contentIntent);						
			int mId = 1;
			notificationManager.notify(mId, mBuilder.a());
		}catch(Exception e)	{
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		try	{

			Bundle extras = intent.getExtras();
			a gcm = a.a(this);
			// The intent must be the one received in the BroadcastReceiver.
			String messageType = gcm.a(intent);

			if (!extras.isEmpty()) { // has effect of unparcelling Bundle
				/*
				 * Filter messages based on message type; any other message
				 * type is ignored.
				 */
				if ("send_error".equals(messageType)) {
					showNotification(extras.toString(),messageType);        	
				} else if ("deleted_messages".equals(messageType)) {  
					showNotification(extras.toString(),messageType);        
				} else if ("gcm".equals(messageType)) {        	
					for (int i=0; i<5; i++) {
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
						}

					}

					// Only show messages from the expected sender
					if(extras.containsKey("from") && extras.getString("from").equals("YOUR_GCM_SENDER_ID"))	{
						showNotification(extras.getString("message"), extras.getString("title"));
					}

				}
			}		
			GcmBroadcastReceiver.a(intent);
		}catch(Exception e)	{
			e.printStackTrace();
		}
	}	
}
