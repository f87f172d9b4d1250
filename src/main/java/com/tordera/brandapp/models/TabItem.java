package com.tordera.brandapp.models;

import androidx.annotation.DrawableRes;

import com.tordera.brandapp.controllers.common.PageFragment;

/**
 * One tab of the main screen: its title, its icon and the page its TabFragment starts with.
 */
public class TabItem {
    private final String title;
    private final int iconId;
    private final Class<? extends PageFragment> firstPageFragmentClass;

    public TabItem(String title, @DrawableRes int iconId, Class<? extends PageFragment> firstPageFragmentClass) {
        this.title = title;
        this.iconId = iconId;
        this.firstPageFragmentClass = firstPageFragmentClass;
    }

    public String getTitle() {
        return title;
    }

    @DrawableRes
    public int getIconId() {
        return iconId;
    }

    public Class<? extends PageFragment> getFirstPageFragmentClass() {
        return firstPageFragmentClass;
    }
}
