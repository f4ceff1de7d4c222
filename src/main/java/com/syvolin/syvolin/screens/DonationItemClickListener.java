package com.syvolin.syvolin.screens;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.utils.CustomFontNoto;

class DonationItemClickListener implements AdapterView.OnItemClickListener {
    final DonationListFragment donationsFragment;

    DonationItemClickListener(DonationListFragment c) {
        donationsFragment = c;
    }

    // toggles between the collapsed and the expanded view of a donation row
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RelativeLayout moreLayout = (RelativeLayout) view.findViewById(R.id.more_layout);
        RelativeLayout detailsLayout = (RelativeLayout) view.findViewById(R.id.details_layouts);
        CustomFontNoto knowMoreButton = (CustomFontNoto) view.findViewById(R.id.know_more);
        // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE. A row whose more_layout is INVISIBLE is
        // left unchanged.
        if (moreLayout.getVisibility() == 0) {
            knowMoreButton.setVisibility(0);
            detailsLayout.setVisibility(0);
            moreLayout.setVisibility(8);
        } else if (moreLayout.getVisibility() == 8) {
            knowMoreButton.setVisibility(4);
            detailsLayout.setVisibility(8);
            moreLayout.setVisibility(0);
            // After expanding, the list scrolls to the row after the clicked one.
            donationsFragment.listView.setSelection(position + 1);
        }
    }
}
