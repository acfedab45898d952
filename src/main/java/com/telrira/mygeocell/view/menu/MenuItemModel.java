/*
 * Holds the resource ids and position for one menu row; the constructor takes icon, selected icon,
 * title, selected color and position in that order, and swapping these ints still compiles.
 */
package com.telrira.mygeocell.view.menu;

public class MenuItemModel {
    public int position;
    public int iconResId;
    public int title;
    public int selectedIconRedId;
    public int selectedColor;

    public MenuItemModel(int iconResId, int selectedIconRedId, int title, int selectedColor, int position) {
        this.iconResId = iconResId;
        this.selectedIconRedId = selectedIconRedId;
        this.title = title;
        this.selectedColor = selectedColor;
        this.position = position;
    }
}
