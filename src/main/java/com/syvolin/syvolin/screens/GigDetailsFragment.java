/*
 * Shows one campaign's details. onCreateView binds the title, image, description, amount and
 * action views, then showCampaign parses the JSON string passed in the "gigss" argument and fills
 * them. showCampaign also sets the campId and campType fields. onCreateView reads campType
 * afterwards to relabel the action button, so showCampaign must run first. A campId of "0"
 * replaces this screen with GoToHomeTwoFragment.
 */
package com.syvolin.syvolin.screens;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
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
	/**
	 * Stays "" when the argument is missing or parsing fails before campType is read; the button
	 * label is then left unchanged.
	 */
	String campType = "";
	SharedPreferences prefs;
	/**
	 * Set from the JSON before any view is filled, so it is known even if a later key is missing.
	 */
	String campId = "";
	
	/**
	 * Same rule as CampaignListFragment.formatAmount: 250.0 becomes "250", while 99.5 stays
	 * "99.5".
	 */
	@SuppressLint("DefaultLocale")
	public static String formatAmount(double amount) {
	    if (amount == (long) amount)
	        return String.format("%d",(long)amount);
	    else
	        return String.format("%s",amount);
	}


	/**
	 * Each getString throws on a missing key. Everything set up to that point stays on screen, and
	 * the rest is skipped and logged.
	 */
	private void showCampaign(String object) {
		JSONObject json;
		AppItem camp;
		try {
			if (object != null && !object.equals("")) {
				json = new JSONObject(object);
				camp = new AppItem();
				campId = json.getString("campId");
				camp.setDescription(json.getString("campDescription"));
				camp.setPackageName(json.getString("campPackage"));
				camp.setName(json.getString("campaignName"));
				camp.setAmount(json.getString("campAmount"));
				camp.setImageUrl(json.getString("imageUrl"));
				titleView.setText(json.getString("campaignName"));
				// The server marks list items with ~LI~. Replacing each marker with a newline puts
				// every item on its own line.
				descView.setText(json.getString("shortDescription").replaceAll("~LI~", "\n"));
				// Parses campAmount as a double before formatting, so "100" and "100.0" both show
				// as "Rs 100".
				amountView.setText("Rs "+ formatAmount(Double.parseDouble(json.getString("campAmount"))));
				ImageLoader imageLoader = ImageLoader.getInstance();
				// The launcher icon is shown while loading, for an empty URL and on failure.
				// Images are cached in memory and on disk, so revisiting a campaign avoids another
				// download.
				DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
						.showImageForEmptyUri(getActivity().getResources().getDrawable(R.drawable.ic_launcher))
						.showImageOnFail(getActivity().getResources().getDrawable(R.drawable.ic_launcher))
						.showImageOnLoading(getActivity().getResources().getDrawable(R.drawable.ic_launcher)).build();
					imageLoader.displayImage(camp.getImageUrl(), imageView, options);
					// Read only after the image request is started. A missing key earlier in the
					// JSON leaves campType empty.
					campType = json.getString("campType");
					// No valid campaign id: go back to the home screen
					if(campId.equals(null) || campId.equals("0")) {
						final GoToHomeTwoFragment fragment = new GoToHomeTwoFragment();
						// Replaces the content of frame_container, which removes this details
						// screen from view.
						getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
					}
				
			}
		} catch (Exception e) {
			ErrorLogger.logError(e);
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {

		final View rootView = inflater.inflate(R.layout.gig_of_the_day_details, container, false);
		try {
			SyvoLinFrame.currentPage = "AppList";
			prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
			titleView = (CustomFontNoto) rootView.findViewById(R.id.title);
			imageView = (ImageView) rootView.findViewById(R.id.app_image);
			descView = (CustomFontNoto) rootView.findViewById(R.id.desc);
			amountView = (CustomFontNoto) rootView.findViewById(R.id.amt);
			signUpButton = (CustomFontNoto) rootView.findViewById(R.id.signUp);
			// The caller must put the campaign JSON under the "gigss" key. With no arguments
			// bundle, getArguments() returns null, and the resulting exception is logged.
			showCampaign(getArguments().getString("gigss"));
			
			// Only "APP" and "FORM" change the label; any other type keeps the layout's default
			// text.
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
