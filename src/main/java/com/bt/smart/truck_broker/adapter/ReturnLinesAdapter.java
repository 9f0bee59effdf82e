/*
 * Shows each route record as a card with origin and destination names, vehicle length and type, an
 * order count and a latest time, and gives every card goods-source, edit and delete actions. Goods
 * source and edit start activities for a result (request codes 1001 and 1011) and pass the whole
 * record along. Delete asks for confirmation, then posts the record id with the stored login
 * token. On an ok reply it refreshes the often-line fragment when one was given and posts an
 * EventBus event with code 122. Click handlers cast the context to AppCompatActivity, so the
 * adapter must be built with an activity.
 */
package com.bt.smart.truck_broker.adapter;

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

public class ReturnLinesAdapter extends RecyclerAdapter<TaskLineInfo.DataBean> {
    /**
     * Stored by two constructors, but binding reads each record from the value the base adapter
     * passes to setData, not from this list.
     */
    private List<TaskLineInfo.DataBean> mList;
    /**
     * Used for toasts, intents and dialogs; the click handlers cast it to AppCompatActivity, so
     * any other context type fails when a row is tapped.
     */
    private Context mContext;
    private ReturnLineListFragment returnLineListFragment;

    /**
     * Null unless the OftenLineFragment constructor was used; deleteLines checks it before asking
     * that fragment to reload.
     */
    private OftenLineFragment oftenLineFragment;

    /**
     * Leaves the list and both fragments null, so a successful delete only posts the EventBus
     * event.
     */
    public ReturnLinesAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public ReturnLinesAdapter(Context context, List<TaskLineInfo.DataBean> list, OftenLineFragment oftenLine) {
        super(context);
        this.oftenLineFragment = oftenLine;
        this.mList = list;
        mContext = context;
    }

    public ReturnLinesAdapter(Context context, List<TaskLineInfo.DataBean> list, ReturnLineListFragment returnFageamentk) {
        super(context);
        this.returnLineListFragment = returnFageamentk;
        this.mList = list;
        mContext = context;
    }


    @Override
    public BaseViewHolder<TaskLineInfo.DataBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same adapter_return_lines layout; viewType is not consulted.
        return new TaskLineInfoViewHolder(parent, R.layout.adapter_return_lines);
    }

    /**
     * 删除 常跑路线/ 返 程 路 线
     */
    private void deleteLines(TaskLineInfo.DataBean data) {
        RequestParamsFM headers = new RequestParamsFM();
        // The token is read from the saved login info on each call and sent as the X-AUTH-TOKEN
        // header.
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM params = new RequestParamsFM();
        // The record id is the only body parameter the delete endpoint receives.
        params.put("id", data.getId());
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERJOURNEYCONTROLLER_RETURN_DELETE, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // The progress dialog is hidden on failure as well as on success.
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(mContext,  "网络连接错误");
            }

            @Override
            public void onSuccess(int status, String result) {
                ProgressDialogUtil.hideDialog();
                // Only HTTP 200 replies are parsed. Any other status shows its number in a toast,
                // e.g. 500 gives "网络错误500".
                if (status == 200) {
                    //成功
                    CommenInfo commenInfo = new Gson().fromJson(result, CommenInfo.class);
                    // When the reply's ok flag is false nothing is refreshed and no message is
                    // shown.
                    if (commenInfo.isOk()) {
                        if (oftenLineFragment != null)
                            oftenLineFragment.getDriverLine();
                        // The event with byte code 122 is posted on every successful delete,
                        // whichever constructor was used; subscribers decide what to reload.
                        EventBus.getDefault().post(new LoginEventBean((byte) 122));
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络错误" + status);
                }
            }
        });
    }

    /**
     * 推送开关
     */
    private void switchNotification(String ids, String onoff) {
        RequestParamsFM headers = new RequestParamsFM();
        // Uses the same token header as deleteLines; the id and onoff strings go in the body
        // exactly as the caller gives them.
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM params = new RequestParamsFM();
        params.put("id", ids);
        params.put("onoff", onoff);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERJOURNEYCONTROLLER_RETURN_SWITCH, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast( "网络连接错误");
            }

            @Override
            public void onSuccess(int status, String result) {
                if (status == 200) {
                    //成功
                    CommenInfo commenInfo = new Gson().fromJson(result, CommenInfo.class);
                    commenInfo.isOk();
                } else {
                    ToastUtils.showToast("网络错误" + status);
                }
            }
        });
    }

    /**
     * Holds the row's views; they are looked up again by id on every setData call.
     */
    class TaskLineInfoViewHolder extends BaseViewHolder<TaskLineInfo.DataBean> {
        TextView tv_place_fh, tv_place_sh, tv_explain, tvGoodsSource, tvEdit, tvDelete, tvCount;
        SwitchButton switchNotification;
        TextView tvLastTime, tvLastTimeOver;
        LinearLayout llSwitch;
        public TaskLineInfoViewHolder(ViewGroup parent, int res) {
            super(parent, res);

        }

        public TaskLineInfoViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void setData(final TaskLineInfo.DataBean data) {
            super.setData(data);
            tv_place_fh = (TextView) findViewById(R.id.tv_place_fh);
            tv_place_sh = (TextView) findViewById(R.id.tv_place_sh);
            tv_explain = (TextView) findViewById(R.id.tv_explain);
            tvGoodsSource = (TextView) findViewById(R.id.tv_goods_detail);
            tvEdit = (TextView) findViewById(R.id.tv_edit);
            tvDelete = (TextView) findViewById(R.id.tv_delete);
            tvCount = (TextView) findViewById(R.id.tv_count);
            switchNotification = (SwitchButton) findViewById(R.id.switch_notification);
            tvLastTime = (TextView) findViewById(R.id.tv_last_time);
            tvLastTimeOver = (TextView) findViewById(R.id.tv_last_time_over);
            llSwitch = (LinearLayout) findViewById(R.id.ll_switch);


            // Joins extra origin and destination names with slashes, skipping empty ones. For
            // example "A" plus "B" with an empty third name gives "A/B".
            String  strFh = data.getOrigin1_name();
            String strSh = data.getDestination1_name();
            if (CommonUtil.isNotEmpty(data.getOrigin2_name())) {
                strFh = strFh + "/" + data.getOrigin2_name();
            }
            if (CommonUtil.isNotEmpty(data.getOrigin3_name())) {
                strFh = strFh + "/" + data.getOrigin3_name();
            }
            if (CommonUtil.isNotEmpty(data.getDestination2_name())) {
                strSh = strSh + "/" + data.getDestination2_name();
            }
            if (CommonUtil.isNotEmpty(data.getDestination3_name())) {
                strSh = strSh + "/" + data.getDestination3_name();
            }

            // The visible place labels come from the record's getOrginname and getDestinationname
            // values.
            tv_place_fh.setText(data.getOrginname());
            tv_place_sh.setText(data.getDestinationname());
            tv_explain.setText(data.getCar_long() + "  /  " + data.getCar_type());

            // Counts above 99 are shown as "99+"; for example 150 shows "99+" and 42 shows "42".
            if (data.getOrdercount() > 99) {
                tvCount.setText("99+");
            } else
                tvCount.setText(data.getOrdercount() + "");
            tvLastTime.setText("最晚时间：" + data.getLast_time());
            tvEdit.setText("编辑");

            tvGoodsSource.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    // The place names become the target screen's left and right titles. The whole
                    // record goes under "where", and the result returns to the hosting activity
                    // with request code 1001.
                    Intent intent = new Intent(mContext, GoodsSourceListActivity.class);
                    intent.putExtra("title_left", data.getOrginname() + "");
                    intent.putExtra("title_right", data.getDestinationname() + "");
                    intent.putExtra("where", data);
                    ((android.support.v7.app.AppCompatActivity) mContext).startActivityForResult(intent, 1001);

                }
            });
            tvDelete.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    //删除
                    MessageDialog.show((android.support.v7.app.AppCompatActivity) mContext, "提示", "是否确定删除？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            deleteLines(data);
                            return false;
                        }
                    });

                }
            });


            // The switch is always shown on and made unclickable, so the row cannot change its
            // state.
            switchNotification.setChecked(true);

            switchNotification.setClickable(false);

            tvEdit.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    Intent intent = new Intent(mContext, TaskLineAddActivity.class);
                    // ftype "1" and the record under "dataBean" are sent to TaskLineAddActivity;
                    // its result comes back with request code 1011.
                    intent.putExtra("ftype", "1");
                    intent.putExtra("dataBean", data);
                    ((android.support.v7.app.AppCompatActivity) mContext).startActivityForResult(intent, 1011);
                }
            });

        }
    }


}
