package com.lorvarel.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * SimpleDraweeView with a url setter that bindings can target. A null or empty url clears the
 * image, so the placeholder of the hierarchy shows.
 */
public class CustomSimpleDraweeView extends SimpleDraweeView {

    public CustomSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public CustomSimpleDraweeView(Context context) {
        super(context);
    }

    public CustomSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrl(String url) {
        if (url == null || url.isEmpty()) {
            setImageURI((String) null);
        } else {
            setImageURI(url);
        }
    }
}
