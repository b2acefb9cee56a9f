/*
 * Lets a fragment swap child fragments into one of its own containers. Each call replaces the
 * current child and pushes the change onto the back stack, so back restores the previous child.
 */
package com.lorvarel.content.basic;

import android.databinding.ViewDataBinding;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;

/**
 * 有渲染完主页面后，需要加载子fragment的
 */
public abstract class BasicHasChildFragment<T extends ViewDataBinding> extends BasicFragment<T> {

    public void displayFragment(@IdRes int layoutId, BasicFragment basicFragment) {

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(layoutId, basicFragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }
}
