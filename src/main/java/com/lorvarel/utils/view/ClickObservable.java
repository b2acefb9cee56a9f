/*
 * Turns a view click into an Agera update that notifies the updatables registered on this
 * observable.
 */
package com.lorvarel.utils.view;

import android.view.View;

import com.google.android.agera.BaseObservable;

public class ClickObservable extends BaseObservable {
    public void onClick(View mView) {
        dispatchUpdate();
    }
}
