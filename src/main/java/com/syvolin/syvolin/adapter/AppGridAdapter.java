/*
 * Fills a grid with one cell per AppItem, showing its name, a fixed install prompt, its amount
 * behind a currency sign, an image from the shared ImageLoader and a badge background picked by
 * position. getView inflates item_gridview only when there is no view to recycle and keeps the
 * child views in an AppViewHolder stored as the view's tag, so later calls just rebind data.
 * getView uses the static formatAmount to drop a trailing ".0" from whole amounts.
 */
package com.syvolin.syvolin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvolin.syvolin.R;
import com.syvolin.syvolin.model.AppItem;
import com.syvolin.syvolin.utils.CustomFontNoto;

import java.util.ArrayList;

public class AppGridAdapter extends BaseAdapter {


    private Context context;
    /**
     * Holds AppItem objects, kept by reference, so changes the caller makes to the list show up
     * once the adapter is notified.
     */
    private ArrayList items;

    public AppGridAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Whole numbers print without a decimal part and others use Double's default text: 25.0 gives
     * "25", 25.5 gives "25.5". The long cast drops the fraction, so the equality holds only when
     * there is none.
     */
    @SuppressLint("DefaultLocale")
    public static String formatAmount(double value) {
        if (value == (long) value)
            return String.format("%d", (long) value);
        else
            return String.format("%s", value);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview, parent, false);
            holder = new AppViewHolder();
            holder.title = (CustomFontNoto) convertView.findViewById(R.id.title);
            holder.appImage = (ImageView) convertView.findViewById(R.id.app_image);
            holder.description = (CustomFontNoto) convertView.findViewById(R.id.desc);
            holder.amount = (CustomFontNoto) convertView.findViewById(R.id.amt);
            holder.badgeLayout = (RelativeLayout) convertView.findViewById(R.id.badge_layout);
            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }

        AppItem product = (AppItem) getItem(position);
        holder.title.setText(product.getName());
        // The amount string is parsed as a double before formatting, so "50.0" shows as "50" after
        // the sign.
        holder.amount.setText("\u20B9" + formatAmount(Double.parseDouble(product.getAmount())));
        holder.description.setText("Install this app to\nearn");

        // The ImageLoader singleton must be initialised with a configuration before displayImage
        // is called. The launcher icon stands in while loading, for an empty URL and on failure.
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).showImageForEmptyUri(context.getResources().getDrawable(R.drawable.ic_launcher))
                .showImageOnFail(context.getResources().getDrawable(R.drawable.ic_launcher)).showImageOnLoading(context.getResources().getDrawable(R.drawable.ic_launcher)).build();
        imageLoader.displayImage(product.getImageUrl(), holder.appImage, options);


        // Cycle through four badge backgrounds
        if (position % 4 == 0) {
            // Position 6 gives 6 % 4 = 2, so it takes background_four. Remainders 2 and 3 take
            // background_four and background_three in that order.
            holder.badgeLayout.setBackgroundResource(R.drawable.background_one);
        } else if (position % 4 == 1) {
            holder.badgeLayout.setBackgroundResource(R.drawable.background_two);
        } else if (position % 4 == 2) {
            holder.badgeLayout.setBackgroundResource(R.drawable.background_four);
        } else {
            holder.badgeLayout.setBackgroundResource(R.drawable.background_three);
        }

        return convertView;
    }


}
