/*
 * Lists the cargo entries of an order, one row per CargoInfosBean, showing its name, weight,
 * volume and total count in four TextViews of the row layout.
 */
package com.bt.smart.truck_broker.module.order.adapter;

import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecyOrderParticularsListAdapter extends BaseQuickAdapter<OrderDetailsBean.CargoInfosBean, BaseViewHolder> {
    /**
     * The list has no type here, but each element must be a CargoInfosBean, because convert
     * receives every item as that type.
     */
    public RecyOrderParticularsListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.CargoInfosBean item) {
        // All four ids must be in the layout passed as layoutResId. If one is missing, getView
        // gives no view and the setText below fails.
        TextView tv_item_pop_find_goods_good_particulars_list_name = helper.getView(R.id.tv_item_pop_find_goods_good_particulars_list_name);
        TextView tv_item_pop_find_goods_good_particulars_list_dun = helper.getView(R.id.tv_item_pop_find_goods_good_particulars_list_dun);
        TextView tv_item_pop_find_goods_good_particulars_list_fang = helper.getView(R.id.tv_item_pop_find_goods_good_particulars_list_fang);
        TextView tv_item_pop_find_goods_good_particulars_list_jian = helper.getView(R.id.tv_item_pop_find_goods_good_particulars_list_jian);
        tv_item_pop_find_goods_good_particulars_list_name.setText(item.getCargoNameX());
        tv_item_pop_find_goods_good_particulars_list_dun.setText(item.getCargoWeight());
        tv_item_pop_find_goods_good_particulars_list_fang.setText(item.getCargoVolume());
        tv_item_pop_find_goods_good_particulars_list_jian.setText(item.getCargoTotalNum());
    }
}
