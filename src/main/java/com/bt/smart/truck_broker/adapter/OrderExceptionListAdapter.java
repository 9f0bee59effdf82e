/*
 * Shows a list of order exceptions. Each row shows the exception's code and note, plus a
 * four-column grid of pictures built from its comma-separated picture keys, which CosService turns
 * into URLs. Tapping a picture opens a dialog showing that picture at full size. The Context must
 * be both an Activity and an AppCompatActivity, because the picture adapter and the dialog cast it
 * to those types.
 */
package com.bt.smart.truck_broker.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.orderAct.FullyGridLayoutManager;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.OrderExceptionInfo;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.viewmodel.MyAllPicSection;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderExceptionListAdapter extends RecyclerAdapter<OrderExceptionInfo.DataBean> {

    /**
     * Set by the adapter constructor and again by each holder constructor; the holder has no field
     * of its own, so it writes this outer field.
     */
    private Context mContext;

    public OrderExceptionListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder<OrderExceptionInfo.DataBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new OrderExceptionHoldView(parent, mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<OrderExceptionInfo.DataBean> holder, int position) {
        super.onBindViewHolder(holder, position);
    }


    class OrderExceptionHoldView extends BaseViewHolder<OrderExceptionInfo.DataBean> {


        OrderExceptionHoldView(ViewGroup parent, Context context) {
            super(parent, R.layout.adapter_order_exception);
            mContext = context;
        }

        @Override
        public void setData(OrderExceptionInfo.DataBean item) {
            super.setData(item);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyview);
            // A fresh picture list and adapter are built on every bind, so pictures from a
            // recycled row never carry over.
            List<MyAllPicSection> bkimgList =new ArrayList<>();
            RecyPicsAdapter infoBkImgAdapter=new RecyPicsAdapter(R.layout.adapter_show_pic, R.layout.adapter_pic_head, (Activity) mContext, bkimgList);
            recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 4, 1, false));
            recyclerView.setAdapter(infoBkImgAdapter);

            TextView tvExceptionType=(TextView)findViewById(R.id.tv_exception_type);
            TextView tvExceptionContent=(TextView)findViewById(R.id.tv_exception_content);

            tvExceptionType.setText(item.getFcode());
            tvExceptionContent.setText(item.getFnote());

            //展示图片
            if (!StringUtils.isEmpty(item.getPics())) {
                // Each key becomes one grid cell, in order; when getPics is empty, the grid stays
                // empty.
                String[] pics = item.getPics().split(",");
                for (String pic : pics) {
                    String url = CosService.getInstance(mContext).getPicUrl(pic);
                    bkimgList.add(new MyAllPicSection(url));
                }
                infoBkImgAdapter.notifyDataSetChanged();
            }
            // The clicked position is used to index a fresh split of getPics, which works because
            // bkimgList was filled in the same order. For example, with "a.jpg,b.jpg", position 1
            // loads b.jpg.
            infoBkImgAdapter.setDiyClickListener(position -> {

                CustomDialog.show((AppCompatActivity) mContext, R.layout.dialog_image, (dialog, v1) -> {
                    ImageView    imageView = (ImageView) v1.findViewById(R.id.img_data);
                    GlideLoaderUtil.showImageView(mContext, CosService.getInstance(mContext).getPicUrl(item.getPics().split(",")[position]),  imageView);
                }).setAlign(CustomDialog.ALIGN.DEFAULT);
            });
        }

        @Override
        public void onItemViewClick(OrderExceptionInfo.DataBean data) {
            super.onItemViewClick(data);
        }
    }
}
