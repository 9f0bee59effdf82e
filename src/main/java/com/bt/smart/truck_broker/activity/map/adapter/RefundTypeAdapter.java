/*
 * Binds a list of selectable rows, each showing a title and a radio-style icon. While binding, it
 * copies the id, title, longitude and latitude of whichever row is flagged selected into the
 * public select fields. Tapping a row clears every item's flag, flags the tapped one and refreshes
 * the list, so convert runs again and the fields pick up the new choice.
 */
package com.bt.smart.truck_broker.activity.map.adapter;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.map.bean.RefundTypeBean;
import com.bt.smart.truck_broker.base.BaseRecycleNewAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RefundTypeAdapter extends BaseRecycleNewAdapter<RefundTypeBean> {

    /**
     * The select fields change only when a selected row is bound, so until then they keep these
     * defaults.
     */
    public int selectId = 1;   //默认为 1
    public String selectStr = "";      //默认为 空
    public String selectLong = "";      //默认为 空
    public String selectLat = "";      //默认为 空

    public RefundTypeAdapter(int layoutResId, List<RefundTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RefundTypeBean item) {
        holder.setText(R.id.item_tv_content,item.getTitle());

        if (item.isSelect()) {
            selectId = item.getId();
            selectStr = item.getTitle();
            selectLong = item.getLongitude();
            selectLat = item.getLatitude();
            holder.setImageResource(R.id.pop_img_one, R.mipmap.ic_select_rb);
        } else {
            holder.setImageResource(R.id.pop_img_one, R.mipmap.ic_unselect_rb);
        }
        holder.getView(R.id.pop_ll_one).setOnClickListener(v -> {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(false);
            }
            // The position is read when the click happens, not when the view was bound, so it
            // stays correct after rows shift.
            mData.get(holder.getLayoutPosition()).setSelect(true);
            notifyDataSetChanged();
        });
    }

    public int getSelectId() {
        return selectId;
    }

    public String getSelectStr() {
        return selectStr;
    }

    public String getSelectLong() {
        return selectLong;
    }

    public String getSelectLat() {
        return selectLat;
    }


}
