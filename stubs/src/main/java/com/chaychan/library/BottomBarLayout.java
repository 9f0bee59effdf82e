// Stand-in for BottomBarLayout: a bar of BottomBarItem tabs (its child views) that switches a ViewPager. A tap on a
// tab, setCurrentItem or a swipe of the pager selects the tab and tells the OnItemSelectedListener.
package com.chaychan.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    private final List<BottomBarItem> mItems = new ArrayList<>();
    private ViewPager mViewPager;
    private OnItemSelectedListener mOnItemSelectedListener;
    private int mCurrentItem;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(HORIZONTAL);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collectItems();
    }

    private void collectItems() {
        mItems.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                final int index = mItems.size();
                mItems.add((BottomBarItem) child);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCurrentItem(index);
                    }
                });
            }
        }
        markSelected();
    }

    /** Tabs and pager pages go by the same index from here on. */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            if (viewPager.getCurrentItem() != mCurrentItem && mCurrentItem < itemCountOf(viewPager)) {
                viewPager.setCurrentItem(mCurrentItem, false);
            }
        }
    }

    private static int itemCountOf(ViewPager viewPager) {
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        // The pager is always switched without the slide animation; the library does this only
        // while its smooth-scroll flag is off, which is its default.
        if (mViewPager != null && mViewPager.getCurrentItem() != index && index < itemCountOf(mViewPager)) {
            // The pager's page change comes back through onPageSelected.
            mViewPager.setCurrentItem(index, false);
            if (mCurrentItem == index) {
                return;
            }
        }
        select(index);
    }

    private void select(int index) {
        int previous = mCurrentItem;
        mCurrentItem = index;
        markSelected();
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(mItems.get(index), previous, index);
        }
    }

    private void markSelected() {
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setSelected(i == mCurrentItem);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position != mCurrentItem && position < mItems.size()) {
            select(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
