/*
 * Pairs an item id with the resource id of its icon.
 */
package com.calvirel.mindgame.model;

public class BackPackItem {

    public int iconResId;
    public int id;

    public BackPackItem(int id, int iconResId) {
        this.id = id;
        this.iconResId = iconResId;
    }

}
