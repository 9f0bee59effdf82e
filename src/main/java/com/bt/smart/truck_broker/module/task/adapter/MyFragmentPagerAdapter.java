/*
 * Supplies a ViewPager with fragments and titles from two lists, and lets both lists be swapped
 * later. Before taking new fragments, setFragments removes the old ones from the FragmentManager.
 * getItemPosition reports POSITION_NONE, so the pager rebuilds all its pages after
 * notifyDataSetChanged.
 */
package com.bt.smart.truck_broker.module.task.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitle;

    private List<Fragment> mFragments;

    private FragmentManager fm;

    public MyFragmentPagerAdapter(FragmentManager fm, List<String> mTitle, List<Fragment> mFragments) {

        super(fm);
        this.fm=fm;

        this.mTitle = mTitle;

        this.mFragments = mFragments;

    }

    public void setFragments(List<Fragment> fragments){
        if(this.mFragments != null){
            // FragmentPagerAdapter finds existing fragments by a tag built from the item id, which
            // defaults to the position. The old fragments are therefore removed and the removal
            // run at once; otherwise a page would reattach an old fragment instead of calling
            // getItem.
            FragmentTransaction ft = fm.beginTransaction();
            for(Fragment f:this.mFragments){
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        this.mFragments = fragments;

        notifyDataSetChanged();
    }

    /**
     * Like setFragments, but also replaces the titles. titles must have at least as many
     * entries as fragments.
     */
    public void upData(List<String> title,List<Fragment> fragments){
        this.mTitle=title;

        setFragments(fragments);
    }

    @Override

    public CharSequence getPageTitle(int position) {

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

        // Treating every page as gone is what makes a swapped fragment list actually show.
        return POSITION_NONE;

    }

}
