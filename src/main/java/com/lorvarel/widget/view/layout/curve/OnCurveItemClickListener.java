/*
 * Callback for a tapped curve item, receiving its view and position.
 */
package com.lorvarel.widget.view.layout.curve;

import android.view.View;

public interface OnCurveItemClickListener {
    void onItemClick(View view, int position);
}
