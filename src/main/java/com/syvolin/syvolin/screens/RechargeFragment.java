/*
 * Shows the recharge form: the wallet balance from preferences, an operator spinner, amount and
 * mobile fields, and a submit control. RechargeSubmitListener validates the input and starts a
 * RedeemTask with this fragment as its ResponseListener. onResponse then dismisses the loading
 * dialog and shows either a success dialog or the server's message. The listener classes reach the
 * package-private fields directly, so selectedOperator, operatorSpinner, prefs and successDialog
 * are shared state. Navigation tabs swap the activity's main container to the earn, recharge or
 * donate screen.
 */
package com.syvolin.syvolin.screens;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.network.ResponseListener;
import com.syvolin.syvolin.utils.CustomEditText;
import com.syvolin.syvolin.utils.CustomFontNoto;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;

import org.json.JSONObject;

public class RechargeFragment extends BaseNavFragment implements ResponseListener {
	/**
	 * Read by RechargeSubmitListener when the submit control is tapped.
	 */
	CustomEditText rechargeAmountEdit,mobileEdit;
	private CustomFontNoto balanceText,walletAmountText;
	private ArrayAdapter operatorAdapter;
	private CustomFontNoto takeTourText;
	SharedPreferences prefs;
	/**
	 * Set by OperatorSelectListener on each selection; null until the first one arrives.
	 */
	String selectedOperator;
	private String walletAmount;
	/**
	 * Kept so the success-dialog listeners can dismiss it before navigating.
	 */
	Dialog successDialog;
	Spinner operatorSpinner;
	
	/**
	 * Shows the shared loading dialog. onResponse dismisses it when a response arrives.
	 */
	@Override
	public void showLoading() {
		LoadingDialog.show(getActivity()) ;		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.recharge,container,false);
		try {
			SyvoLinFrame.currentPage = "AppList";
			
			prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
			
			operatorSpinner = (Spinner) view.findViewById(R.id.service_provider);
			rechargeAmountEdit = (CustomEditText)view.findViewById(R.id.edt_rechargeamnt);
			mobileEdit = (CustomEditText)view.findViewById(R.id.edt_rechargeamnt_one);
			takeTourText = (CustomFontNoto)view.findViewById(R.id.take_tour_text);
			walletAmountText = (CustomFontNoto)view.findViewById(R.id.wallet_amount);
			balanceText = (CustomFontNoto)view.findViewById(R.id.textview1);
			
			// The default is the key name itself, so with no stored value both texts show that
			// name.
			walletAmount = prefs.getString("WalletAmount","WalletAmount");
			walletAmountText.setText(walletAmount);
			balanceText.setText("You have Rs "+walletAmount+" in your wallet");
			// Items come from the Operator_names array resource. RechargeSubmitListener treats
			// position 0 as no operator chosen.
			operatorAdapter=ArrayAdapter.createFromResource(getActivity(), R.array.Operator_names, R.layout.simple_spinner_item);
			operatorSpinner.setSelection(1);
		    operatorSpinner.setAdapter(operatorAdapter);
		    // Each reported selection copies the item text into selectedOperator.
		    operatorSpinner.setOnItemSelectedListener(new OperatorSelectListener(this));
			
		    // The take-tour text acts as the submit control for the recharge request.
		    takeTourText.setOnClickListener(new RechargeSubmitListener(this));
		    
		    view.findViewById(R.id.earn).setOnClickListener(new EarnNavListener(this));
			view.findViewById(R.id.recharge).setOnClickListener(new RechargeNavListener(this));
			view.findViewById(R.id.donate).setOnClickListener(new DonateNavListener(this));

		} catch (Exception e) {
			// Setup failures are only logged, and the view is still returned with whatever was
			// wired before the exception.
			ErrorLogger.logError(e);
		}
		return view;
	}

	@Override
	public void onResponse(String response) {
		try {
			// Dismissed first, so the loading dialog closes even when the response is empty or
			// fails to parse.
			if(LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing()){
				LoadingDialog.dialog.dismiss();
			}
			// A null or empty response does nothing more.
			if(response != null && !response.equals("")){
				JSONObject jobj = new JSONObject(response);
				// statusCode is compared as text, so both the number 200 and the string "200"
				// count as success. A missing key throws JSONException, which is only logged.
				if(jobj.get("statusCode").toString().equals("200")){
					// A new dialog is built for each success and stored in successDialog,
					// replacing any earlier reference.
					successDialog = new Dialog(getActivity());
					successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					successDialog.setContentView(R.layout.dialog_recharge_success);
					successDialog.setCanceledOnTouchOutside(true);
					successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					
					LinearLayout earnLayout = (LinearLayout)successDialog.findViewById(R.id.earn_layout);
					LinearLayout rechargeLayout  = (LinearLayout)successDialog.findViewById(R.id.recharge_layout);
					earnLayout.setOnClickListener(new RechargeSuccessEarnListener(this));
					rechargeLayout.setOnClickListener(new RechargeSuccessBannerListener(this));
					successDialog.show(); 
				}
				else{
					// Any other status shows redeemMessage in a centred long toast; a missing
					// redeemMessage key throws and is logged.
					Toast toast = Toast.makeText(getActivity(), jobj.get("redeemMessage").toString()+" ", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		} catch (Exception e) {
			ErrorLogger.logError(e);
		}

	}
}
