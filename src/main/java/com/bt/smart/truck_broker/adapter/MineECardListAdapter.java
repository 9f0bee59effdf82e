/*
 * Binds electronic business cards in a RecyclerView. Each card shows name, mobile, signature and
 * note texts, an avatar whose URL comes from the CosService, a 100×100 QR code built from the card
 * id, and two four-column grids of labels split out of the comma-separated goods types and routes.
 * The edit button opens MineECardAddActivity with the whole bean. Tapping the QR code opens a
 * dialog with a 200×200 QR for the same id. Items come from the RecyclerAdapter base class, which
 * calls setData on each holder.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.userAct.MineECardAddActivity;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.MineECardBean;
import com.bt.smart.truck_broker.messageInfo.TypeInfo;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.ZxingUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class MineECardListAdapter extends RecyclerAdapter<MineECardBean> {
    private Context mContext;
    /**
     * Only used to turn each card's stored head-picture key into a loadable URL.
     */
    private  CosService cosService;
    public MineECardListAdapter(Context context, CosService cosService) {
        super(context);
        mContext=context;
        this.cosService=cosService;
    }

    @Override
    public BaseViewHolder<MineECardBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new MineECardViewHolder(parent,mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<MineECardBean> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    class MineECardViewHolder extends BaseViewHolder<MineECardBean> {
        RecyclerView recyLabelGoods,recyLabelCity;
        /**
         * These lists belong to the holder and are kept across binds; loadAdapterData clears and
         * refills them for each new card.
         */
        private List<TypeInfo.DataBean> labelData=new ArrayList<>();
        private List<TypeInfo.DataBean> cityData=new ArrayList<>();
        private Context mContext;
        RecyLabelAdapter labelGoodsAdapter,labelCityAdapter;
        MineECardViewHolder(ViewGroup parent, Context context) {
            super(parent, R.layout.adapter_e_card);
            this.mContext=context;
        }

        @Override
        public void setData(MineECardBean item) {
            super.setData(item);
            recyLabelGoods=findViewById(R.id.recy_label_goods);
            recyLabelCity=findViewById(R.id.recy_label_city);
            // On every bind, new layout managers and label adapters are created and wrapped around
            // the holder's lists. This must happen before loadAdapterData, which calls
            // notifyDataSetChanged on these adapters.
            recyLabelGoods.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyLabelCity.setLayoutManager(new GridLayoutManager(mContext, 4));
            labelGoodsAdapter = new RecyLabelAdapter(mContext, labelData, false);
            recyLabelGoods.setAdapter(labelGoodsAdapter);
            labelCityAdapter = new RecyLabelAdapter(mContext, cityData, false);
            recyLabelCity.setAdapter(labelCityAdapter);
            loadAdapterData(item);
            setText(R.id.tv_name,item.getFname());
            setText(R.id.tv_mobile,item.getFmobile());
            setText(R.id.tv_sign,item.getIdiograph());
            setText(R.id.tv_note,item.getFnote());
            ImageView  imgQrCode = (ImageView) findViewById(R.id.img_qr);
            // The QR bitmap is made again, and the launcher icon decoded again, on every bind. The
            // 100×100 size here differs from the 200×200 used in the enlarged dialog.
            imgQrCode.setImageBitmap(ZxingUtils.createQRImage(item.getId(), 100, 100,
                    BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher)));

            ImageView    imageView = (ImageView) findViewById(R.id.img_head);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The same default-head resource is passed as both image arguments, for when the URL
            // is missing or fails.
            GlideLoaderUtil.showImgWithIcon(mContext, cosService.getUrl(item.getFheadpic()), R.mipmap.ic_default_head,R.mipmap.ic_default_head, imageView);
            findViewById(R.id.tv_edit).setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                Intent intent=new Intent(mContext, MineECardAddActivity.class);
                // The whole bean is handed to the edit screen, not just its id.
                intent.putExtra("data",item);
                ActivityUtils.startActivity(intent);
                }
            });
            findViewById(R.id.img_qr).setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    // The dialog needs an AppCompatActivity, so the context passed to the adapter
                    // must be one.
                    CustomDialog.show((AppCompatActivity) mContext, R.layout.dialog_image, (dialog, v1) -> {
                        ImageView    imageView1 = (ImageView) v1.findViewById(R.id.img_data);
                        imageView1.setImageBitmap(ZxingUtils.createQRImage(item.getId(), 200, 200,
                                BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher)));
                    }).setAlign(CustomDialog.ALIGN.DEFAULT);
                }
            });
        }

        private void loadAdapterData(MineECardBean item ){
            // String.split drops trailing empty parts, so "a,b," yields two labels, "a" and "b".
            // An empty string still yields one empty label, because "".split(",") returns [""].
            String goods[]=item.getGoodstype().split(",");
            String citys[]=item.getFroutes().split(",");
            labelData.clear();
            for (String a : goods) {
                TypeInfo.DataBean titleBean = new TypeInfo.DataBean();
                titleBean.setFname(a);
                labelData.add(titleBean);
            }
            labelGoodsAdapter.notifyDataSetChanged();
            cityData.clear();
            for (String a : citys) {
                TypeInfo.DataBean titleBean = new TypeInfo.DataBean();
                titleBean.setFname(a);
                cityData.add(titleBean);
            }
            labelCityAdapter.notifyDataSetChanged();
        }

        /**
         * Finds the view by id on each call instead of caching it.
         */
        private void setText(int res, String s) {
            TextView textView = findViewById(res);
            textView.setText(s);
        }

        @Override
        public void onItemViewClick(MineECardBean data) {
            super.onItemViewClick(data);
        }
    }
}
