/*
 * Switches a tapped donation row between two states by swapping the visibility of three views
 * inside that row. After switching to the more_layout state, it scrolls the list through
 * DonationListFragment.listView.
 */
package com.syvolin.syvolin.screens;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.utils.CustomFontNoto;

class DonationItemClickListener implements AdapterView.OnItemClickListener {
    final DonationListFragment donationsFragment;

    DonationItemClickListener(DonationListFragment fragment) {
        donationsFragment = fragment;
    }

    // toggles between the collapsed and the expanded view of a donation row
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RelativeLayout moreLayout = (RelativeLayout) view.findViewById(R.id.more_layout);
        RelativeLayout detailsLayout = (RelativeLayout) view.findViewById(R.id.details_layouts);
        CustomFontNoto knowMoreButton = (CustomFontNoto) view.findViewById(R.id.know_more);
        // A row whose more_layout is INVISIBLE is left unchanged.
        if (moreLayout.getVisibility() == View.VISIBLE) {
            // While more_layout is visible, a tap shows the details and the know-more button and
            // sets more_layout to GONE, which removes it from layout rather than just hiding it.
            knowMoreButton.setVisibility(View.VISIBLE);
            detailsLayout.setVisibility(View.VISIBLE);
            moreLayout.setVisibility(View.GONE);
        } else if (moreLayout.getVisibility() == View.GONE) {
            knowMoreButton.setVisibility(View.INVISIBLE);
            detailsLayout.setVisibility(View.GONE);
            moreLayout.setVisibility(View.VISIBLE);
            // Selects the row after the tapped one; for example, a tap at position 3 selects
            // position 4, bringing that row into view.
            donationsFragment.listView.setSelection(position + 1);
        }
    }
}
