/*
 * Binds a list of FindGoodBean freight listings to rows of the find_goods_item layout. The adapter
 * creates one OrderViewHolder per row, and the holder's setData copies each field into its view.
 * Along the way it formats distance, fee, car length and goods type, and picks a status icon from
 * myself, assign_status and myAssignOrder. An empty distance or fee hides its area with INVISIBLE,
 * so the row keeps its shape. The phone icon's click handler checks the logged-in driver's check
 * status and the listing's assignment state, and shows a toast and returns when the listing can't
 * be contacted.
 */
package com.bt.smart.truck_broker.moudle.findgood.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.moudle.findgood.bean.FindGoodBean;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.LabelUtil;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import java.util.List;

public class FindGoodsRecyclerAdapter extends RecyclerAdapter<FindGoodBean> {
    /**
     * Passed to each new holder, which uses it for the image loader and for CosService when
     * building the avatar URL.
     */
    private Context mContext;

    public FindGoodsRecyclerAdapter(Context context, List<FindGoodBean> list) {
        super(context, list);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<FindGoodBean> holder, final int position) {
        // No row logic lives here; the row's views are filled in OrderViewHolder.setData.
        super.onBindViewHolder(holder, position);

    }

    @Override
    public BaseViewHolder<FindGoodBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so the list has a single row layout.
        return new OrderViewHolder(parent, mContext);
    }

    public void freshAdapter() {
        // Reports one inserted item at index getItemCount(); with 10 items, for example, it
        // notifies position 10.
        notifyItemInserted(getItemCount());
    }

    class OrderViewHolder extends BaseViewHolder<FindGoodBean> {

        private Context mContext;

        OrderViewHolder(ViewGroup parent, Context context) {
            super(parent, R.layout.find_goods_item);
            mContext = context;
        }

        /**
         * Casts whatever view has this id to TextView, so an id that points to another view type
         * throws ClassCastException.
         */
        private void setText(int id, String text) {
            TextView tv = (TextView) findViewById(id);
            tv.setText(text);
        }

        @Override
        public void setData(final FindGoodBean b) {
            super.setData(b);
            // All views are looked up again on every bind rather than cached in holder fields.
            ImageView iv_item_find_goods_status = findViewById(R.id.iv_item_find_goods_status);//状态（默认无状态；我的货源；指派订单）

            TextView tv_fh = findViewById(R.id.tv_fh);//发货地址
            TextView tv_xh = findViewById(R.id.tv_xh);//收货地址
            TextView tv_name = findViewById(R.id.tv_name);//货主姓名
            TextView tv_goodsname = findViewById(R.id.tv_goodsname);//货物名称
            TextView tv_weight = findViewById(R.id.tv_weight);//重量和体积
            TextView tv_car_length = findViewById(R.id.tv_car_length);//车长
            TextView tv_car_type = findViewById(R.id.tv_car_type);//用车类型|车型
            TextView tv_time_before = findViewById(R.id.tv_time_before);//时间间隔,比如50分钟前
            TextView tv_zh_time = findViewById(R.id.tv_zh_time);//装货时间

            TextView tv_zx_type = findViewById(R.id.tv_zx_type);//装卸类型

            LinearLayout ll_item_find_goods_distance = findViewById(R.id.ll_item_find_goods_distance);//距离区域（单位米或公里）
            TextView tv_distance = findViewById(R.id.tv_distance);//距离代表的字段，distance2

            TextView tv_deal_number = findViewById(R.id.tv_deal_number);//交易
            TextView tv_goodrate = findViewById(R.id.tv_goodrate);//好评率

            LinearLayout ll_item_find_goods_money = findViewById(R.id.ll_item_find_goods_money);//金额区域（运费为空时不显示）
            TextView tv_item_find_goods_money = findViewById(R.id.tv_item_find_goods_money);//货源金额（运费），ffee字段

            TextView tv_goods_type = findViewById(R.id.tv_goods_type);//货物类型

            ImageView iv_call_driver = findViewById(R.id.iv_call_driver);//联系电话
            ImageView iv_driver = findViewById(R.id.iv_driver);//头像

            //发货和收货地址
            tv_fh.setText(MyTextUtils.getPlace(b.getCfd()));
            tv_xh.setText(MyTextUtils.getPlace(b.getMdd()));

            // 联系人
            tv_name.setText(b.getFname());

            //货物名称
            tv_goodsname.setText(b.getGoodsname());

            //重量和体积
            String weighttm = LabelUtil.
                    getWeightVolume(b.getFweight(), b.getFweight1(), b.getFvolume(), b.getFvolume1());
            // The two weight strings and the two volume strings go to LabelUtil together and come
            // back as one label.
            tv_weight.setText(weighttm);

            //车长
            if ("不限车长".equals(b.getCarlength())) {
                // Only the exact no-limit literal is shown unchanged; any other value, such as the
                // sample 4.2m, is formatted by LabelUtil.getCarLength.
                tv_car_length.setText(b.getCarlength());
            } else {
                tv_car_length.setText(LabelUtil.getCarLength(b.getCarlength()));
            }

            //用车类型
            tv_car_type.setText(b.getUsecartype() + "|" + b.getCartype());

            //下单间距
            tv_time_before.setText(b.getInterval());

            //装货时间
            tv_zh_time.setText(b.getZhtime());

            //装卸类型
            tv_zx_type.setText(b.getZx_type());

            //距离
            if (!StringUtils.isEmpty(b.getDistance2())) {
                // distance2 is treated as metres. Below 1000 it is shown raw with M, so 850
                // becomes 850M. Otherwise it is divided by 1000 and passed to get2Point before KM
                // is appended, so 2500 goes in as 2.5. A non-numeric string makes Double.valueOf
                // throw NumberFormatException.
                ll_item_find_goods_distance.setVisibility(View.VISIBLE);
                if (Double.valueOf(b.getDistance2()) < 1000) {
                    tv_distance.setText(b.getDistance2() + "M");
                } else {
                    tv_distance.setText(StringUtils.get2Point(Double.valueOf(b.getDistance2()) / 1000) + "KM");
                }
            } else {
                // Both branches set visibility because a recycled holder may still show the
                // previous item's distance; INVISIBLE keeps the space, while GONE would collapse
                // it.
                ll_item_find_goods_distance.setVisibility(View.INVISIBLE);
            }

            //交易笔数
            tv_deal_number.setText("交易 " + b.getChargeNum());

            //好评率
            tv_goodrate.setText("好评率 " + b.getGoodrate());

            //货源金额（运费）
            if (!StringUtils.isEmpty(b.getFfee())) {
                // Only emptiness is checked, so a zero fee such as the sample 0.0000 is still
                // shown, as 0.0000元/趟.
                ll_item_find_goods_money.setVisibility(View.VISIBLE);
                tv_item_find_goods_money.setText(b.getFfee() + "元/趟");
            } else {
                ll_item_find_goods_money.setVisibility(View.INVISIBLE);
            }

            //普货
            if ("1".equals(b.getGoodstype())) {
                // Only the value "1" gets a label; the else branch clears any text left from a
                // previous item.
                tv_goods_type.setText("普货");
            } else {
                tv_goods_type.setText("");
            }

            //我的货源
            iv_item_find_goods_status.setVisibility(View.INVISIBLE);
            // The icon is hidden first so a reused row does not keep an earlier item's badge.
            // myself "1" and "2" both show the yjd image, while "0" or any other value leaves it
            // hidden.
            if (!StringUtils.isEmpty(b.getMyself())) {
                switch (b.getMyself()) {
                    case "0":
                        iv_item_find_goods_status.setVisibility(View.INVISIBLE);
                        break;
                    case "1":
                    case "2":
                        iv_item_find_goods_status.setVisibility(View.VISIBLE);
                        iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_yjd);
                        break;
                }
            }

            //指派抢单（assign_status 非0）
            if (!StringUtils.isEmpty(b.getAssign_status()) && !"0".equals(b.getAssign_status())) {
                // This runs after the myself switch, so an assigned listing overrides that icon:
                // "1" in myAssignOrder shows zpdd, and anything else shows yjd. A null, empty or
                // "0" assign_status leaves the earlier choice in place.
                if ("1".equals(b.getMyAssignOrder())) {
                    iv_item_find_goods_status.setVisibility(View.VISIBLE);
                    iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_zpdd);
                } else {
                    iv_item_find_goods_status.setVisibility(View.VISIBLE);
                    iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_yjd);
                }
            }

            //联系电话
            iv_call_driver.setOnClickListener(view -> {
                // The driver's check status is read when the icon is clicked, not at bind time;
                // any value other than "6" stops here with a toast.
                if (!"6".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo()
                        .getRegisterDriver().getCheckStatus())) {
                    ToastUtils.showToast("尚未完成认证！");
                    return;
                }

                // Unlike the icon logic, a null or empty assign_status is not "0" and so takes
                // this branch. For an assigned listing, one not assigned to this driver is
                // reported as taken, and one with myself "2" is reported as expired. For a plain
                // listing ("0"), myself "2" is reported as taken.
                if (!"0".equals(b.getAssign_status())) {//不是普通帮单
                    if (!"1".equals(b.getMyAssignOrder())) {//不是属于自己的帮单
                        ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                        return;
                    } else if ("2".equals(b.getMyself())) {
                        ToastUtils.showToast("该订单发货时间已过期，请查看其他货源");
                        return;
                    }
                } else if ("2".equals(b.getMyself())) {
                    ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                    return;
                }
            });

            //头像
            GlideLoaderUtil.showImgWithIcon(mContext, CosService.getInstance(mContext).
                    getUrl(b.getFheadpic()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, iv_driver);

        }

        @Override
        public void onItemViewClick(FindGoodBean b) {
            // A row tap gets only the base holder's handling.
            super.onItemViewClick(b);
        }
    }
}
