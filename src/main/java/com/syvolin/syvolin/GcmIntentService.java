/*
 * IntentService that handles, on a worker thread, the push intents forwarded by
 * GcmBroadcastReceiver. Error and deleted-message types post the extras as text. Normal messages
 * wait first and then post the title and message only when the sender matches. Every notification
 * uses id 1, so a new one replaces the last, and completeWakefulIntent releases the receiver's
 * wake lock.
 */
package com.syvolin.syvolin;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {

	//Notification area
	private NotificationManager notificationManager;

	public GcmIntentService() {
		super("GcmIntentService");
	}
	
	private void showNotification(String msg, String title)	{
		try	{
			notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
			// Tapping the notification opens SyvoLinMain; request code 0 and flags 0.
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, SyvoLinMain.class), 0);

			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
			.setSmallIcon(R.drawable.ic_launcher)
			.setContentTitle("Demo Rewards")
			.setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
			.setContentText(msg);

			Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			mBuilder.setSound(soundUri);

			// Values alternate between wait and vibrate in milliseconds, starting with a 500 ms
			// delay; the nine values span 4.5 seconds.
			long[] pattern = { 500, 500, 500, 500, 500, 500, 500, 500, 500 };
			mBuilder.setVibrate(pattern);

			// The notification is removed once tapped.
			mBuilder.setAutoCancel(true);
			mBuilder.setContentIntent(contentIntent);						
			int mId = 1;
			notificationManager.notify(mId, mBuilder.build());
		}catch(Exception e)	{
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		try	{

			Bundle extras = intent.getExtras();
			GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
			// The intent must be the one received in the BroadcastReceiver.
			String messageType = gcm.getMessageType(intent);

			// With empty extras nothing is shown, but the wake lock is still released below.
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
					// Five sleeps of 5000 ms, about 25 seconds, run on the service's worker
					// thread, so the UI is not blocked.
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
			// Releases the wake lock acquired by startWakefulService in the receiver.
			GcmBroadcastReceiver.completeWakefulIntent(intent);
		}catch(Exception e)	{
			e.printStackTrace();
		}
	}	
}
