/*
 * Hosts the bottom tab bar, picks its first screen from static selections left by other screens,
 * and wires each tab to a listener that calls showFragment. The selections come from
 * DashboardFragment.lastClickedButton and PageTwoFragment.selectedType. Each is cleared after use,
 * so a later creation with nothing selected falls back to the app list. Every screen shown, at
 * start or on a tap, replaces the activity-level container_frame rather than a child container.
 */
package com.syvolin.syvolin.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.activities.SyvoLinFrame;
import com.syvolin.syvolin.activities.DashboardFragment;
import com.syvolin.syvolin.utils.ErrorLogger;

public class BottomMenuFragment extends BaseNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_menus, container, false);
        SyvoLinFrame.currentPage = "AppList";
        try {
            // show the section picked earlier, then clear the selection
            if(DashboardFragment.lastClickedButton.equals("earn_image_two"))
            {


                // The dashboard choice is tested first, so it wins over any selectedType, and this
                // branch leaves selectedType untouched. The "gigs" argument is passed on under the
                // key "gigss".
                android.support.v4.app.Fragment fragment = new GigDetailsFragment();
                Bundle arguments = new Bundle();
                arguments.putString("gigss", getArguments().getString("gigs"));
                fragment.setArguments(arguments);
                showFragment(fragment);
                DashboardFragment.lastClickedButton = "";
            }
            else if (PageTwoFragment.selectedType.equals("APP"))
            {
                // For example, selectedType "APP" shows the app list and resets selectedType to
                // "", so the next creation reaches the final else.
                showFragment(new AppListFragment());
                PageTwoFragment.selectedType = "";
            }
            else if (PageTwoFragment.selectedType.equals("FORM"))
            {
                showFragment(new CampaignListFragment());
                PageTwoFragment.selectedType = "";
            }
            else if (PageTwoFragment.selectedType.equals("SURVEY"))
            {
                showFragment(new GoToHomeSurveyFragment());
                PageTwoFragment.selectedType = "";
            }
            else if (PageTwoFragment.selectedType.equals("SHOP"))
            {
                showFragment(new GoToHomeShopFragment());
                PageTwoFragment.selectedType = "";

            }
            else if (PageTwoFragment.selectedType.equals("REFER"))
            {
                showFragment(new InviteFriendFragment());
                PageTwoFragment.selectedType = "";
            }
            else if (PageTwoFragment.selectedType.equals("OTHER"))
            {
                showFragment(new GoToHomeFragment());
                PageTwoFragment.selectedType = "";
            }
            else
            {
                // With no selection, the app list is shown and no value is cleared.
                showFragment(new AppListFragment());
            }

            // These calls sit inside the same try, so if choosing the first screen throws, none of
            // the five tabs gets a listener.
            view.findViewById(R.id.earn_layout).setOnClickListener(new BottomEarnClickListener(this));
            view.findViewById(R.id.form_layout).setOnClickListener(new BottomFormClickListener(this));
            view.findViewById(R.id.survey_layout).setOnClickListener(new BottomSurveyClickListener(this));
            view.findViewById(R.id.shop_layout).setOnClickListener(new BottomShopClickListener(this));
            view.findViewById(R.id.refer_us_layout).setOnClickListener(new BottomReferClickListener(this));
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return view;
    }

    void showFragment(android.support.v4.app.Fragment fragment)
    {
        // Uses the activity's fragment manager, not getChildFragmentManager, and adds nothing to a
        // back stack. These swaps are therefore absent from the child back stack that popBackStack
        // checks.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_frame, fragment).commit();
    }
}
