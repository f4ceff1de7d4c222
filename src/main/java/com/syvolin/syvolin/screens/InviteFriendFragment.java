/*
 * Builds the invite screen: it loads the referral text, sharing message and link from the default
 * shared preferences. It then wires three share targets and three navigation tabs to small
 * listener classes. The share listeners read sharingMessage and sharingLink when clicked, which is
 * why those fields are package-private. Any exception during setup is logged, and the inflated
 * view is still returned, possibly with some listeners unset.
 */
package com.syvolin.syvolin.screens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.utils.CustomFontNoto;
import com.syvolin.syvolin.utils.ErrorLogger;

public class InviteFriendFragment extends BaseNavFragment {
	private CustomFontNoto referalDescText;
	/**
	 * Filled in onCreateView and read by the share listeners; null until then.
	 */
	String sharingMessage,sharingLink;
	private SharedPreferences prefs;
	
	private LinearLayout earnLayout, rechargeLayout, donateLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.invite_friend,container,false);
		try {
			// Sets the shared current-page marker to AppList, the same value RechargeFragment
			// sets.
			SyvoLinFrame.currentPage = "AppList";
			
			prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
			earnLayout = (LinearLayout) view.findViewById(R.id.earn_layouts);
			rechargeLayout = (LinearLayout) view.findViewById(R.id.recharge_layout);
			donateLayout = (LinearLayout) view.findViewById(R.id.donate_layout);
			referalDescText = (CustomFontNoto)view.findViewById(R.id.textview2);
			
			// Each default is the key name itself, so a missing preference shows or shares that
			// name as text.
			referalDescText.setText(prefs.getString("referalDesc","referalDesc"));
            sharingMessage=prefs.getString("sharingMessage","sharingMessage");
            sharingLink=prefs.getString("sharingLink","sharingLink");
           
            // The layouts named earn, recharge and donate carry the three share actions. The views
            // with ids earn, recharge and donate below carry navigation.
            earnLayout.setOnClickListener(new WhatsAppShareListener(this));
            rechargeLayout.setOnClickListener(new FacebookShareListener(this));
            donateLayout.setOnClickListener(new GenericShareListener(this));
            
            view.findViewById(R.id.earn).setOnClickListener(new InviteEarnNavListener(this));
			view.findViewById(R.id.recharge).setOnClickListener(new InviteRechargeNavListener(this));
			view.findViewById(R.id.donate).setOnClickListener(new InviteDonateNavListener(this));
		} catch (Exception e) {
			// Only logged, so a failure partway leaves later listeners unattached.
			ErrorLogger.logError(e);
		}
		return view;
	}
}
