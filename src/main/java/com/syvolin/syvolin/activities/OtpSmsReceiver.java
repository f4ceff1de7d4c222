/*
 * Watches incoming SMS for a message from the expected sender, extracts the numeric code from its
 * body and starts ConfirmOtpTask with the sign-up's registerId and that code. Each matching part
 * of a multi-part broadcast starts its own request.
 */
package com.syvolin.syvolin.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.syvolin.syvolin.utils.ErrorLogger;

/**
 * Receives the OTP message and sends it to the server
 * for confirmation.
 * @see BroadcastReceiver
 *
 */
class OtpSmsReceiver extends BroadcastReceiver {
	
	final SignUp signUp;
	OtpSmsReceiver(SignUp signUp){this.signUp=signUp;}
	
	/**
	 * This method is the onReceive method for the broadcast receiver, event for receiving messages.
	 * @param context 
	 * @param intent 
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		SmsMessage[] msgs = null;
		String message = "";
		try {
		    // Broadcasts without a pdus extra are ignored.
		    if (bundle != null && bundle.get("pdus") != null){
		        Object[] pdus = (Object[]) bundle.get("pdus");
		        msgs = new SmsMessage[pdus.length];
	            // Messages whose display address lacks the sender tag are skipped without effect.
	            for (int i=0; i<msgs.length; i++){
	                msgs[i] = SmsMessage.createFromPdu((byte[])pdus[i]);        
	                String address = msgs[i].getDisplayOriginatingAddress();
	                String text = msgs[i].getDisplayMessageBody();
	                if(address.contains("SyvoLin")){
	                	message=text;
	                	// Each run of non-digits becomes one space, so "Code 1234 ok" gives
	                	// "1234".
	                	message=message.replaceAll("[^0-9]+", " ").trim();
	                	// Digits other than the code, one at each end, are dropped.
	                	if(message.contains(" "))
	                		message=message.substring(1, message.length()-1).trim();
						// A form-style body and a string of quoted values go as the second and
						// third arguments to HttpRequestSender.post.
						StringBuffer params=new StringBuffer().
								append("registerUserMaster.registerId="+signUp.registerId).
						    	append("&registerUserMaster.otpPassword="+message);
						StringBuffer quotedParams=new StringBuffer().
						    	append("'"+signUp.registerId+"'").
						    	append("'"+message+"'");
						new ConfirmOtpTask(signUp).execute(new String[]{"https://signup-service.example/a/confirmUserOtp",
							params.toString(),quotedParams.toString()});
	                }
	            }            
		    }
		} catch(Exception e) {
			// A malformed PDU or missing field is logged and stops processing of the remaining
			// parts.
			ErrorLogger.log(e);
		}
	}
}
