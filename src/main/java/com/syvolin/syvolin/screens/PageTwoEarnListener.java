/*
 * From PageTwoFragment, sets DashboardFragment.lastClickedButton to "earn_layout" and replaces
 * frame_container with a fresh PageTwoFragment. The page is therefore rebuilt and sends its
 * dashboard request again.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.DashboardFragment;

class PageTwoEarnListener implements View.OnClickListener{
    final  PageTwoFragment fragment;
    PageTwoEarnListener(PageTwoFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        DashboardFragment.lastClickedButton = "earn_layout";
        PageTwoFragment pageTwoFragment = new PageTwoFragment();
        fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, pageTwoFragment).commit();
    }
}
