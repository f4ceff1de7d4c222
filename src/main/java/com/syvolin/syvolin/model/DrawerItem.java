/*
 * Immutable holder for one drawer row's title, fixed at construction.
 */
package com.syvolin.syvolin.model;

/**
 * One row of the navigation drawer.
 */
public class DrawerItem {
    private final String title;

    public DrawerItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
