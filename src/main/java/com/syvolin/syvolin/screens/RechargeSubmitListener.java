/*
 * Validates the RechargeFragment form and, when every check passes, starts a RedeemTask with the
 * request parameters. The checks run in order: amount not empty, then mobile number, then operator
 * chosen, then amount range. The first check that fails shows its own short toast and stops. Any
 * exception, including a non-numeric amount, is logged and nothing is sent.
 */
package com.syvolin.syvolin.screens;

import android.view.View;
import android.widget.Toast;

import com.syvolin.syvolin.network.RedeemTask;
import com.syvolin.syvolin.utils.ErrorLogger;

class RechargeSubmitListener implements View.OnClickListener{
	final RechargeFragment fragment;
	
	RechargeSubmitListener(RechargeFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(View view) {
		try{
			// An empty amount field fails here with the Enter a valid amount toast.
			if(fragment.rechargeAmountEdit.getText().toString() != null && fragment.rechargeAmountEdit.getText().toString().length() != 0){
				// mobile number must have 10 digits and start with 7, 8 or 9
				if(fragment.mobileEdit.getText().toString() != null && fragment.mobileEdit.getText().toString().length() == 10 && fragment.mobileEdit.getText().toString().substring(0, 1).matches("[7-9]")){
					// Position 0 of the operator list counts as no selection.
					if(fragment.operatorSpinner.getSelectedItemPosition()!=0){
						// The amount must be from 10 to 50, so 10 and 50 pass and 50.5 does not.
						// A non-numeric amount throws NumberFormatException, which is only
						// logged.
						if(Float.parseFloat(fragment.rechargeAmountEdit.getText().toString())>=10 && Float.parseFloat(fragment.rechargeAmountEdit.getText().toString())<=50){
							// Values are appended as typed, including selectedOperator. For
							// example, amount 20 adds &redemptionMaster.amount=20 to the body.
							StringBuffer params = new StringBuffer().append("registerUserMaster.registerId=" + fragment.prefs.getString("registerId","registerId")).
			                		  append("&registerUserMaster.authenticationToken=" + fragment.prefs.getString("authenticationToken","authenticationToken")).
			                		  append("&redemptionMaster.redemptionType=RECHARGE").
			                		  append("&redemptionMaster.amount=" + fragment.rechargeAmountEdit.getText().toString()).
			                		  append("&redemptionMaster.mobileNo=" + fragment.mobileEdit.getText().toString()).
			                		  append("&redemptionMaster.operator=" + fragment.selectedOperator);
			    	    	
			    	    	// Wraps each of four values in single quotes with no separator. For
			    	    	// example, amount 20 ends the string with 'RECHARGE''20'.
			    	    	StringBuffer quotedParams = new StringBuffer().append("'"+fragment.prefs.getString("registerId","registerId")+"'").
			    	    							append("'"+fragment.prefs.getString("authenticationToken","authenticationToken")+"'").
			    	    							append("'RECHARGE'").
			    	    							append("'"+fragment.rechargeAmountEdit.getText().toString()+"'");
					    	// The fragment is passed as the task's ResponseListener. The URL, the
					    	// parameter string and the quoted string are the three execute
					    	// arguments.
					    	new RedeemTask(fragment).execute("https://api.example/a/redeemAmount", params.toString(),quotedParams.toString());
						}else{
							Toast.makeText(fragment.getActivity(), "Please enter recharge amount between 10 & 50", Toast.LENGTH_SHORT).show();
						}
					}
					else{
						Toast.makeText(fragment.getActivity(), "Select operator name", Toast.LENGTH_SHORT).show();
					}
				}
				else{
					Toast.makeText(fragment.getActivity(), "Enter a valid mobile number", Toast.LENGTH_SHORT).show();
				}
		
			}else{
				Toast.makeText(fragment.getActivity(), "Enter a valid amount", Toast.LENGTH_SHORT).show();
			}
		
		}catch(Exception e){
			ErrorLogger.logError(e);
		}
		
		
	}

}
