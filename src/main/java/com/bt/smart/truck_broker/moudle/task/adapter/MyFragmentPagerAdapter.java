/*
 * Feeds a ViewPager from a fragment list and a parallel title list, and both lists can be swapped
 * at runtime. getItemPosition reports every page as gone, so each notifyDataSetChanged makes the
 * pager drop all pages and rebuild them from the current lists.
 */
package com.bt.smart.truck_broker.moudle.task.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitle;
    private FragmentManager fm;


    public MyFragmentPagerAdapter(FragmentManager fm, List<String> title, List<Fragment> mFragments) {
        super(fm);
        this.fm = fm;
        this.mTitle = title;
        this.mFragments = mFragments;
    }

    /**
     * 清除原先的fragment，再设置新的fragment列表
     */
    public void setFragments(List<Fragment> fragments) {
        if (this.mFragments != null) {
            // The old fragments are removed and the removal is executed at once. This stops the
            // pager from finding and reattaching cached instances when it asks for pages again.
            // commitAllowingStateLoss lets this run even after state has been saved.
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.mFragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        this.mFragments = fragments;
        notifyDataSetChanged();
    }

    public void upData(List<String> title, List<Fragment> mFragments) {
        this.mFragments = mFragments;
        this.mTitle = title;
        notifyDataSetChanged();

    }


    @Override
    public CharSequence getPageTitle(int position) {
        // mTitle must hold at least getCount() entries, or this throws IndexOutOfBoundsException.
        return mTitle.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }


    @Override
    public int getItemPosition(Object object) {

        return POSITION_NONE;
    }
}
