/*
 * Holds one donation row's child views, stored as the row's tag so DonateListAdapter can rebind
 * recycled rows without new lookups.
 */
package com.syvolin.syvolin.adapter;

import android.widget.ImageView;

import com.syvolin.syvolin.utils.CustomFontNoto;
import com.syvolin.syvolin.utils.CustomFontRobotoBold;

class DonateViewHolder {
	CustomFontNoto heading;
	CustomFontRobotoBold title;
	CustomFontNoto description;
	CustomFontNoto descriptionOne;
	CustomFontNoto takeTourText;
	ImageView flag;

}
