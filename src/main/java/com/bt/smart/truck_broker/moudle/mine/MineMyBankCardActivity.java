/*
 * Shows the signed-in user's bank cards in a pull-to-refresh list and opens the add-card and
 * card-detail screens from it. On start it registers for login events, builds the list adapter
 * over the shared listData list, sets up refresh and asks the presenter for cards using the stored
 * token and driver id. Results arrive through getMineMyBankCardSuccess, which refills listData in
 * place so the rows and the tap handler stay in step. A second path, BankCard, fetches cards
 * directly over HTTP, swaps in a BCardAdapter, and deletes a card on long press through delCard.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.userAct.BankCardActivity;
import com.bt.smart.truck_broker.adapter.BCardAdapter;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.BCardInfo;
import com.bt.smart.truck_broker.messageInfo.UpPicInfo;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBankCardBinBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineMyBankCardPresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineMyBankCardView;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.MyAlertDialog;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineMyBankCardActivity extends BaseActivitys<MineMyBankCardPresenter> implements MineMyBankCardView {


    @BindView(R.id.lv_bank_card)
    ScrollListView lvBankCard;

    @BindView(R.id.bankCardRefresh)
    SmartRefreshLayout bankCardRefresh;

    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;

    //数据
    private List<MineMyBankCardBean> listData = new ArrayList<>();
    /**
     * Built in initListView over listData and null until then, so getMineMyBankCardSuccess depends
     * on initView having run first.
     */
    private CommonAdapter<MineMyBankCardBean> adapter = null;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Builds image URLs from each card's startcolor and banklogo values; it is created in initView
     * before the list can draw any row.
     */
    private CosService ossService;

    // 在eventbus接收类中使用注解@Subscribe，并定义处理事件的函数：
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        //根据登录状态刷新数据
        if (event.getLoginStatus() == 111 || event.getLoginStatus() == 119) {
            // Only these two login status values trigger a reload; the token and driver id are
            // read again from storage each time, so a new login is picked up.
            initInterFace(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated MineMyBankCardActivity_ViewBinding,
        // which looks the views up in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_bcard;
    }

    @Override
    protected MineMyBankCardPresenter getPresenter() {
        return new MineMyBankCardPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering here lets onEventMainThread reload the list after login events;
        // ThreadMode.MAIN runs it on the UI thread, so it may touch views.
        EventBus.getDefault().register(this);//注册
        ossService = new CosService(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("我的银行卡");
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("添加银行卡");
        tvTitlebarRight.setTextSize(14f);
        tvTitlebarRight.setTextColor(Color.parseColor("#FF18C349"));
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(new Intent(MineMyBankCardActivity.this, MineAddBankCardActivity.class));
            }
        });
        //初始化列表
        initListView();
        //刷新加载设置
        setRefreshAndLoadMore();

        // Initial load; precondition: readUserInfo must return a user with a registered driver,
        // otherwise getRegisterDriver().getId() throws a NullPointerException.
        initInterFace(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
    }


    /**
     * 刷新加载设置
     */
    private void setRefreshAndLoadMore() {
        //关闭加载更多
        bankCardRefresh.setEnableLoadMore(false);
        //支持加载与刷新监听
        bankCardRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The pull indicator is closed at once, before the request is sent, so it does not
                // wait for the reply.
                bankCardRefresh.finishRefresh();
                initInterFace(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more is switched off above, so this runs only if it is enabled again, and
                // then it reloads the whole list rather than a next page.
                bankCardRefresh.finishLoadMore();
                initInterFace(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
            }

        });
    }


    /**
     * 初始化列表
     */
    private void initListView() {
        // Rows are drawn from listData, the same list object the tap handler below indexes, so a
        // tapped position maps to the card shown in that row.
        adapter = new CommonAdapter<MineMyBankCardBean>(MineMyBankCardActivity.this, listData, R.layout.item_bank_card) {
            @Override
            public void convert(ComViewHolder holder, MineMyBankCardBean item) {
                ImageView ivBackground = holder.getView(R.id.iv_item_bank_card_big_background);
                ImageView ivLogo = holder.getView(R.id.iv_item_bank_card_logo);
                TextView tvTitle = holder.getView(R.id.tv_item_bank_card_title);
                TextView tvStatus = holder.getView(R.id.tv_item_bank_card_status);
                TextView tvNumber = holder.getView(R.id.tv_item_bank_card_number);
                LogUtil.e("11111111", ossService.getPicUrl(item.getStartcolor() + "1"));
                // The background loader gets the bundled bank_card_big_background image for both
                // of its image-resource arguments; the logo is loaded with no such fallback.
                GlideLoaderUtil.showImgWithIcon(MineMyBankCardActivity.this, ossService.getPicUrl(item.getStartcolor()), R.mipmap.bank_card_big_background, R.mipmap.bank_card_big_background, ivBackground);
                Glide.with(MineMyBankCardActivity.this).load(ossService.getPicUrl(item.getBanklogo())).into(ivLogo);
                tvTitle.setText(item.getBankname());
                tvNumber.setText(item.getFcardno());
                tvStatus.setText(item.getCardtypelabel());
            }
        };
        lvBankCard.setAdapter(adapter);
        lvBankCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Each value is turned into a string with + "", so a null field arrives as the
                // text "null"; for example a card with no logo sends bankCardBgLogo = "null".
                bundle.putString("bankCardId", listData.get(position).getId() + "");
                bundle.putString("bankCardBgImg", listData.get(position).getStartcolor() + "");
                bundle.putString("bankCardBgLogo", listData.get(position).getBanklogo() + "");
                bundle.putString("bankCardBgTitle", listData.get(position).getBankname() + "");
                bundle.putString("bankCardBgStatus", listData.get(position).getCardtypelabel() + "");
                bundle.putString("bankCardBgNumber", listData.get(position).getFcardno() + "");
                startActivity(MineBankCardDetailsActivity.class, bundle);
            }
        });
    }


    //获取接口数据
    private void initInterFace(String token, String mId) {
        // mPresenter is the instance from getPresenter; the list changes only when a result
        // reaches getMineMyBankCardSuccess.
        mPresenter.getMineMyBankCardDate(token, mId);
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineMyBankCardSuccess(List<MineMyBankCardBean> listData) {
        // The parameter shadows the field, hence this.; the field list is refilled in place
        // because the adapter and the tap handler both hold that same list object.
        this.listData.clear();
        this.listData.addAll(listData);
        adapter.upDataList(this.listData);
    }

    @Override
    public void getMineMyBankCardFail(String msg) {
        showToast(msg);
    }

    /**
     * The scanning, details, BIN, code, unbind and bind callbacks of the shared view interface are
     * left empty; this screen only reacts to list results.
     */
    @Override
    public void getBankCardScanningSuccess(String message) {

    }

    @Override
    public void getBankCardScanningFail(String msg) {

    }

    @Override
    public void getBankCardDetailsSuccess(MineBankCardDetailsBean bankCardDetailsBean) {

    }

    @Override
    public void getBankCardDetailsFail(String msg) {

    }

    @Override
    public void getBankCardBinSuccess(MineBankCardBinBean bankCardBinBean) {

    }

    @Override
    public void getBankCardBinFail(String msg) {

    }

    @Override
    public void getBankCardCodeSuccess(String message) {

    }

    @Override
    public void getBankCardCodeFail(String msg) {

    }

    @Override
    public void getUnbundlingBankCardSuccess(String message) {

    }

    @Override
    public void getUnbundlingBankCardFail(String msg) {

    }

    @Override
    public void getSureBindBankCardSuccess(String message) {

    }

    @Override
    public void getSureBindBankCardFail(String msg) {

    }

    //获取银行卡列表，长按条目可删除
    private void BankCard(String FId) {
        // Requests the cards for FId with the token in the X-AUTH-TOKEN header; on success the
        // list adapter is replaced by a BCardAdapter over the response data.
        RequestParamsFM selectheaders = new RequestParamsFM();
        selectheaders.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM selectparams = new RequestParamsFM();
        selectparams.put("fid", FId);
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.BANKCARD, selectheaders, selectparams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(MineMyBankCardActivity.this, "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String result) {
                // Replies other than 200 stop here with the status in a toast, for example
                // "网络错误500" for a server error.
                if (code != 200) {
                    ToastUtils.showToast(MineMyBankCardActivity.this, "网络错误" + code);
                    return;
                }
                Gson gson = new Gson();
                final BCardInfo info = gson.fromJson(result, BCardInfo.class);
                // isOk false is treated as having no cards: confirming opens BankCardActivity and
                // closes the dialog, cancelling finishes this activity.
                if (!info.isOk()) {
                    MyAlertDialog alert = new MyAlertDialog(MineMyBankCardActivity.this, 7);
                    alert.setContentText("您还未提交任何银行卡，现在绑定？").setConfirmText("好的").setCancelText("算了").showCancelButton(true).setConfirmClickListener(new MyAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(MyAlertDialog myAlertDialog) {
                            startActivity(new Intent(MineMyBankCardActivity.this, BankCardActivity.class));
                            myAlertDialog.dismiss();
                        }
                    }).setCancelClickListener(new MyAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(MyAlertDialog myAlertDialog) {
                            finish();
                        }
                    }).show();
                    return;
                }
                // This local adapter shadows the field; info.getData() is both its data and the
                // list the long-press handler removes from.
                final BCardAdapter adapter = new BCardAdapter(MineMyBankCardActivity.this, info.getData());
                lvBankCard.setAdapter(adapter);
                lvBankCard.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                        // A one-entry list in a plain AlertDialog serves as the menu; returning
                        // true consumes the long press so no normal item click follows it.
                        ListView listView = new ListView(MineMyBankCardActivity.this);
                        List<String> list = new ArrayList<>();
                        list.add("删除");
                        listView.setAdapter(new ArrayAdapter<String>(MineMyBankCardActivity.this, android.R.layout.simple_list_item_1, list));
                        final android.app.AlertDialog show = new android.app.AlertDialog.Builder(MineMyBankCardActivity.this).setView(listView).show();
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                                // position is the long-pressed row captured when the menu opened,
                                // not which, which is always 0 here; the row is removed locally at
                                // once without waiting for delCard's reply.
                                delCard(info.getData().get(position).getId());
                                info.getData().remove(position);
                                show.dismiss();
                                adapter.notifyDataSetChanged();
                            }
                        });
                        return true;
                    }
                });
            }
        });
    }

    //删除银行卡
    private void delCard(String id) {
        // Sends the card id to the delete endpoint with the same token header; only code 200 with
        // isOk true shows the success toast, while code 200 with isOk false shows nothing.
        RequestParamsFM selectheaders = new RequestParamsFM();
        selectheaders.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM selectparams = new RequestParamsFM();
        selectparams.put("id", id);
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.BCDEL, selectheaders, selectparams, new HttpOkhUtils.HttpCallBack() {


            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(MineMyBankCardActivity.this, "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String result) {
                if (code != 200) {
                    ToastUtils.showToast(MineMyBankCardActivity.this, "网络错误" + code);
                    return;
                }
                Gson gson = new Gson();
                final UpPicInfo info = gson.fromJson(result, UpPicInfo.class);
                if (info.isOk()) {
                    ToastUtils.showToast(MineMyBankCardActivity.this, "删除成功");
                }
            }
        });
    }

}
