/*
 * Shows evaluation entries using the cn.lemon RecyclerAdapter, with each row an EvaluationHoldView
 * inflated from adapter_evaluation. Binding fills in the name, a goods summary, the
 * origin->destination route and the date, and loads the avatar from a URL built by CosService. It
 * also maps label codes "0", "1" and "2" to the three rating texts. Tapping the avatar opens
 * HomeOwnerDetailsActivity with the registerid, the info button opens
 * EvaluationCommentDetailActivity with the entry id and the adapter's direct value, and tapping
 * the row opens GoodsOrderDetailActivity for that order.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.userAct.EvaluationCommentDetailActivity;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.EvaluationInfo;
import com.bt.smart.truck_broker.moudle.home.HomeOwnerDetailsActivity;
import com.bt.smart.truck_broker.moudle.order.GoodsOrderDetailActivity;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

import java.util.List;

/**
 * 评价适配器
 */
public class EvaluationListAdapter extends RecyclerAdapter<EvaluationInfo.DataBean> {
    private Context    mContext;
    private CosService cosService;
    /**
     * Passed unchanged to every comment-detail screen opened from this adapter.
     */
    private String     direct;

    public EvaluationListAdapter(Context context, List<EvaluationInfo.DataBean> list, String direct) {
        super(context, list);
        mContext = context;
        // One CosService is created per adapter and shared by all rows to turn getFheadpic into
        // the avatar URL.
        cosService = new CosService(mContext);
        this.direct = direct;
    }

    @Override
    public BaseViewHolder<EvaluationInfo.DataBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new EvaluationHoldView(parent, mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<EvaluationInfo.DataBean> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    class EvaluationHoldView extends BaseViewHolder<EvaluationInfo.DataBean> {
        EvaluationHoldView(ViewGroup parent, Context context) {
            super(parent, R.layout.adapter_evaluation);
            // Writes the outer adapter's field; onCreateBaseViewHolder passes the same context, so
            // the value does not change.
            mContext = context;
        }

        @Override
        public void setData(EvaluationInfo.DataBean data) {
            super.setData(data);
            setText(R.id.tv_name, data.getFname());
            // Fields are joined with single spaces, e.g. name "A", weight "5", volume "10" gives
            // "A 5 10".
            String goodsName = data.getGoodsname() + " " + data.getFweight() + " " + data.getFvolume();
            String origin = data.getOrigin();
            String destination = data.getDestination();
            //地址  && 内容
            setText(R.id.tv_info, goodsName);
            // Example: origin "X" and destination "Y" display as "X->Y".
            setText(R.id.tv_origin_destination, origin + "->" + destination);
            setText(R.id.tv_time, data.getFdate());
            //头像 点击进入货主详情
            ImageView imgHead = (ImageView) findViewById(R.id.img_fheadpic);
            imgHead.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    Intent   albumIntent = new Intent(mContext, HomeOwnerDetailsActivity.class);
                    albumIntent.putExtra("userId", data.getRegisterid());
                    ActivityUtils.startActivity(albumIntent);

                }
            });
            //加载图片
            GlideLoaderUtil.showImgWithIcon(getContext(), cosService.getUrl(data.getFheadpic()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, imgHead);
            findViewById(R.id.tv_button_info).setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    Intent intent = new Intent(mContext, EvaluationCommentDetailActivity.class);
                    intent.putExtra("id", data.getId());
                    // Forwards the adapter-wide direct value so the detail screen receives the
                    // same one for every row.
                    intent.putExtra("direct", direct);
                    ActivityUtils.startActivity(intent);
                }
            });
            // Any label value other than these three leaves tv_label as it is.
            if ("0".equals(data.getLabel())) {
                setText(R.id.tv_label, "好评");
            } else if ("1".equals(data.getLabel())) {
                setText(R.id.tv_label, "中评");
            } else if ("2".equals(data.getLabel())) {
                setText(R.id.tv_label, "差评");
            }

        }

        /**
         * Casts the found view, so every id passed here must belong to a TextView in
         * adapter_evaluation.
         */
        private void setText(int ViewId, String text) {
            ((TextView) findViewById(ViewId)).setText(text);

        }

        //点击跳转详情
        @Override
        public void onItemViewClick(EvaluationInfo.DataBean mEntity) {
            // comeinType "1" and type "default" are fixed for every row; only the two order ids
            // vary per entry.
            super.onItemViewClick(mEntity);
            Intent intent = new Intent(getContext(), GoodsOrderDetailActivity.class);
            intent.putExtra("driverorderid", mEntity.getDriverorderid());
            intent.putExtra("orderId", mEntity.getOrderid());
            intent.putExtra("comeinType", "1");
            intent.putExtra("type", "default");
            mContext.startActivity(intent);
        }

    }
}
