/*
 * Holds one grid cell's child views so AppGridAdapter can rebind recycled cells without new
 * lookups.
 */
package com.syvolin.syvolin.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syvolin.syvolin.utils.CustomFontNoto;

class AppViewHolder {
	CustomFontNoto title;
	CustomFontNoto description;
	CustomFontNoto amount;
	ImageView appImage;
    RelativeLayout badgeLayout;
}
