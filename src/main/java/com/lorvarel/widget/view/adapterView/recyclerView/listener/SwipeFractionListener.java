/*
 * Callback pair that receives a SwipeMenuLayout and a float fraction; SimpleSwipeFractionListener
 * supplies empty bodies for both.
 */
package com.lorvarel.widget.view.adapterView.recyclerView.listener;

import com.lorvarel.widget.view.adapterView.recyclerView.SwipeMenuLayout;

public interface SwipeFractionListener
{

	/**
	 * 即将转换到菜单百分比
	 */
	void beginMenuSwipeFraction(SwipeMenuLayout swipeMenuLayout, float fraction);

	/**
	 * 菜单百分比转换状态
	 */
	void endMenuSwipeFraction(SwipeMenuLayout swipeMenuLayout, float fraction);
}
