/*
 * onCreate finds the views, registers the SMS receiver, starts TokenFetcher and attaches two click
 * listeners, so tapping the number field reveals the sign-up button. Requests report through
 * showLoading, which swaps the sign-up texts and shows the loading dialog, and onResponse, which
 * dismisses the dialog and saves the result. The static preferences field is assigned in onCreate
 * and must be set before onResponse runs; onDestroy undoes the receiver registration.
 */
package com.syvolin.syvolin.activities;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.custom.SyvoLinActivity;
import com.syvolin.syvolin.network.ResponseListener;
import com.syvolin.syvolin.utils.CustomEditText;
import com.syvolin.syvolin.utils.CustomFontNoto;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;

import org.json.JSONObject;

/**
 * Registration screen. It listens for incoming SMS while open, fetches the advertising id on a
 * separate thread, and stores the registerId the server returns.
 */
public class SignUp extends SyvoLinActivity implements ResponseListener {
    CustomEditText mobileNumber;
    CustomFontNoto signUpNowText;
    /**
     * Set only by a response with status 200, so it stays null until then.
     */
    String registerId;
    private CustomFontNoto signUpNowTextss;
    private CustomFontNoto signUpNowTextssText;

    private OtpSmsReceiver smsReceiver;

    /**
     * Written from TokenFetcher's thread; stays null when that lookup fails.
     */
    String advertisingId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.syvolin.syvolin.R.layout.registration);
       // One try covers all setup, so a missing view stops everything after it, receiver
       // registration included; onDestroy's catch then absorbs the failed unregister.
       try {
        mobileNumber = (CustomEditText) findViewById(R.id.login_mobno);
        signUpNowText = (CustomFontNoto) findViewById(R.id.sign_up_now_text);
        signUpNowTextssText = (CustomFontNoto) findViewById(R.id.sign_up_now_textss_text);
        signUpNowTextss = (CustomFontNoto) findViewById(R.id.sign_up_now_textss);


        preferences = PreferenceManager.getDefaultSharedPreferences(SignUp.this);
               smsReceiver = new OtpSmsReceiver(this);
               IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
               this.registerReceiver(smsReceiver, filter);
               // Nothing waits for this thread, so advertisingId may still be null for some
               // time after onCreate.
               new Thread(new TokenFetcher(this)).start();
        mobileNumber.setOnClickListener(new SignUpTextClickListener(this));
        signUpNowText.setOnClickListener(new SignUpSubmitClickListener(this));
    }catch (Exception e){
           ErrorLogger.log(e);
       }


    }
    /**
     * Static and assigned in onCreate; if it is still null, onResponse's error is only logged.
     */
    public static SharedPreferences preferences;




    @Override
    public void onResponse(String response) {
          try {
        if (LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing()) {
            LoadingDialog.dialog.dismiss();
        }
        if (response != null && !response.equals("")) {
            JSONObject json = new JSONObject(response);
            // Compared as text, so a numeric 200 and the string "200" both pass.
            if (json.get("statusCode").toString().equals("200")) {
                // loginResultMaster may be a nested object or a string holding one; both parse.
                JSONObject result = new JSONObject(json.get("loginResultMaster").toString());
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("registerId", result.get("registerId").toString());
                editor.putString("registerUserReferalCode", result.get("registerUserReferalCode").toString());

                // A missing key throws before this, so neither value is saved and registerId keeps
                // its previous value.
                editor.commit();
                registerId=result.get("registerId").toString();
            }

        }
          }catch (Exception e){
              ErrorLogger.log(e);
          }

    }

    @Override
    public void showLoading() {
        // Hides the sign-up button and its text and shows the alternate text while the dialog is
        // up.
        signUpNowTextssText.setVisibility(View.GONE);
        signUpNowTextss.setVisibility(View.VISIBLE);
        signUpNowText.setVisibility(View.GONE);
        LoadingDialog.show(SignUp.this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Pairs with the registerReceiver call in onCreate.
            this.unregisterReceiver(this.smsReceiver);
        } catch (Exception e) {
            // the receiver may already be unregistered
        }

    }
}
