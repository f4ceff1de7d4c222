/*
 * Hosts three history tabs for earn, recharge and donate in a FragmentTabHost, each backed by its
 * own container fragment. A back press goes first to the current tab's fragment, which may pop its
 * own inner screens; the activity finishes only when that fragment reports nothing to pop.
 * initTabs must run after setContentView, since it looks up the tab host in the inflated layout.
 */
package com.syvolin.syvolin.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import com.syvolin.syvolin.R;
import com.syvolin.syvolin.screens.BaseNavFragment;
import com.syvolin.syvolin.screens.EmptyContainerFragment;
import com.syvolin.syvolin.screens.HomeContainerFragment;
import com.syvolin.syvolin.screens.ListContainerFragment;
import com.syvolin.syvolin.utils.CustomFontNoto;

public class History extends  FragmentActivity {
    private FragmentTabHost tabHost;

    /**
     * Builds one tab's indicator view with the given background and label and returns the spec
     * carrying it.
     */
    private TabHost.TabSpec createTabView(final Context context, final TabHost.TabSpec tabHostSpec,final int tabBackgrounds,  final String text,final int tabIndex) {
        // Inflated without a parent, so the root's layout parameters are not applied and the tab
        // widget lays it out.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
        view.setBackgroundResource(tabBackgrounds);
        CustomFontNoto tv = (CustomFontNoto) view.findViewById(R.id.txt_tabtxt);
        tv.setText(text);

        return tabHostSpec.setIndicator(view);
    }


    private void initTabs() {
        this.tabHost = (FragmentTabHost) this.findViewById(android.R.id.tabhost);
        // Must come before any addTab; tab fragments are placed in the realtabcontent container.
        this.tabHost.setup(this, this. getSupportFragmentManager(), R.id.realtabcontent);


        // FragmentTabHost adds each fragment under its tab tag, and onBackPressed finds them by
        // those tags, so a renamed tag must change in both places.
        this.tabHost.addTab(createTabView(this, this.tabHost.newTabSpec("tab_1"),R.drawable.tab_indicator_gen,"Earn\nHistory", 0), HomeContainerFragment.class, null);
        this.tabHost.addTab(createTabView(this, this.tabHost.newTabSpec("tab_2"), R.drawable.tab_indicator_gen,"Recharge\nHistory",  0), EmptyContainerFragment.class, null);
        this.tabHost.addTab(createTabView(this, this.tabHost.newTabSpec("tab_3"),R.drawable.tab_indicator_gen,"Donate\nHistory", 0), ListContainerFragment.class, null);


    }

    // Lets the current tab's fragment handle back first; finishes when it has nothing to pop.
    @Override
    public void onBackPressed() {
        boolean isProcess = false;
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag.equals("tab_1")) {
            // The cast requires each tab class to extend BaseNavFragment; true from popBackStack
            // means the fragment handled back itself.
            isProcess = ((BaseNavFragment)getSupportFragmentManager().findFragmentByTag("tab_1")).popBackStack();
        }else if(currentTabTag.equals("tab_2")){
            isProcess= ((BaseNavFragment)getSupportFragmentManager().findFragmentByTag("tab_2")).popBackStack();
        }else if(currentTabTag.equals("tab_3")){
            isProcess= ((BaseNavFragment)getSupportFragmentManager().findFragmentByTag("tab_3")).popBackStack();
        }

        // An unknown tag also leaves this false, so the activity finishes.
        if(!isProcess){
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.histroy_main);
  initTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
