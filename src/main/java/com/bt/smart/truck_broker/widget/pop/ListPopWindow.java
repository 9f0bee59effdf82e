/*
 * Pop-up list of single-choice text rows built from GalleryBean items; the constructor makes one
 * row per bean in list order and colours each row by its bean's select flag. Tapping a row marks
 * the bean with that title as chosen, recolours the rows and passes the title to the listener.
 * Before the window shows, it marks the item whose title matches the linked title view's text.
 */
package com.bt.smart.truck_broker.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉单选列表（如排序方式）：标题控件上显示的那一项高亮，点一项回调它的文字
 */
public class ListPopWindow extends PopupWindow {
    private static final int COLOR_NORMAL = Color.parseColor("#343434");
    private static final int COLOR_SELECTED = Color.parseColor("#3F7CF7");

    private final List<GalleryBean> mList;
    private final LinearLayout mContainer;
    private TextView mTitleView;
    private OnPopItemSelectedListener mOnItemSelectedListener;

    public interface OnPopItemSelectedListener {
        void popItemSelected(String content);
    }

    public ListPopWindow(Context context, List<GalleryBean> list) {
        super(context);
        mList = list;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(Color.WHITE);
        // Rows are 44 dp high with side padding of a third of that, e.g. 132 px and 44 px at
        // density 3.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                context.getResources().getDisplayMetrics());
        int padding = height / 3;
        for (final GalleryBean bean : mList) {
            TextView item = new TextView(context);
            item.setText(bean.getTitle());
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, 0, padding, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The window stays open after a tap; the listener gets the title after the
                    // colours are updated.
                    select(bean.getTitle());
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.popItemSelected(bean.getTitle());
                    }
                }
            });
            mContainer.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        setContentView(mContainer);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Row colours follow the select flags the beans came with until a row is chosen.
        refresh();
    }

    /**
     * 显示当前选项的控件：弹出时高亮与它文字相同的一项
     */
    public void setPictureTitleView(TextView titleView) {
        mTitleView = titleView;
    }

    public void setOnItemSelectedListener(OnPopItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (mTitleView != null) {
            // If the text matches no title, every row shows as unselected.
            select(mTitleView.getText().toString());
        }
        super.showAsDropDown(anchor);
    }

    private void select(String title) {
        for (GalleryBean bean : mList) {
            // Titles are compared exactly, so if two items share a title, both are marked chosen.
            bean.setSelect(bean.getTitle().equals(title));
        }
        refresh();
    }

    private void refresh() {
        // Row i is child i of the container, so this relies on the list keeping the same items in
        // the same order as when the rows were built.
        for (int i = 0; i < mList.size(); i++) {
            ((TextView) mContainer.getChildAt(i)).setTextColor(mList.get(i).isSelect() ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
