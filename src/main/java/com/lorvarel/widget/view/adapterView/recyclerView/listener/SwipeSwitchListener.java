/*
 * Four callbacks, each given the SwipeMenuLayout, that mark the start and the end of a move to the
 * opened menu state and to the closed menu state.
 */
package com.lorvarel.widget.view.adapterView.recyclerView.listener;

import com.lorvarel.widget.view.adapterView.recyclerView.SwipeMenuLayout;

public interface SwipeSwitchListener
{

	/**
	 * 即将转换到菜单打开状态
	 */
	void beginMenuOpened(SwipeMenuLayout swipeMenuLayout);

	/**
	 * 菜单打开状态
	 */
	void endMenuOpened(SwipeMenuLayout swipeMenuLayout);

	/**
	 * 即将转换到菜单关闭状态
	 */
	void beginMenuClosed(SwipeMenuLayout swipeMenuLayout);

	/**
	 * 菜单关闭状态
	 */
	void endMenuClosed(SwipeMenuLayout swipeMenuLayout);
}
