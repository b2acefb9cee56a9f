/*
 * AppCompat image view whose only addition is setImageID, which passes an int resource id to
 * setImageResource.
 */
package com.lorvarel.widget.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class DataBindingImageView extends AppCompatImageView {

    public DataBindingImageView(Context context) {
        // The shorter constructors chain down with null attributes and a default style of 0.
        this(context, null);
    }

    public DataBindingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataBindingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageID(int id) {
        setImageResource(id);
    }
}
