/*
 * Binds a list of FindGoodDetailsBean.CargoInfosBean items to RecyclerView rows through
 * BaseQuickAdapter, which inflates the layout id given to the constructor and calls convert for
 * each row it shows.
 */
package com.bt.smart.truck_broker.module.findgood.adapter;

import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecyGoodsParticularsListAdapter extends BaseQuickAdapter<FindGoodDetailsBean.CargoInfosBean, BaseViewHolder> {
    public RecyGoodsParticularsListAdapter(int layoutResId, List<FindGoodDetailsBean.CargoInfosBean> data) {
        super(layoutResId, data);
    }


    /**
     * Looks up four TextViews in the row and fills them from the item's name, weight, volume and
     * count getters. The layout must contain all four ids, or getView yields null and setText
     * throws.
     */
    @Override
    protected void convert(BaseViewHolder helper, FindGoodDetailsBean.CargoInfosBean itemBean) {
        TextView name = helper.getView(R.id.tv_item_pop_find_goods_good_particulars_list_name);
        TextView dun = helper.getView(R.id.tv_item_pop_find_goods_good_particulars_list_dun);
        TextView fang = helper.getView(R.id.tv_item_pop_find_goods_good_particulars_list_fang);
        TextView jian = helper.getView(R.id.tv_item_pop_find_goods_good_particulars_list_jian);
        name.setText(itemBean.getCargoNameX());
        dun.setText(itemBean.getCargoWeight());
        fang.setText(itemBean.getCargoVolume());
        jian.setText(itemBean.getCargoTotalNum());


    }


}
