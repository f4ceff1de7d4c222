/*
 * From PageTwoFragment, replaces frame_container with a new RechargeFragment; selectedType is not
 * touched and no back-stack entry is added.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;

class  PageTwoRechargeListener implements View.OnClickListener{
    final  PageTwoFragment fragment;
    PageTwoRechargeListener(PageTwoFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        RechargeFragment rechargeFragment = new RechargeFragment();
        fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, rechargeFragment).commit();
    }
}
