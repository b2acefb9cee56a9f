/*
 * Wires the ViewPager and TabLayout of an ActivityDefaultTabLayoutBinding to a list of
 * BasicTabFragment. Each fragment becomes a page and its title labels the matching tab. Selecting
 * a tab moves the pager and sets the tab strip background to that fragment's icon. The overload
 * without a position starts on page 0.
 */
package com.lorvarel.content.basic;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.lorvarel.content.databinding.ActivityDefaultTabLayoutBinding;

import java.util.List;

public class TabLayoutUtils {
    public static void init(final FragmentActivity context, View rootView, final List<BasicTabFragment> data) {
        init(context, rootView, data, 0);
    }

    public static void init(final FragmentActivity context, View rootView, final List<BasicTabFragment> data, int current) {
        // rootView must be the root of the layout that ActivityDefaultTabLayoutBinding belongs to,
        // or the cast fails.
        final ActivityDefaultTabLayoutBinding binding = (ActivityDefaultTabLayoutBinding) DataBindingUtil.bind(rootView);

        PagerAdapter adapter = new PagerAdapter(context.getSupportFragmentManager(), data);
        binding.viewPager.setAdapter(adapter);

        // setupWithViewPager builds one tab per page, so getTabAt(i) exists for each index below
        // getCount.
        binding.tab.setupWithViewPager(binding.viewPager);

        for (int i = 0; i < adapter.getCount(); i++) {
            binding.tab.getTabAt(i).setText(data.get(i).getTab());
        }

        binding.tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int p = binding.tab.getSelectedTabPosition();
                // The icon id becomes the background of the whole tab bar, not an icon on the tab.
                binding.tab.setBackgroundResource(data.get(p).getIconID());

                binding.viewPager.setCurrentItem(p);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPager.setCurrentItem(current);
    }

    static class PagerAdapter extends FragmentPagerAdapter {
        List<BasicTabFragment> mList;

        public PagerAdapter(FragmentManager fm, List<BasicTabFragment> fragments) {
            super(fm);
            mList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages, so the label loop in init does nothing.
            return null == mList ? 0 : mList.size();
        }
    }
}
