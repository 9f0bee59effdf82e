/*
 * Fills the flow layout with one clickable view per adapter item and keeps at most one of them
 * selected. A click first updates the selection and then tells the listener, so the listener
 * already sees the new selected state.
 */
package com.bt.smart.truck_broker.utils.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 单选标签：点一个标签选中它（其余取消），再点一次取消；选中的标签setSelected(true)
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    /**
     * -1 means no tag is selected; reset whenever an adapter is set.
     */
    private int mSelectedPosition = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mSelectedPosition = -1;
        // Views are rebuilt from scratch, so earlier tags and their selection are dropped.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            tagView.setClickable(true);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    private void select(int position) {
        // Clicking the selected tag clears it: with 2 selected, a click on 2 gives -1 and a click
        // on 3 gives 3.
        mSelectedPosition = mSelectedPosition == position ? -1 : position;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is set, so the previously selected tag is cleared.
            getChildAt(i).setSelected(i == mSelectedPosition);
        }
    }
}
