/*
 * Supplies the "click" data binding attribute, so that a click on the view is passed to a
 * ClickObservable.
 */
package com.lorvarel.utils.view;

import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.view.View;

public class ConverterClick {
    @BindingAdapter("click")
    public static void bindClick(@NonNull final View mView, final ClickObservable mObservable) {
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                // A null observable still leaves the listener installed, but clicks then do
                // nothing.
                if (mObservable != null) {
                    mObservable.onClick(mView);
                }
            }
        });
    }
}
