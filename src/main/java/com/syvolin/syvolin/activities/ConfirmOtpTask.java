/*
 * Sends an OTP confirmation request off the UI thread and, when the server answers with status
 * 200, stores the returned authentication token and moves from SignUp to SyvoLinFrame.
 * doInBackground hands the three strings to postRequest, and its result reaches handleResponse
 * through onPostExecute on the UI thread.
 */
package com.syvolin.syvolin.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.network.HttpRequestSender;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.OnboardingState;

import org.json.JSONObject;

/**
 * Implements the AsyncTask to send request to the server
 * for confirmUserOtp task.
 * @see {@link AsyncTask}
 *
 */
class ConfirmOtpTask extends AsyncTask<Object, Void, Object> {
	/**
	 * The sign-up activity whose views, preferences and navigation the response handler drives.
	 */
	final SignUp signUp;
	ConfirmOtpTask(SignUp signUp){this.signUp=signUp;}
	protected String postRequest(String... params){
		String json="";			
		try {
			// Any failure is logged and leaves json empty, which handleResponse treats as no
			// response at all.
			json=HttpRequestSender.post(params[0],params[1],params[2]);			
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
		return json;
	}
	
	protected void handleResponse(String json){
        super.onPostExecute(json);
        if(json!=null&&!json.equals("")){
			try {
				JSONObject jsonObject=new JSONObject(json);
				// Comparing the string form lets both a numeric and a text 200 match; any other
				// status does nothing.
				if(jsonObject.get("statusCode").toString().equals("200")){
			    	signUp.signUpNowText.setVisibility(View.INVISIBLE);
					OnboardingState onboardingState=new OnboardingState(signUp);
					onboardingState.setAuthenticationToken(jsonObject.get("authenticationToken").toString());
					// The token is saved both in OnboardingState and under the
					// "authenticationToken" preferences key; commit writes it synchronously before
					// navigation.
					SharedPreferences.Editor ed=SignUp.preferences.edit();
					ed.putString("authenticationToken",jsonObject.get("authenticationToken").toString());
					ed.commit();
					signUp.startActivity(new Intent(signUp,SyvoLinFrame.class));
			    	signUp.overridePendingTransition(R.anim.enter, R.anim.exit);
					// Finishing SignUp keeps back navigation from returning to the sign-up screen.
					signUp.finish();
				}
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
        }
	}
	
    @Override
    protected Object doInBackground(Object... params){
    	// The cast holds because callers pass a String[] to execute, and that array becomes this
    	// varargs parameter.
    	return postRequest((String[]) params);
    }
 
    @Override
    protected void onPostExecute(Object param){
    	handleResponse((String) param);
    }
}
