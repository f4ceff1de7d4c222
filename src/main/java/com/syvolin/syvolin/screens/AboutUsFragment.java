/*
 * Shows a static About Us page. onCreateView inflates the about_us layout, records the current
 * page in the activity's static field, and fills one text view with an HTML string rendered
 * through Html.fromHtml. Any failure while finding the view or setting the text is logged, and the
 * inflated view is still returned, so the screen never crashes over its content.
 */
package com.syvolin.syvolin.screens;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.utils.CustomFontNoto;
import com.syvolin.syvolin.utils.ErrorLogger;

/**
 * Navigation fragment with no arguments or saved state; everything it shows is built inside
 * onCreateView.
 */
public class AboutUsFragment extends BaseNavFragment {

	/**
	 * Text view that holds the rendered page. It is assigned on every onCreateView, so it always
	 * points at the latest inflated layout.
	 */
	private CustomFontNoto textView;

	/**
	 * Returns the inflated layout whether or not filling it succeeded. On failure the user sees
	 * the layout's default text rather than an error.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager attaches the returned view itself;
		// passing true would add it twice.
		final View rootView = inflater.inflate(R.layout.about_us, container, false);
		try {
			// Writes to a static field shared across the app, so whichever screen ran onCreateView
			// last decides its value. This screen writes the same "AppList" label the list screens
			// use.
			SyvoLinFrame.currentPage = "AppList";

			textView = (CustomFontNoto) rootView.findViewById(R.id.about_us);

			// Paragraph indents are made of five &nbsp; entities, because HTML collapses plain
			// leading spaces. Breaks are <br/> tags, because line breaks inside the string would
			// be ignored.
			final String history = "<big>About Us</big><br/>" +
					"<br/>" +
					"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;We team GiveMore, are proud to bring to you India’s first crowd sourced donation app. Yes, all that it takes to donate now is a heart that is ready to add a smile, a mind that is willing to make a change and the zeal to help. ‘We strongly believe that if  there is a will there is a way..’ All that you now need is a heart that says...lets add a smile, lets go there and help those in need. You could be a student, a home maker, a marketing professional, an employee or an employer, all that we need is your time." +
					"<br/>" +
					"<br/>" +
					"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Yes, with the revolutionary concept of  m-donation we urge you spend time on our app by engaging in some cool and happening activities like taking surveys, downloading apps, shopping for your favourite apparels, home appliances on your favourite shopping websites or engaging on any social networking app like Facebook and twitter and earn exciting reward points. These reward points are what you could donate to any NGO featured on our app or you could use to get a recharge for you or your friends and family. We are currently signed up with various NGOs across categories like Animal Welfare, girl child education, cancer support group, differently abled children, community service and many more. The detailed profile of these NGOs can be viewed on the app and one can also browse through the photo gallery on our website <b>www.givemore.example</b> for more information." +
					"<br/>" +
					"<br/>" +
					"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Our aim is to connect masses and mobilise help from the nook and corner of  the country to those in need." +
					"<br/>" +
					"<br/>" +
					"<b>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Think donation, think GiveMore.</b>" +
					"Isn’t that cool.. :) Want to know more.....??" +
					" <br/>" +
					"<br/>" +
					"<b>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Time is Money:</b>" +
					"<br/>" +
					"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Don't worry, we wont take you to age old philosophy that all of  us have inevitably heard from our elders. But, yes this is the DNA of  GiveMore. " +
					"<br/>" +
					"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;We value your time - yes we actually mean it in the real sense of  it. You spend your time on the app and see a credit of  reward points in your GiveMore wallet. Its easy to earn money on  GiveMore, it could be as simple as asking your friend to join us or to share the donation camp with your friends and family so that you earn while they enjoy the bliss of  donating. Wait, it does not stop here, we bring to you a range of  shopping websites and social networking app amongst others so that you install/browse/shop on them and earn reward point. You accumulate points in your kitty and donate for a cause that you care." +
					"<br/>" +
					"<br/>" +
					"<b>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;You App, We Donate:</b>" +
					"<br/>" +
					"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;You heard it right! Yes, GiveMore believes that as India’s first crowd sourced donation platform we are not limited to connect enthusiasts and philanthropists like you to those in need. But, we also assume the greater responsibility of  practising what we want to propagate. Wondering how do we do that??" +
					"<br/>" +
					"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Here is the GiveMore Mool Mantra: 10x10x10" +
					"<br/>" +
					"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Lets decode it for you: For Rs 100 recharge across 10 different users GiveMore will donate Rs 10 from its end." +
					"  ";
			
			// Html.fromHtml turns the b, big and br tags and the entities into styled spans.
			// Passing the raw string instead would show the tags as literal text.
			textView.setText(Html.fromHtml(history));
		} catch (final Exception e) {
			// Catches any failure, such as the cast to CustomFontNoto or a missing view id, so
			// onCreateView still returns a view.
			ErrorLogger.logError(e);
		}
		return rootView;
	}
}
