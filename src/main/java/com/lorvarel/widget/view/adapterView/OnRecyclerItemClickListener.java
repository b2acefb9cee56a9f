/*
 * Callback that receives a clicked item and its list index.
 */
package com.lorvarel.widget.view.adapterView;

public interface OnRecyclerItemClickListener<T> {
    void onItemClick(T data, int position);
}
