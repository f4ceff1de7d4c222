/*
 * Main screen: a navigation drawer, a custom title bar showing the wallet amount, and one content
 * container whose fragment is swapped by drawer taps, title bar taps and back presses. onCreate
 * builds the drawer, shows the dashboard through drawer position 8, then sets up the title bar;
 * showFragment needs the views initDrawer finds, and the static walletAmount exists only after
 * initActionBar. Screens share state through static fields, here instance, currentPage and
 * walletAmount, plus DashboardFragment.campMasterJson. onBackPressed reads currentPage, which
 * fragments such as DashboardFragment overwrite with their own page name.
 */
package com.syvolin.syvolin.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.adapter.DrawerListAdapter;
import com.syvolin.syvolin.model.DrawerItem;
import com.syvolin.syvolin.screens.AboutUsFragment;
import com.syvolin.syvolin.screens.DonationListFragment;
import com.syvolin.syvolin.screens.FaqFragment;
import com.syvolin.syvolin.screens.GigDetailsFragment;
import com.syvolin.syvolin.screens.InviteFriendFragment;
import com.syvolin.syvolin.screens.PageTwoFragment;
import com.syvolin.syvolin.screens.RechargeFragment;
import com.syvolin.syvolin.utils.CustomFontNoto;
import com.syvolin.syvolin.utils.ErrorLogger;

import java.util.ArrayList;

public class SyvoLinFrame extends AppCompatActivity {
    private ListView drawerList;
    private DrawerListAdapter navAdapter;
    /**
     * One DrawerItem per navItems string, in the same order, so a list position indexes both.
     */
    private ArrayList navItemList;
    private String[] navItems;
    private android.support.v7.app.ActionBar actionBar;
    /**
     * Last position passed to showFragment, kept even when nothing was shown for it.
     */
    private int selectedPosition;

    /**
     * Static so DashboardFragment can write the amount; set in initActionBar and refers to the
     * view of the latest created instance.
     */
    public static CustomFontNoto walletAmount;
    protected Dialog feedbackDialog;

    /**
     * Set in onCreate to the most recently created instance.
     */
    public static SyvoLinFrame instance;

    /**
     * Page name read by onBackPressed; "SyvoLinFrame" on create until a fragment sets its own.
     */
    public static String currentPage;

    DrawerLayout drawerLayout;
    LinearLayout drawerContainer;

    /**
     * Fragment chosen by the last showFragment call, or null when that position showed nothing.
     */
    private android.support.v4.app.Fragment currentFragment;

    // Replaces the content with the screen for the chosen drawer entry.
    void showFragment(int position) {
        try {


            // Cleared first so a position without a case leaves it null and skips the replace
            // below.
            currentFragment = null;
            selectedPosition = position;

            // Position 0 opens History and 1 to 8 a screen. Any other value, and 0, leaves
            // currentFragment null, so nothing is replaced and the drawer is left as it is.
            switch (position) {
                case 0:
                    startActivity(new Intent(this, History.class));
                    break;

                case 1:
                    currentFragment = new PageTwoFragment();
                    break;

                case 2:
                    currentFragment = new RechargeFragment();
                    break;

                case 3:
                    currentFragment = new DonationListFragment();
                    break;

                case 4:
                    currentFragment = new InviteFriendFragment();
                    break;

                case 5:

                    currentFragment = new GigDetailsFragment();
                    Bundle campInfo = new Bundle();
                    // The same campaign JSON EarnImageClickListener passes, here under "gigss";
                    // null until DashboardFragment has handled a 200 response.
                    campInfo.putString("gigss",DashboardFragment.campMasterJson);
                    currentFragment.setArguments(campInfo);
                    break;

                case 6:

                    currentFragment = new AboutUsFragment();

                    break;

                case 7:

                    currentFragment = new FaqFragment();

                    break;

                case 8:
                    // Position 8 is also the start screen that onCreate opens.
                    currentFragment = new DashboardFragment();
                    break;

            }

            if (currentFragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, currentFragment).commit();

                // Marks and scrolls to the row; setTitle then indexes navItems, so each shown
                // position up to 8 needs an entry in nav_drawer_items, else the index error is
                // logged after the content has already changed.
                drawerList.setItemChecked(selectedPosition, true);
                drawerList.setSelection(selectedPosition);
                setTitle(navItems[selectedPosition]);
                drawerLayout.closeDrawer(drawerContainer);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    private void initDrawer() {
        try {
            drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawerContainer = (LinearLayout) findViewById(R.id.linear_layout);
            drawerList = (ListView) findViewById(R.id.list_slidermenu);
            // The array order defines what each drawer position means, and showFragment maps
            // positions to screens by number, so both must change together.
            navItems = getResources().getStringArray(R.array.nav_drawer_items);
            navItemList = new ArrayList();

            for (int navItem = 0; navItem < navItems.length; ++navItem) {
                navItemList.add(new DrawerItem(navItems[navItem]));
            }
            // Hands the tapped position to showFragment.
            drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

            if (navItemList != null) {
                navAdapter = new DrawerListAdapter(getApplicationContext(), navItemList);
            }

            drawerList.setAdapter(navAdapter);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Runs after initDrawer because it reads drawerLayout; a null there is logged and leaves the
     * title bar unset.
     */
    private void initActionBar() {
        try {
            actionBar = getSupportActionBar();

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);

            // A transparent scrim leaves the content undimmed while the drawer is open.
            drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));

            actionBar.setCustomView(R.layout.custom_title_bar_two);
            actionBar.setElevation(0.0F);

            View mCustomView = actionBar.getCustomView();

            // Assumes the custom view's parent is a Toolbar; the cast fails otherwise and the
            // error is logged.
            Toolbar parent = (Toolbar) mCustomView.getParent();

            // Removes the toolbar's start and end insets so the custom bar spans the full width.
            parent.setContentInsetsAbsolute(0, 0);


            // Published statically so DashboardFragment.onResponse can update it.
            walletAmount = (CustomFontNoto) mCustomView.findViewById(
                    R.id.wallet_amount);

            LinearLayout feedbackLayout = (LinearLayout) mCustomView.findViewById(R.id.feedback);
            LinearLayout walletLayout = (LinearLayout) mCustomView.findViewById(R.id.wallet);

            feedbackLayout.setOnClickListener(new FeedbackDialogOpenListener(this));
            walletLayout.setOnClickListener(new WalletClickListener(this));

            ((ImageView) mCustomView.findViewById(R.id.ten_app_icon)).setOnClickListener(new DrawerToggleListener(this));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Fragment replacements here are not added to the back stack, so back is routed by page name:
     * from "PageTwo" to the dashboard, from "AppList" to PageTwo, anywhere else the default
     * behaviour.
     */
    @Override
    public void onBackPressed() {

        // onCreate sets currentPage before any back press can arrive, so it is not null here.
        if (currentPage.equals("PageTwo")) {
            DashboardFragment dashboardFragment = new DashboardFragment();


            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, dashboardFragment).commit();

        } else if (currentPage.equals("AppList")) {
            PageTwoFragment pageTwoFragment = new PageTwoFragment();


            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, pageTwoFragment).commit();

        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        instance = this;
        currentPage = "SyvoLinFrame";

        try {
            initDrawer();
            // Follows initDrawer because showFragment uses drawerList, navItems and drawerLayout.
            showFragment(8);
            initActionBar();

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
