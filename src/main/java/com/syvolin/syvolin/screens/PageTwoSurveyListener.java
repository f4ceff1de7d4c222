/*
 * Bound to install_layout_one on PageTwoFragment: stores "SURVEY" in selectedType, then shows a
 * new BottomMenuFragment in frame_container without a back-stack entry.
 */
package com.syvolin.syvolin.screens;

import android.view.View;

import com.syvolin.syvolin.R;

class PageTwoSurveyListener implements View.OnClickListener{
    final PageTwoFragment fragment;
    PageTwoSurveyListener(PageTwoFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        PageTwoFragment.selectedType = "SURVEY";
        BottomMenuFragment menuFragment = new BottomMenuFragment();
        fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, menuFragment).commit();
    }
}
