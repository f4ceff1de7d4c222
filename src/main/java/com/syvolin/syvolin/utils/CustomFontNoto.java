/*
 * Only the two-argument constructor exists, so instances come from XML inflation; each one loads
 * the font asset anew, and a missing asset throws.
 */
package com.syvolin.syvolin.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in Noto Sans (assets/fonts/NotoSans-Regular.ttf).
 */
public class CustomFontNoto extends TextView {

    public CustomFontNoto(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf"));
    }
}
