package com.syvolin.syvolin.screens;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.model.AppItem;
import com.syvolin.syvolin.utils.CustomFontNoto;
import com.syvolin.syvolin.utils.ErrorLogger;

import org.json.JSONObject;

public class GigDetailsFragment extends BaseNavFragment {

	private CustomFontNoto titleView;
	private ImageView imageView;
	private CustomFontNoto descView;
	private CustomFontNoto amountView;
	private CustomFontNoto signUpButton;
	String campType = "";
	SharedPreferences prefs;
	String campId = "";
	
	@SuppressLint("DefaultLocale")
	public static String formatAmount(double amount) {
	    if (amount == (long) amount)
	        return String.format("%d",(long)amount);
	    else
	        return String.format("%s",amount);
	}


	private void showCampaign(String object) {
		JSONObject json;
		AppItem camp;
		try {
			if (object != null && !object.equals("")) {
				json = new JSONObject((String) object.toString());
				camp = new AppItem();
				campId = json.getString("campId");
				camp.setDescription(json.getString("campDescription"));
				camp.setPackageName(json.getString("campPackage"));
				camp.setName(json.getString("campaignName"));
				camp.setAmount(json.getString("campAmount"));
				camp.setImageUrl(json.getString("imageUrl"));
				titleView.setText(json.getString("campaignName"));
				descView.setText(((String)json.getString("shortDescription")).replaceAll("~LI~", "\n"));
				amountView.setText("Rs "+ formatAmount(Double.parseDouble(json.getString("campAmount"))));
				g_2 imageLoader = g_2.a();
				d_2 options = new f_2().b(true).c(true).a(true)
						.b(c().getResources().getDrawable(R.drawable.ic_launcher))
						.c(c().getResources().getDrawable(R.drawable.ic_launcher))
						.a(c().getResources().getDrawable(R.drawable.ic_launcher)).a();
					imageLoader.a(camp.getImageUrl(), imageView, options);
					campType = json.getString("campType").toString();
					// No valid campaign id: go back to the home screen
					if(campId.equals(null) || campId.equals("0")) {
						final GoToHomeTwoFragment fragment = new GoToHomeTwoFragment();
						c().f().a().a(R.id.frame_container, fragment).a();
					}
				
			}
		} catch (Exception e) {
			ErrorLogger.logError(e);
		}
	}

	@Override
	public View a(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {

		final View rootView = inflater.inflate(R.layout.gig_of_the_day_details, container, false);
		try {
			SyvoLinFrame.currentPage = "AppList";
			prefs = PreferenceManager.getDefaultSharedPreferences(c());
			titleView = (CustomFontNoto) rootView.findViewById(R.id.title);
			imageView = (ImageView) rootView.findViewById(R.id.app_image);
			descView = (CustomFontNoto) rootView.findViewById(R.id.desc);
			amountView = (CustomFontNoto) rootView.findViewById(R.id.amt);
			signUpButton = (CustomFontNoto) rootView.findViewById(R.id.signUp);
			showCampaign(b().getString("gigss"));
			
			if (campType.equals("APP")) {
				signUpButton.setText("Install Now");
			}else if (campType.equals("FORM")) {
				signUpButton.setText("Start");
			}
			signUpButton.setOnClickListener(new RequestTaskClickListener(this));
		} catch (final Exception e) {
			ErrorLogger.logError(e);
		}
		return rootView;
	}

}
