package com.obletra.imageselect.listener;

/**
 * Click on a row of a RecyclerView, given the row's adapter position.
 */
public interface RecyclerItemClickListener {

    void onItemClick(int position);
}
