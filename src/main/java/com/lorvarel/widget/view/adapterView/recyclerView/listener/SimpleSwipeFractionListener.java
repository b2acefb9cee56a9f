/*
 * Empty implementation of SwipeFractionListener, so callers can override only the callback they
 * need.
 */
package com.lorvarel.widget.view.adapterView.recyclerView.listener;

import com.lorvarel.widget.view.adapterView.recyclerView.SwipeMenuLayout;

public class SimpleSwipeFractionListener implements SwipeFractionListener
{

	@Override
	public void beginMenuSwipeFraction(SwipeMenuLayout view, float fraction)
	{

	}

	@Override
	public void endMenuSwipeFraction(SwipeMenuLayout view, float fraction)
	{

	}

}
