/*
 * Binds contact records to list rows and wires each row's actions. Tapping the phone area dials
 * the number directly, the edit button opens ContactAddActivity for a result, the delete button
 * opens a confirmation dialog, and a long press reports the row position to the registered
 * listener. When not in choice mode, confirming a delete sends a GET to the contact controller's
 * /del/{id} path with the user's token as the X-AUTH-TOKEN header. On a 200 reply whose body
 * parses as ok, the contact is dropped from the adapter's data and the list is redrawn.
 * setNeedReBack switches choice mode, which changes the dialog text and the confirm branch.
 */
package com.bt.smart.truck_broker.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.ContactBean;
import com.bt.smart.truck_broker.moudle.mine.ContactAddActivity;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.MyAlertDialog;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

/**
 * 联系人--适配器
 */
public class ContactAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> implements View.OnClickListener {
    /**
     * Request code passed to startActivityForResult from the edit button, so the hosting
     * Activity's onActivityResult receives 1016 when the edit screen returns.
     */
    private int REQUEST_ADD_CONTACT = 1016;
    private Activity     mContext;
    /**
     * Defaults to false (delete mode); it is read both when the dialog text is built and again
     * when confirm is pressed.
     */
    private boolean      isChoice;//是否是选择模式
    private OnLongClickListener longClickListener;
    public ContactAdapter(int layoutResId, Activity context, List<ContactBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    /**
     * Runs for every bound row and sets all listeners again each time, so the closures capture the
     * item now shown rather than one from a recycled row.
     */
    @Override
    protected void convert(BaseViewHolder helper, ContactBean item) {
        //联系人信息
        helper.setText(R.id.tv_name, item.getFname());
        helper.setText(R.id.tv_phone, item.getFmobile());
        // The explicit GONE branch matters because views are recycled; without it a row could keep
        // the previous item's visible point text.
        if (item.getFpoint() != null && !"".equals(item.getFpoint())) {
            helper.getView(R.id.tv_address1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_address1, item.getFpoint());
        } else {
            helper.getView(R.id.tv_address1).setVisibility(View.GONE);
        }
        // The area names and address are concatenated with no separator between them.
        helper.setText(R.id.tv_address, item.getSareaname() + item.getFareaname() + item.getFaddress());
        //控件
        LinearLayout linearItem = helper.getView(R.id.linear_item);
        LinearLayout        llPhone    = helper.getView(R.id.ll_phone);
        TextView            tvEdit     = helper.getView(R.id.tv_edit); //编辑
        TextView            tvDelete   = helper.getView(R.id.tv_delete); //删除
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + item.getFmobile()));//直接拨打电话
                // ACTION_CALL places the call without a dialer prompt and needs the CALL_PHONE
                // runtime permission; when it is not granted the tap returns without starting
                // anything and without asking for the permission.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mContext.startActivity(intent);
            }
        });
        //编辑
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(mContext, ContactAddActivity.class);
                String type=  item.getFtype();
                intent1.putExtra("type", type);
                intent1.putExtra("contact", item);
                // The whole ContactBean goes in as an extra alongside its type string, so the edit
                // screen can prefill from it.
                mContext.startActivityForResult(intent1, REQUEST_ADD_CONTACT);
            }
        });

        //删除
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(item);
            }
        });
        //长按回调
        linearItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // getPosition is read at press time, so it reflects the row's current place after
                // earlier removals; returning false leaves the long press unconsumed.
                longClickListener.onLongClick(helper.getPosition());
                return false;
            }
        });

    }


    /**
     * 显示删除dialog
     *
     * @param contactBean
     */
    private void showDeleteDialog(ContactBean contactBean) {
        // The prefix depends on the mode, and the contact's name is appended to it.
        String msg = "您确定删除联系人：";
        if (isChoice) {
            msg = "您确定选择联系人：";
        }
        msg+=  contactBean.getFname()  ;
        MyAlertDialog sweetAlertDialog = new MyAlertDialog(mContext, 7)
                .setTitleText(msg)   
                .setConfirmText("确定")
                .setCancelText("取消")
                .showCancelButton(false)
                .setConfirmClickListener(new MyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(MyAlertDialog sweetAlertDialog) {
                        // In delete mode the dialog is dismissed right after the request is fired;
                        // the request completes asynchronously.
                        if (isChoice) {
                            Intent intent = new Intent();
                            intent.putExtra("contactBean", contactBean);
                        } else {
                            deleteContactMan(contactBean);
                            sweetAlertDialog.dismiss();

                        }

                    }
                });
        sweetAlertDialog.setCancelClickListener(new MyAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(MyAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        sweetAlertDialog.show();


    }


    //删除接口
    private void deleteContactMan(final ContactBean contactBean) {
        // The progress dialog opens before the request, and both callbacks below hide it.
        ProgressDialogUtil.startShow(mContext, "正在删除，请勿重复操作...");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.CONTACTCONTROLLER + "/del/" + contactBean.getId(), fm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");

            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                // Only a 200 status is parsed; any other code is shown in a toast with the number
                // appended.
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    CommenInfo deleteInfo = gson.fromJson(response, CommenInfo.class);
                    if (deleteInfo.isOk()) {
                        // Removes the bean by equality, then redraws every row so the remaining
                        // rows rebind with their new positions.
                        mData.remove(contactBean);
                        notifyDataSetChanged();
                    }

                } else {
                    ToastUtils.showToast("网络错误"+statusCode) ;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public interface OnLongClickListener {
        void onLongClick(int Position);

        void onSlefClick(int  position);
    }


    public void setDiyClickListener(OnLongClickListener diyClickListener) {
        this.longClickListener = diyClickListener;
    }

    /**
     * Takes effect for dialogs opened and confirmed after the call.
     */
    public void setNeedReBack(boolean isChoice) {
        this.isChoice = isChoice;

    }
}
