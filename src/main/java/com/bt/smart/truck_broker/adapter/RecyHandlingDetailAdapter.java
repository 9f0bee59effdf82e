/*
 * Shows an order's loading points and unloading points, mixed in one list and sharing one row
 * layout. Unloading rows rewrite the captions and the status colour, and loading rows hide the
 * confirm text. So every bind first calls restoreLayoutDefaults, which puts back what the layout
 * had when that view was first bound, and only then applies its own changes. Both kinds show the
 * planned time, the address and the actual time or "待定". Their navigation text sends the point's
 * latitude and longitude to an optional listener.
 */
package com.bt.smart.truck_broker.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecyHandlingDetailAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private Activity mContext;
    private OnLongClickListener longClickListener;
    private View.OnClickListener onClickListener;
    private OnNavigationClickListening onNavigationListening;

    public RecyHandlingDetailAdapter(int layoutResId, Activity context, List<Object> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are told apart by class. An item of any other type sets nothing, and the recycled
        // view keeps what it showed before.
        if (item instanceof OrderInfoBean.OrderFhcontactlistBean) {
            // The restore must run before any per-kind change. On a view's first bind it is what
            // captures the untouched defaults.
            restoreLayoutDefaults(helper);
            OrderInfoBean.OrderFhcontactlistBean fh = (OrderInfoBean.OrderFhcontactlistBean) item;
            helper.setText(R.id.tv_subTime, MyTextUtils.getNoSpaceTime(fh.getZhtime()));
            helper.setText(R.id.tv_addr, fh.getFaddress());
            // An actual loading time counts only when it is neither null nor empty. If set, the
            // time is shown, the confirm block turns green and reads "已装货"; otherwise "待定" and
            // "装货确认" are shown.
            if (!(fh.getFldtime() == null || "".equals(fh.getFldtime()))) {
                helper.setText(R.id.tv_realTime, fh.getFldtime());
                helper.setText(R.id.tv_status, "去导航");
                helper.getView(R.id.ll_sure).setBackgroundColor(Color.parseColor("#3CB371"));
                helper.setText(R.id.tv_sure, "已装货");
            } else {
                helper.setText(R.id.tv_realTime, "待定");
                helper.setText(R.id.tv_status, "去导航");
                helper.setText(R.id.tv_sure, "装货确认");
            }
            // Loading rows always hide the confirm text. Unloading rows rely on the restored
            // visibility instead, which is why the visibility is captured in
            // restoreLayoutDefaults.
            helper.getView(R.id.tv_sure).setVisibility(View.GONE);

            helper.getView(R.id.tv_status).setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    if (onNavigationListening != null) {
                        // Latitude and longitude are passed on as the strings the item holds,
                        // without parsing.
                        onNavigationListening.onNavigationClick(view, fh.getLat(), fh.getLng());
                    }
                }
            });

        } else if (item instanceof OrderInfoBean.OrderShcontactlistBean) {
            restoreLayoutDefaults(helper);
            // These three captions stay changed on the recycled view; the next loading bind gets
            // its own captions back through restoreLayoutDefaults.
            helper.setText(R.id.tv_subLable, "订单卸货时间");
            helper.setText(R.id.tv_addrLable, "卸货地址");
            helper.setText(R.id.tv_realLable, "实际卸货时间");
            OrderInfoBean.OrderShcontactlistBean sh = (OrderInfoBean.OrderShcontactlistBean) item;
            helper.setText(R.id.tv_subTime, MyTextUtils.getNoSpaceTime(sh.getXhtime()));
            helper.setText(R.id.tv_addr, sh.getFaddress());

            // The orange status background is set only for unloading rows; a loading row gets the
            // layout's own background back from the restore.
            helper.getView(R.id.tv_status).setBackgroundColor(mContext.getResources().getColor(R.color.orange));

            // Same rule as for loading: a non-empty actual time turns the block green with "已卸货",
            // and otherwise "待定" and "卸货确认" are shown.
            if (!(sh.getFldtime() == null || "".equals(sh.getFldtime()))) {
                helper.setText(R.id.tv_realTime, sh.getFldtime());
                helper.setText(R.id.tv_status, "去导航");
                helper.getView(R.id.ll_sure).setBackgroundColor(Color.parseColor("#3CB371"));
                helper.setText(R.id.tv_sure, "已卸货");
            } else {
                helper.setText(R.id.tv_realTime, "待定");
                helper.setText(R.id.tv_status, "去导航");
                helper.setText(R.id.tv_sure, "卸货确认");
            }
            helper.getView(R.id.tv_status).setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    if (onNavigationListening != null) {
                        onNavigationListening.onNavigationClick(view, sh.getLat(), sh.getLng());
                    }
                }
            });
        }

    }

    /**
     * Stores the layout's own captions, backgrounds and confirm visibility on the first bind
     * and puts them back on later binds.
     */
    private void restoreLayoutDefaults(BaseViewHolder helper) {
        // Each caption is stored in a tag keyed by its own view id, so the stored values cannot
        // clash with other tags on the same view.
        int[] labelIds = {R.id.tv_subLable, R.id.tv_addrLable, R.id.tv_realLable};
        for (int id : labelIds) {
            TextView label = helper.getView(id);
            Object saved = label.getTag(id);
            if (saved == null) {
                label.setTag(id, label.getText());
            } else {
                label.setText((CharSequence) saved);
            }
        }
        // A background is stored as a ConstantState, so each restore builds a fresh Drawable with
        // newDrawable instead of sharing one instance.
        int[] backgroundIds = {R.id.tv_status, R.id.ll_sure};
        for (int id : backgroundIds) {
            View view = helper.getView(id);
            Object saved = view.getTag(id);
            if (saved == null) {
                Drawable background = view.getBackground();
                Drawable.ConstantState state = background == null ? null : background.getConstantState();
                // When there is no background, or it has no constant state, Boolean.FALSE is
                // stored. The tag is then non-null and is not captured again, and later restores
                // set the background to null.
                view.setTag(id, state == null ? Boolean.FALSE : state);
            } else {
                view.setBackground(saved instanceof Drawable.ConstantState
                        ? ((Drawable.ConstantState) saved).newDrawable(mContext.getResources()) : null);
            }
        }
        View sure = helper.getView(R.id.tv_sure);
        Object visibility = sure.getTag(R.id.tv_sure);
        if (visibility == null) {
            // The visibility is stored as a boxed Integer and cast back when it is restored.
            sure.setTag(R.id.tv_sure, sure.getVisibility());
        } else {
            sure.setVisibility((Integer) visibility);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setDiyClickListener(OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * With no navigation listener set, taps on the navigation text do nothing.
     */
    public void setNavigationListening(OnNavigationClickListening navigationListening) {
        this.onNavigationListening = navigationListening;
    }


    public interface OnLongClickListener {
        void onSlefClick(int position);
    }

    public interface OnNavigationClickListening {
        void onNavigationClick(View view, String lat, String lng);
    }


}
