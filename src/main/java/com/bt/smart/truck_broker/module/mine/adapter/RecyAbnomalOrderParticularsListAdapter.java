/*
 * Binds one cargo line of an abnormal order's details per row: name, weight, volume and piece
 * count, each written as the bean returns it, with no added formatting.
 */
package com.bt.smart.truck_broker.module.mine.adapter;

import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 异常订单的货物详情：每行一种货物的名称、重量、体积、件数
 */
public class RecyAbnomalOrderParticularsListAdapter extends BaseQuickAdapter<MineAbnormalOrderDetailsBean.CargoInfosBean, BaseViewHolder> {

    public RecyAbnomalOrderParticularsListAdapter(int layoutResId, List<MineAbnormalOrderDetailsBean.CargoInfosBean> data) {
        // layoutResId must be a row holding all four TextView ids read in convert, since each is
        // looked up there by id.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAbnormalOrderDetailsBean.CargoInfosBean item) {
        TextView tv_item_pop_find_goods_good_particulars_list_name = helper.getView(R.id.tv_item_pop_find_goods_good_particulars_list_name);
        TextView tv_item_pop_find_goods_good_particulars_list_dun = helper.getView(R.id.tv_item_pop_find_goods_good_particulars_list_dun);
        TextView tv_item_pop_find_goods_good_particulars_list_fang = helper.getView(R.id.tv_item_pop_find_goods_good_particulars_list_fang);
        TextView tv_item_pop_find_goods_good_particulars_list_jian = helper.getView(R.id.tv_item_pop_find_goods_good_particulars_list_jian);
        // All four texts are set on every convert, so a recycled row never keeps an earlier
        // cargo's values.
        tv_item_pop_find_goods_good_particulars_list_name.setText(item.getCargoNameX());
        tv_item_pop_find_goods_good_particulars_list_dun.setText(item.getCargoWeight());
        tv_item_pop_find_goods_good_particulars_list_fang.setText(item.getCargoVolume());
        tv_item_pop_find_goods_good_particulars_list_jian.setText(item.getCargoTotalNum());
    }
}
