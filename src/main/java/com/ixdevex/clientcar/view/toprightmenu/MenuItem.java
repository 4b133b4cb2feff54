package com.ixdevex.clientcar.view.toprightmenu;

/** One row of a TopRightMenu: its icon and its text. */
public class MenuItem {

    final int icon;
    final String text;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
