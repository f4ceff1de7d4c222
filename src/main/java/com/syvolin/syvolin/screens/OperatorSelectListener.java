/*
 * Keeps RechargeFragment.selectedOperator equal to the spinner's current item each time a
 * selection is reported.
 */
package com.syvolin.syvolin.screens;

import android.view.View;
import android.widget.AdapterView;

class OperatorSelectListener implements AdapterView.OnItemSelectedListener{
	final RechargeFragment fragment;
	
	OperatorSelectListener(RechargeFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Reads the item from the spinner rather than using position, and casts it to String.
		fragment.selectedOperator=(String)fragment.operatorSpinner.getSelectedItem();
	}

	/**
	 * Leaves selectedOperator unchanged when the selection is cleared.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
