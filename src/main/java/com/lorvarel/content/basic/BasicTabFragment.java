/*
 * Fragment base that holds a tab title and a drawable id. TabLayoutUtils reads them for the tab
 * text and for the strip background when the tab is selected, and refresh does nothing here.
 */
package com.lorvarel.content.basic;

import android.databinding.ViewDataBinding;
import android.support.annotation.DrawableRes;

public abstract class BasicTabFragment<E extends ViewDataBinding> extends BasicFragment<E> {
    private String tab;
    private int iconID;

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(@DrawableRes int iconID) {
        this.iconID = iconID;
    }

    public void refresh() {
    }
}
