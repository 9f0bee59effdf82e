/*
 * Shows a driver's old return lines as a list. Each row gives the origin and destination names,
 * car length and type, a capped order count and the latest time. A row can open matching goods
 * sources, republish the line through TaskLineAddActivity, or delete it after a confirm dialog.
 * Deletion sends an authenticated POST, and on success it posts an EventBus event and asks an
 * OftenLineFragment, when one is set, to reload. The notification switch is hidden here but is
 * still wired to a second POST. The context must be an AppCompatActivity, because row clicks cast
 * it to start activities for a result.
 */
package com.bt.smart.truck_broker.moudle.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.TaskLineInfo;
import com.bt.smart.truck_broker.moudle.task.GoodsSourceListActivity;
import com.bt.smart.truck_broker.moudle.task.OftenLineFragment;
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

public class ReturnLinesOldAdapter extends RecyclerAdapter<TaskLineInfo.DataBean> {

    private Context mContext;
    private List<TaskLineInfo.DataBean> mList;

    public ReturnLinesOldAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public ReturnLinesOldAdapter(Context context, List<TaskLineInfo.DataBean> datas) {
        super(context);
        mList = datas;
        mContext = context;
    }

    private OftenLineFragment oftenLineFragment;

    @Override
    public BaseViewHolder<TaskLineInfo.DataBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new TaskLineInfoViewHolder(parent, R.layout.adapter_return_lines);
    }

    /**
     * Sends the line's id, with the user's token as the X-AUTH-TOKEN header. The token is read
     * from the stored login info each time this is called.
     */
    private void deleteLines(TaskLineInfo.DataBean data) {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("id", data.getId());
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERJOURNEYCONTROLLER_RETURN_DELETE, fm, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException exception) {
                // Both callbacks hide the shared progress dialog first, so it is dismissed whether
                // the request fails or returns.
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(mContext, "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String result) {
                ProgressDialogUtil.hideDialog();
                // A non-200 status is shown in the toast and the body is not parsed. For example,
                // 500 shows the network error text followed by 500.
                if (code != 200) {
                    ToastUtils.showToast(mContext, "网络错误" + code);
                    return;
                } else {
                    Gson gson = new Gson();
                    CommenInfo result1 = gson.fromJson(result, CommenInfo.class);
                    // Only an ok response posts the event with code 122 and triggers the reload. A
                    // parsed response that is not ok leaves the list unchanged and shows nothing.
                    if (result1.isOk()) {
                        EventBus.getDefault().post(new LoginEventBean((byte) 122));
                        if (oftenLineFragment != null) {
                            oftenLineFragment.getDriverLine();
                        }

                    }
                }
            }
        });
    }

    /**
     * Sends the line id and the switch state as the string "1" or "0". Failures and non-200 codes
     * show a toast, and a successful reply changes no local state.
     */
    private void switchNotification(String id, String onoff) {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("id", id);
        params.put("onoff", onoff);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERJOURNEYCONTROLLER_RETURN_SWITCH, fm, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException exception) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String result) {
                if (code != 200) {
                    ToastUtils.showToast("网络错误" + code);
                    return;
                } else {
                    Gson gson = new Gson();
                    CommenInfo result1 = gson.fromJson(result, CommenInfo.class);
                    if (result1.isOk()) {
                    }
                }
            }
        });
    }

    /**
     * Holds one row's views, which setData looks up again on every bind.
     */
    class TaskLineInfoViewHolder extends BaseViewHolder<TaskLineInfo.DataBean> {

        LinearLayout llSwitch;
        TextView tvEdit;
        TextView tvCount;
        TextView tvLastTime;
        TextView tvLastTimeOver;
        TextView tvGoodsSource;
        TextView tvDelete;
        SwitchButton switchNotification;
        TextView tv_place_fh, tv_place_sh, tv_explain;

        public TaskLineInfoViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }


        public TaskLineInfoViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(TaskLineInfo.DataBean data) {
            super.setData(data);
            // The views are found on each bind rather than in the constructor, so every bind
            // repeats one lookup per view.
            tv_place_fh = findViewById(R.id.tv_place_fh);
            tv_place_sh = findViewById(R.id.tv_place_sh);
            tv_explain = findViewById(R.id.tv_explain);
            tvGoodsSource = findViewById(R.id.tv_goods_detail);
            tvEdit = findViewById(R.id.tv_edit);
            tvDelete = findViewById(R.id.tv_delete);
            tvCount = findViewById(R.id.tv_count);
            switchNotification = findViewById(R.id.switch_notification);
            tvLastTime = findViewById(R.id.tv_last_time);
            tvLastTimeOver = findViewById(R.id.tv_last_time_over);
            llSwitch = findViewById(R.id.ll_switch);
            String sTitleLeft = data.getOrigin1_name();
            String sTitleRight = data.getDestination1_name();
            if (CommonUtil.isNotEmpty(data.getOrigin2_name())){
                sTitleLeft = sTitleLeft+ "/"+data.getOrigin2_name();
            }
            if (CommonUtil.isNotEmpty(data.getOrigin3_name())){
                sTitleLeft = sTitleLeft+ "/"+data.getOrigin3_name();
            }

            if (CommonUtil.isNotEmpty(data.getDestination2_name())){
                sTitleRight = sTitleRight+ "/"+data.getDestination2_name();
            }
            if (CommonUtil.isNotEmpty(data.getDestination3_name())){
                sTitleRight = sTitleRight+ "/"+data.getDestination3_name();
            }

            tv_place_fh.setText(data.getOrginname() );
            tv_place_sh.setText(data.getDestinationname());
            tv_explain.setText(data.getCar_long()+"  /  "+data.getCar_type());
            // Counts above 99 are capped in the label: 150 shows "99+", while 42 shows "42".
            if(data.getOrdercount()>99){
                tvCount.setText("99+");
            }else{
                tvCount.setText(data.getOrdercount()+"");
            }
            tvLastTime.setText("最晚时间："+data.getLast_time());
            // Every row here is shown as an old line. The edit action reads as republish, the
            // over-time label is visible and the switch row is hidden.
            tvEdit.setText("重新发布");
            tvLastTimeOver.setVisibility(View.VISIBLE);
            llSwitch.setVisibility(View.GONE);
            // The goods-source screen gets the origin and destination names as titles, plus the
            // whole DataBean under "where". Appending "" turns a null name into the text "null"
            // instead of failing.
            tvGoodsSource.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    Intent intent = new Intent(mContext, GoodsSourceListActivity.class);
                    intent.putExtra("title_left", data.getOrginname() + "");
                    intent.putExtra("title_right", data.getDestinationname() + "");
                    intent.putExtra("where", data);
                    ((AppCompatActivity) mContext).startActivityForResult(intent, 1001);
                }
            });

            tvDelete.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    // Deletion runs only from the dialog's OK button. deleteLines gets this bind's
                    // data.
                    MessageDialog.show((AppCompatActivity) mContext, "提示", "是否确定删除？", "确定", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    deleteLines(data);
                                    return false;
                                }
                            });
                }
            });

            // The lambda captures this bind's data, so a toggle sends the id of the line the row
            // was last bound to.
            switchNotification.setOnCheckedChangeListener((switchButton, isOn) -> {
                switchNotification(data.getId(), isOn ? "1" : "0");
            });

            tvEdit.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {//重新发布
                    // TaskLineAddActivity reads these two extras and passes ftype and the DataBean
                    // to its fragment. Request code 1011 keeps this result apart from the
                    // goods-source screen's 1001.
                    Intent intent = new Intent(mContext, TaskLineAddActivity.class);
                    intent.putExtra("ftype","3");//重新发布
                    intent.putExtra("dataBean",data);
                    ((AppCompatActivity) mContext).startActivityForResult(intent, 1011);
                }
            });
        }
    }
}
