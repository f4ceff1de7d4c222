/*
 * Shows a static FAQ page. It reuses the about_us layout and its about_us text view. onCreateView
 * records the current page in the activity's static field, renders a fixed HTML string of bold
 * questions and plain answers through Html.fromHtml, and returns the inflated view. Any failure is
 * logged, and the view is still returned.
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
 * Navigation fragment with no arguments or saved state; all content is built in onCreateView.
 */
public class FaqFragment extends BaseNavFragment {
	
	/**
	 * Rendered FAQ text. It is reassigned on each onCreateView, so it always refers to the current
	 * layout.
	 */
	private CustomFontNoto textView;
	
	/**
	 * The returned view is the inflated about_us layout in every case, including when setting the
	 * text fails.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		
		// Inflates the same layout as AboutUsFragment, so both screens share styling and the
		// about_us view id. attachToRoot is false because the fragment manager attaches the view.
		final View rootView = inflater.inflate(R.layout.about_us, container, false);
		try {
			// Overwrites the shared static page label with "AppList". Whichever screen was created
			// last decides its value.
			SyvoLinFrame.currentPage = "AppList";
			
			// The cast assumes the about_us view in this layout is a CustomFontNoto. A different
			// view type throws ClassCastException, which the catch below logs.
			textView = (CustomFontNoto) rootView.findViewById(R.id.about_us);
			
			// Questions are wrapped in <b> and separated by pairs of <br/>, because newlines
			// inside the Java string would not break lines in HTML. The numbered eligibility
			// points each begin with their own <br/> so that each one starts a new line.
			final String history = "<b>Frequently Asked Questions (FAQs)</b><br/>" +
					"<br/>" +
					"<b>What is GiveMore?</b><br/>" +
					"<br/>" +
					"GiveMore is India’s first crowd sourced m-donation mobile app. All you have to do is keep using the app and enjoy the points in the form of recharge or by  donation. We also will donate on your behalf for every recharge you do." +
					"<br/>" +
					"<br/>" +
					"<b>Will I get free talktime/recharge if I use your app?</b>" +
					"<br/>" +
					"<br/>" +
					"Yeah! Absolutely. You will earn points whenever you do an activity. Your accumulated points can either be recharged to get a talktime or could be donated for a social cause." +
					"<br/>" +
					"<br/>" +
					"<b>What should I do to recharge/donate?</b><br/>" +
					"<br/>" +
					"All you have to do is use the app regularly and refer it to more friends and keep collecting points in your wallet. Once you have a minimum of 10 points you could either donate them or use them to earn a recharge. Remember, the more you share the app and invite friends, the more will be your earning and more and more will be donated by GiveMore because of you." +
					"<br/>" +
					"<br/>" +
					"<b>Where will you donate this amount and to whom?</b><br/>" +
					"<br/>" +
					"You could choose from the list of donation camps through our partner NGOs. We currently have 10 or more categories in which you could find donation campaigns. Click on any of the featured campaigns and donate." +
					"<br/>" +
					"<br/>" +
					"<b>Recharge, Donate.. just by spending time!! Are you sure? </b><br/>" +
					"<br/>" +
					"<b>Yes you got it right. Our aim is aid cashless donations and the convenience of your mobile handset.</b> We share our advertising income to you and that is how you earn. If you have any suggestion or know an NGO who is doing a great job, just drop us a mail we will get in touch with them." +
					"<br/>" +
					"<br/>" +
					"<b>Do you support all mobile operators in India?</b><br/>" +
					"<br/>Yeah. You can recharge for any mobile in India." +
					"<br/>" +
					"<br/>" +
					"<b>Can I recharge my friends mobile number with my points?</b><br/>" +
					"<br/>" +
					"Yeah. Absolutely." +
					"<br/><br/><b>I downloaded/referred an app you suggested. I didn’t get any recharge points. Why?</b><br/>" +
					"<br/>" +
					"Did you read the instructions before doing the activity? Every job is different and have different set of requirements. But if you have done all right.. then few questions you should look at" +
					"<br/>" +
					"<br/>1) Did you install the advertisers app before? – if yes, you are NOT eligible." +
					"<br/>2) Did you try, open & engaged on the app for atleast a minute? – If no – you are NOT eligible" +
					"<br/>3) Did your friend who referred the app had it earlier on his device? – if yes – you are NOT eligible" +
					"<br/>4) Did your friend try and engage on the app? If no – you are NOT eligible" +
					"<br/>" +
					"<br/>" +
					"If you are eligible for recharge then – please write to us at care@givemore.example with your mail id, mobile number you registered, we are always there to add a smile :) . Thanks" +
					"<br/>" +
					"<br/>" +
					"<b>Can I use any mobile of my choice?</b><br/>" +
					"<br/>Yes . All android handheld devices are supported if you have a net connection with it ." +
					"<br/>" +
					"<br/>" +
					"<b>I requested for recharge, but I didn’t get it!!</b><br/>" +
					"<br/>" +
					"Even though the recharge process is automated, sometimes due to unforeseen reasons, recharges may fail. Please be patient and your points will be reverted back to your wallet" +
					"<br/>" +
					"<br/>" +
					"<b>I know someone who wants to promote their app! How do I contact you? </b><br/>" +
					"<br/>" +
					"Please write to us at partners@givemore.example" +
					"<br/>" +
					"<br/>If you are unable to find the specific answer that you are looking for, please feel free to drop a mail at care@givemore.example." +
					"<br/>" +
					"<br/>" +
					"<b>Our team will get back to you soon.</b>";
			
			// Html.fromHtml converts the b and br tags into spans and line breaks. Setting the raw
			// string would show the tags literally.
			textView.setText(Html.fromHtml(history));
		} catch (final Exception e) {
			// Logging here keeps a layout or cast problem from crashing navigation to the FAQ
			// screen.
			ErrorLogger.logError(e);
		}
		// Returned even on failure, so the screen appears with the layout's default text.
		return rootView;
	}
}
