/*
 * Checks the mobile number typed on the sign-up page and, if it passes, starts RedeemTask with a
 * form body of device and referral details plus a quoted-value string. A number that fails the
 * check is ignored with no message.
 */
package com.syvolin.syvolin.activities;

import android.view.View;

import com.syvolin.syvolin.network.RedeemTask;
import com.syvolin.syvolin.utils.AppInstallInfo;
import com.syvolin.syvolin.utils.ErrorLogger;

/**
 * Implements the signup page submit button click event to send request
 * to the server.
 * @see View.OnClickListener
 *
 */
class SignUpSubmitClickListener implements View.OnClickListener {
	final SignUp signUp; 
	SignUpSubmitClickListener(SignUp signUp){this.signUp=signUp;}	
	@Override
	public void onClick(View view) {
			boolean ready=true;
			// Exactly ten characters are required and the first must be 7, 8 or 9: "9876543210"
			// passes, while "6123456789" and "987654321" fail. The other characters are not
			// checked.
			if(signUp.mobileNumber.getText().toString()==null||signUp.mobileNumber.getText().toString().length()!=10)
				ready=false;
			else if(!signUp.mobileNumber.getText().toString().substring(0, 1).matches("[7-9]"))
				ready=false;
			if(ready){
				// Values are appended as they are, without URL encoding; gcmId is always sent
				// empty.
				StringBuffer params=new StringBuffer().
						append("registerUserMaster.emailId="+ErrorLogger.getEmailId(signUp)).
				    	append("&registerUserMaster.mobileNo="+signUp.mobileNumber.getText().toString()).
				    	append("&registerUserMaster.deviceId="+ErrorLogger.getDeviceId(signUp)).
				    	append("&registerUserMaster.imsiNo="+ErrorLogger.getImsiNumber(signUp)).
				    	append("&registerUserMaster.imeiNo="+ErrorLogger.getImeiNumber(signUp)).
				    	append("&registerUserMaster.bluetoothId="+ErrorLogger.getBluetoothId()).
				    	append("&registerUserMaster.androidAdvId="+signUp.advertisingId).
				    	append("&registerUserMaster.referSource="+AppInstallInfo.source).
				    	append("&registerUserMaster.referCode="+AppInstallInfo.token).
				    	append("&registerUserMaster.androidVersion="+ErrorLogger.androidVersion).
				    	append("&registerUserMaster.gcmId=");
				// Mobile number, email and device id, each in single quotes and joined with no
				// separator.
				StringBuffer quotedParams=new StringBuffer().
				    	append("'"+signUp.mobileNumber.getText().toString()+"'").
				    	append("'"+ErrorLogger.getEmailId(signUp)+"'").
				    	append("'"+ErrorLogger.getDeviceId(signUp)+"'");
				// The URL, body and quoted values arrive in RedeemTask as params[0], params[1] and
				// params[2].
				new RedeemTask(signUp).execute(new String[]{"https://signup-service.example/a/registerUser",
					params.toString(),quotedParams.toString()});
			}
	}
}
