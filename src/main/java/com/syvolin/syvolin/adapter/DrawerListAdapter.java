/*
 * Supplies drawer rows, each showing a DrawerItem's title and the icon at the same index in a
 * fixed icon array. Rows are recycled, but their views are looked up on every call, and any
 * exception while binding is logged rather than thrown.
 */
package com.syvolin.syvolin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.model.DrawerItem;
import com.syvolin.syvolin.utils.CustomFontNoto;
import com.syvolin.syvolin.utils.ErrorLogger;

import java.util.ArrayList;

public class DrawerListAdapter extends BaseAdapter {
	
	
	private Context context;
    private ArrayList items;
    /**
     * Nine icons, in the same order as the drawer items; the dashboard shows the app icon. Positions 9
     * and above have no icon.
     */
    private int[] icons={R.drawable.historsy,R.drawable.ic_earn,R.drawable.ic_recharge,R.drawable.donate,R.drawable.refer_us,R.drawable.ic_gig_of_the_day,
    		R.drawable.about_us,R.drawable.faqss,R.drawable.ic_launcher};

	public DrawerListAdapter(Context context,ArrayList items) {
		
		this.context = context;
		this.items =items;

	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the drawer shows no rows instead of failing.
		return items !=null? items.size():0;
	}

	@Override
	public Object getItem(int index) {
		       return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		
		return index;
	}

	    @SuppressLint("InflateParams")
		@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
        try {
        	
        	if(convertView==null){
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        		// Inflating with a null parent means the root's layout_ attributes are not
        		// applied; the lint warning for this is suppressed above.
        		convertView = mInflater.inflate(R.layout.drawer_list_item, null);
        	}
			
			CustomFontNoto txtTitle = (CustomFontNoto) convertView.findViewById(R.id.title);
			ImageView imgIcon = (ImageView) convertView.findViewById(R.id.list_icon);
			
			txtTitle.setText(((DrawerItem)items.get(position)).getTitle());
            // The icon is chosen by position alone, so reordering the items needs the same change
            // in icons.
            imgIcon.setImageResource(icons[position]);
        } catch (Exception e) {
            // An exception here, such as a position past the icon array, is logged, and the view
            // is returned as far as it was bound.
            ErrorLogger.log(e);
        }
        	return convertView;
	    }

}
