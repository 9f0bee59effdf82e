/*
 * Backs a ListView of the driver's saved routes: each row shows the origin and destination names,
 * the vehicle length and type, a count of orders capped at "99+", and a notification switch. Each
 * row also has three buttons: one opens the goods list for the route, one opens the route editor
 * for a result, and one deletes the route after a confirm dialog. Deleting and toggling both POST
 * to the server with the login token as a header and the route id in the body. A successful delete
 * refreshes the given OftenLineFragment if there is one and posts an EventBus event; a successful
 * toggle writes the new onoff value into the matching beans of the shared list. The Context must
 * be an AppCompatActivity, because the dialog and startActivityForResult calls cast it to one.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.TaskLineInfo;
import com.bt.smart.truck_broker.moudle.task.GoodsSourceListActivity;
import com.bt.smart.truck_broker.moudle.task.OftenLineFragment;
import com.bt.smart.truck_broker.moudle.task.ReturnLineListFragment;
import com.bt.smart.truck_broker.moudle.task.TaskLineAddActivity;
import com.bt.smart.truck_broker.utils.CommonUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.SwitchButton;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class LvLinesAdapter extends BaseAdapter{
    /**
     * The caller's own list is kept, not a copy, so the onoff values written by switchNotification
     * are also seen by anyone else holding this list.
     */
    private List<TaskLineInfo.DataBean> mList;
    private Context mContext;
    /**
     * Only one of these two fragment fields is set, depending on which constructor was used; the
     * other stays null, and deleteLines checks oftenLineFragment before calling it.
     */
    private OftenLineFragment oftenLineFragment;
    private ReturnLineListFragment returnLineListFragment;
    public LvLinesAdapter(Context context, List<TaskLineInfo.DataBean> m, OftenLineFragment oftenLineFragment){
        this.mContext=context;
        this.mList=m;
        this.oftenLineFragment=oftenLineFragment;
    }
    public LvLinesAdapter(Context context, List<TaskLineInfo.DataBean> m, ReturnLineListFragment returnLineListFragment){
        this.mContext=context;
        this.mList=m;
        this.returnLineListFragment=returnLineListFragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position.
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Standard view-holder reuse: the row layout is inflated and its views looked up only
        // once, then cached in the view's tag. A recycled row keeps its old texts and listeners,
        // so every value and listener below must be set again on each call.
        MyViewHolder holder=null;
        if (view==null){
            holder=new MyViewHolder();
            view = View.inflate(mContext, R.layout.adapter_personal_lines, null);
            holder.tv_fh= view.findViewById(R.id.tv_fh);
            holder.tv_xh= view.findViewById(R.id.tv_xh);
            holder.tv_explain= view.findViewById(R.id.tv_explain);
            holder.tvGoodsSource=view.findViewById(R.id.tv_goods_detail);
            holder.tvEdit=view.findViewById(R.id.tv_edit);
            holder.tvDelete=view.findViewById(R.id.tv_delete);
            holder.tvCount=view.findViewById(R.id.tv_count);
            holder.switchNotification=view.findViewById(R.id.switch_notification);
            view.setTag(holder);
        }else {
            holder=(MyViewHolder)view.getTag();
        }

        String origin1_name=mList.get(i).getOrigin1_name();
        String destination1_name=mList.get(i).getDestination1_name();

        if (CommonUtil.isNotEmpty(mList.get(i).getOrigin2_name())){
            origin1_name=origin1_name+"/"+mList.get(i).getOrigin2_name();
        }
        if (CommonUtil.isNotEmpty(mList.get(i).getOrigin3_name())){
            String origin3_name=origin1_name+"/"+mList.get(i).getOrigin3_name();
        }
        if (CommonUtil.isNotEmpty(mList.get(i).getDestination2_name())){
            destination1_name=destination1_name+"/"+mList.get(i).getDestination2_name();
        }
        if (CommonUtil.isNotEmpty(mList.get(i).getDestination3_name())){
            String destination3_name=destination1_name+"/"+mList.get(i).getDestination3_name();
        }

        holder.tv_fh.setText(mList.get(i).getOrginname());
        holder.tv_xh.setText(mList.get(i).getDestinationname());
        holder.tv_explain.setText(mList.get(i).getCar_long()+"  /  "+mList.get(i).getCar_type());
        // The badge never shows more than two digits: an ordercount of 150 shows "99+", while 99
        // shows "99".
        if (mList.get(i).getOrdercount()>99){
            holder.tvCount.setText("99+");
        }else {
            holder.tvCount.setText(mList.get(i).getOrdercount()+"");
        }
        //货源详情
        holder.tvGoodsSource.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Appending "" turns each name into a String for the extras; a null name becomes
                // the text "null".
                Intent intent=new Intent(mContext, GoodsSourceListActivity.class);
                intent.putExtra("where", mList.get(i));
                intent.putExtra("title_left",mList.get(i).getOrginname()+"");
                intent.putExtra("title_right",mList.get(i).getDestinationname()+"");
                mContext.startActivity(intent);
            }
        });
        //删除
        holder.tvDelete.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The click only opens the confirm dialog; the delete request is sent only from
                // the OK button's listener.
                MessageDialog.show((AppCompatActivity) mContext, "提示", "是否确定删除？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The listener uses the position i from the bind that created it; because
                        // each bind replaces the listener, a recycled row deletes its current
                        // route.
                        deleteLines(mList.get(i).getId());
                        return false;
                    }
                });
            }
        });
        //编辑
        holder.tvEdit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent=new Intent(mContext, TaskLineAddActivity.class);
                intent.putExtra("dataBean", mList.get(i));
                // The screen opens for result with request code 1012, so the result goes to the
                // hosting activity's onActivityResult, not to this adapter.
                intent.putExtra("ftype","0");
                ( (AppCompatActivity) mContext).startActivityForResult(intent, 1012);
            }
        });
        //开关
        if (mList.get(i).getOnoff().equals("1")){
            // Only an onoff value of exactly "1" shows the switch as on; any other string shows it
            // as off.
            holder.switchNotification.setChecked(true);
        }else {
            holder.switchNotification.setChecked(false);
        }
        // Toggling sends "1" for on and "0" for off. The bean changes only after the server
        // replies OK, so after a failed request the next bind resets the switch from the bean's
        // old value.
        holder.switchNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switchNotification(mList.get(i).getId(),isChecked? "1":"0");
        });
        return view;
    }


    /**
     * 删除线路
     * @param id
     */
    private void deleteLines(String id){
        // Two separate maps go to doPostWithHeader: the first holds the auth token taken from the
        // stored user info and is sent as headers, and the second holds the form fields.
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramFm = new RequestParamsFM();
        paramFm.put("id", id);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERJOURNEYCONTROLLER_DELETE, paramsFM, paramFm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(mContext, "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String rspJsonStr) {
                ProgressDialogUtil.hideDialog();
                // Any HTTP status other than 200 stops here, with a toast showing the code.
                if (code!=200){
                    ToastUtils.showToast(mContext,"网络错误"+code);
                    return;
                }
                CommenInfo commenInfo= new Gson().fromJson(rspJsonStr, CommenInfo.class);
                // When isOk is false, nothing is refreshed and no message is shown.
                if (commenInfo.isOk()){
                    if (oftenLineFragment!=null){
                        oftenLineFragment.getDriverLine();
                    }
                    // The event is posted whichever constructor was used, so EventBus subscribers
                    // hear about the deletion even when no OftenLineFragment was given.
                    EventBus.getDefault().post(new LoginEventBean((byte)122));

                }
            }
        });
    }

    /**
     * 开关状态
     * @param id
     * @param state
     */
    private void switchNotification(String id, String state){
        // Same header and body layout as deleteLines, plus the new onoff value in the body.
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramFm = new RequestParamsFM();
        paramFm.put("id", id);
        paramFm.put("onoff", state);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERJOURNEYCONTROLLER_SWITCH, paramsFM, paramFm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String rspJsonStr) {
                if (code!=200){
                    ToastUtils.showToast("网络错误"+code);
                    return;
                }
                CommenInfo commenInfo= new Gson().fromJson(rspJsonStr, CommenInfo.class);
                if (commenInfo.isOk()){
                    // Every bean whose id matches is updated, not just the first one. No
                    // notifyDataSetChanged is called, since the switch the user touched already
                    // shows the new state.
                    for (TaskLineInfo.DataBean bean : mList) {
                        if (id.equals(bean.getId())) {
                            bean.setOnoff(state);
                        }
                    }
                }
            }
        });
    }

    /**
     * Caches one row's views; it is stored as the row's tag in getView.
     */
    private class MyViewHolder{
        TextView tv_fh,tv_xh,tv_explain;
        TextView tvGoodsSource,tvCount,tvEdit,tvDelete;
        SwitchButton switchNotification;
    }
}
