/*
 * Shows the driver's wallet screen: the balance, the bank-card count and fixed coupon and points
 * texts, and it sends the recharge and withdraw buttons through a bank-card picker. Each server
 * call goes through MinePresenter with the token and driver id read from UserLoginBiz, and results
 * come back through the MineView callbacks below. Recharge and withdraw share one flow: a click
 * sets RechargeOrWithdraw, requests usable cards, and getUsableBankCardSuc opens a bottom popup
 * whose confirm button reads that mode to choose the next screen. The balance text follows a
 * persisted hidden flag, and some login events reload the wallet.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MinePresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineView;
import com.bt.smart.truck_broker.moudle.order.bean.UsableBankCardBean;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.bt.smart.truck_broker.widget.web.WithdrawalExpressWebActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineMyAccountActivity extends BaseActivitys<MinePresenter> implements MineView {

    /**
     * Codes checked in onActivityResult; RESULT_MONEY_CODE is the result this screen hands back to
     * its caller when it closes after a recharge.
     */
    private int REQUEST_CHARGE_CODE = 10025;
    private int RESULT_CHARGE_CODE = 10026;
    private int RESULT_MONEY_CODE = 10016;

    @BindView(R.id.tv_my_account_number)
    TextView tvMyAccountNumber;
    @BindView(R.id.iv_my_account_hidden)
    ImageView ivMyAccountHidden;
    @BindView(R.id.tv_my_account_dj_number)
    TextView tvMyAccountDjNumber;
    @BindView(R.id.ll_my_account_cz)
    LinearLayout llMyAccountCz;
    @BindView(R.id.tv_my_account_cz)
    TextView tvMyAccountCz;
    @BindView(R.id.tv_my_account_tx)
    TextView tvMyAccountTx;
    @BindView(R.id.tv_my_account_zd)
    TextView tvMyAccountZd;

    @BindView(R.id.ll_my_account_yhk)
    LinearLayout llMyAccountYhk;
    @BindView(R.id.tv_my_account_yhk)
    TextView tvMyAccountYhk;

    @BindView(R.id.ll_my_account_coupons)
    LinearLayout llMyAccountCoupons;
    @BindView(R.id.tv_my_account_coupons)
    TextView tvMyAccountCoupons;

    @BindView(R.id.ll_my_account_integral)
    LinearLayout llMyAccountIntegral;
    @BindView(R.id.tv_my_account_interger)
    TextView tvMyAccountInterger;


    /**
     * Set in initView; handlers call readUserInfo on each use, so the token, driver id and hidden
     * flag are read fresh every time.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * The adapter and noteData back the picker popup; noteData is one list that is refilled in
     * place, and its isSelect flags hold the user's current choice.
     */
    CommonAdapter<UsableBankCardBean> noteAdapter;
    private List<UsableBankCardBean> noteData = new ArrayList<>();

    //充值或者提现
    private String RechargeOrWithdraw = "";
    /**
     * Last balance string from the wallet call, kept so un-hiding can restore it; stays "" until
     * the first wallet success.
     */
    private String money = "";

    /**
     * Turns stored bank logo keys into picture URLs for Glide in the picker rows.
     */
    private CosService ossService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reloads the wallet when a login event carries one of four status codes; any other code is
     * ignored. Runs on the main thread, so the callbacks may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event){
        if (event.getLoginStatus() == 118 ||
                event.getLoginStatus() == 121 ||
                event.getLoginStatus() == 111 ||
                event.getLoginStatus() == 119) {
            initMyAccountInterFace();
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_my_account;
    }

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is what lets onEventMainThread receive LoginEventBean posts.
        EventBus.getDefault().register(this);

        ossService = new CosService(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());

        setTitle("我的钱包");

        ivMyAccountHidden.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Flips the hidden flag: the new value is written both under "MoneyHidden" in
                // SpUtils and into the stored LoginBean, so getMyWatchWalletSuc and
                // getMineInfoSuccess see it on later loads. Un-hiding shows the cached money
                // value, which is still empty if the wallet call has not yet succeeded.
                if (mUserLoginBiz.readUserInfo().getIsMoneyHidden()) {
                    tvMyAccountNumber.setText(money);
                    LoginBean loginBean = mUserLoginBiz.readUserInfo();
                    loginBean.setMoneyHidden(false);
                    SpUtils.putBoolean(MineMyAccountActivity.this, "MoneyHidden", false);
                    mUserLoginBiz.updataSuccess(loginBean);
                } else {
                    tvMyAccountNumber.setText("****");
                    LoginBean loginBean = mUserLoginBiz.readUserInfo();
                    loginBean.setMoneyHidden(true);
                    SpUtils.putBoolean(MineMyAccountActivity.this, "MoneyHidden", true);
                    mUserLoginBiz.updataSuccess(loginBean);
                }
            }
        });

        llMyAccountCz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The mode must be set before the card request, because the popup is built only
                // when the cards arrive and reads it then.
                RechargeOrWithdraw = "Recharge";
                initUsableBankCardListInterFace();
            }
        });

        tvMyAccountTx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Withdraw does not open the picker directly; the server is asked first, and
                // getWithdrawalExpressStatusSuccess decides between a notice page and the picker.
                mPresenter.getWithdrawalExpressStatusDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId());

            }
        });

        tvMyAccountZd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineTransactionDetailsActivity.class);
            }
        });

        llMyAccountYhk.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineMyBankCardActivity.class);
            }
        });

        llMyAccountCoupons.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showToast("敬请期待...");
            }
        });

        llMyAccountIntegral.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showToast("敬请期待...");
            }
        });



        // First wallet load; the result fills the balance and card count.
        initMyAccountInterFace();

    }

    private void initMyAccountInterFace() {
        // Result arrives in getMyWatchWalletSuc or getMyWatchWalletFail.
        mPresenter.getMyWatchWalletData(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
    }

    private void initMineInfoInterFace() {
        // Result arrives in getMineInfoSuccess or getMineInfoFail.
        mPresenter.getMineInfoData(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
    }

    private void initUsableBankCardListInterFace() {
        // On success getUsableBankCardSuc opens the picker, so every recharge or withdraw click
        // leads here.
        mPresenter.getUsableBankCardDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
    }

    /**
     * A new popup and adapter are built on each call; the confirm handler reads RechargeOrWithdraw
     * when it is pressed, not when the popup is built.
     */
    private void initBankCardSelectDialog() {
        View view = View.inflate(mContext, R.layout.pop_cz_way_select, null);
        final PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(this, view);

        ScrollListView mListView = (ScrollListView) view.findViewById(R.id.sl_pop_cz_way_select_select);
        initBankCardSelectData(mListView);

        TextView item_success_back = (TextView) view.findViewById(R.id.tv_pop_cz_way_select_back);
        TextView item_success_sure = (TextView) view.findViewById(R.id.tv_pop_cz_way_select_sure);

        TextView item_pop_cz_way_select_title = (TextView) view.findViewById(R.id.tv_pop_cz_way_select_title);
        if ("Recharge".equals(RechargeOrWithdraw)) {
            item_pop_cz_way_select_title.setText("选择充值银行卡");
        } else {
            item_pop_cz_way_select_title.setText("选择提现银行卡");
        }

        LinearLayout item_success_add = (LinearLayout) view.findViewById(R.id.ll_pop_cz_way_select_add);
        item_success_add.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Opens the add-card screen while the popup stays open; this list is not refreshed
                // from here.
                startActivity(MineAddBankCardActivity.class);
            }
        });


        item_success_back.setOnClickListener(v -> popupWindow.dismiss());


        item_success_sure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Finds the selected index, or -1 for none; if several rows were flagged, the last
                // one wins.
                int SelectBankCard = -1;
                for (int i = 0; i < noteData.size(); i++) {
                    if (noteData.get(i).getIsSelect()) {
                        SelectBankCard = i;
                    }
                }
                if (SelectBankCard == -1) {
                    showToast("请选择银行卡");
                    return;
                }
                //充值
                if ("Recharge".equals(RechargeOrWithdraw)) {
                    popupWindow.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("bankcardId", noteData.get(SelectBankCard).getId());
                    bundle.putString("type", "bankCard");
                    bundle.putString("phone", noteData.get(SelectBankCard).getFmobile());
                    bundle.putString("bankcardLogo", noteData.get(SelectBankCard).getBanklogo());

                    // The label keeps only the last four characters: a card number ending in
                    // 34567890 gives "7890", so the label reads bank name + "(7890)".
                    String cardNumber = noteData.get(SelectBankCard).getOriginalfcardno();
                    cardNumber = cardNumber.substring(noteData.get(SelectBankCard).getOriginalfcardno().length() - 4);

                    bundle.putString("bankcardName", noteData.get(SelectBankCard).getBankname() + "(" + cardNumber + ")");


                    bundle.putString("bankCardNumber", noteData.get(SelectBankCard).getId());


                    startActivity(MineRechargeActivity.class, bundle);

                } else if ("Withdraw".equals(RechargeOrWithdraw)) {
                    popupWindow.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("bankcardId", noteData.get(SelectBankCard).getId());
                    bundle.putString("type", "bankCard");
                    bundle.putString("phone", noteData.get(SelectBankCard).getFmobile());
                    bundle.putString("bankcardLogo", noteData.get(SelectBankCard).getBanklogo());

                    String cardNumber = noteData.get(SelectBankCard).getOriginalfcardno();
                    cardNumber = cardNumber.substring(noteData.get(SelectBankCard).getOriginalfcardno().length() - 4);

                    bundle.putString("bankcardName", noteData.get(SelectBankCard).getBankname() + "(" + cardNumber + ")");
                    bundle.putString("bankCardNumber", noteData.get(SelectBankCard).getId());
                    startActivity(WithdrawActivity.class, bundle);
                }

            }
        });
    }

    private void initBankCardSelectData(ScrollListView mListView) {
        // Each row shows the bank logo, the bank name with the last four card digits, and a check
        // mark that is only visible on the selected card; INVISIBLE keeps the row's layout space.
        noteAdapter = new CommonAdapter<UsableBankCardBean>(MineMyAccountActivity.this, noteData, R.layout.item_pop_order_pay_bank_card_select) {
            @Override
            public void convert(ComViewHolder holder, UsableBankCardBean usableBankCardBean) {
                ImageView iv_logo = (ImageView) holder.getView(R.id.iv_item_bank_card_select);
                TextView tv_title = (TextView) holder.getView(R.id.iv_item_bank_card_title);
                ImageView iv_select = (ImageView) holder.getView(R.id.iv_item_bank_card_select_xz);

                Glide.with(MineMyAccountActivity.this).load(ossService.getPicUrl(usableBankCardBean.getBanklogo())).into(iv_logo);

                String cardNumber = usableBankCardBean.getOriginalfcardno();
                // Same last-four cut as on confirm, e.g. "…7890" → "(7890)".
                cardNumber = cardNumber.substring(usableBankCardBean.getOriginalfcardno().length() - 4);
                tv_title.setText(usableBankCardBean.getBankname() + "(" + cardNumber + ")");

                if (usableBankCardBean.getIsSelect()) {
                    iv_select.setVisibility(View.VISIBLE);
                } else {
                    iv_select.setVisibility(View.INVISIBLE);
                }
            }
        };

        mListView.setAdapter(noteAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the choice single: all flags are cleared, the tapped row is set, and the
                // adapter redraws from the same list.
                for (int i = 0; i < noteData.size(); i++) {
                    noteData.get(i).setIsSelect(false);
                }
                noteData.get(position).setIsSelect(true);
                noteAdapter.upDataList(noteData);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only when both the request and result codes match does this screen pass
        // RESULT_MONEY_CODE up and close; any other result leaves it open.
        if (REQUEST_CHARGE_CODE == requestCode && RESULT_CHARGE_CODE == resultCode) {
            setResult(RESULT_MONEY_CODE);
            finish();

        }

    }


    @Override
    public void getSignPlatformSuccess(SignPlatformBean signPlatformBean) {

    }

    @Override
    public void getSignPlatformFail(String error) {

    }

    @Override
    public void getMineSuccess(LoginBean loginBean) {

    }

    @Override
    public void getMineFail(String error) {
        showToast(error);
    }

    @Override
    public void getMineInfoSuccess(MineBean mineBean) {
        // Each field changes only when its value is non-empty, and "0" shows the "none" text
        // instead of a count. When the balance is hidden it is left untouched here, not
        // overwritten with "****".
        if (mineBean != null) {
            if (!StringUtils.isEmpty(mineBean.getFaccount())) {
                if(!mUserLoginBiz.readUserInfo().getIsMoneyHidden()){
                    tvMyAccountNumber.setText(mineBean.getFaccount());
                }
            }

            if (!StringUtils.isEmpty(mineBean.getFcardno())) {
                if (!"0".equals(mineBean.getFcardno())) {
                    tvMyAccountYhk.setText("共有" + mineBean.getFcardno() + "张银行卡");
                } else {
                    tvMyAccountYhk.setText("暂无绑定银行卡");
                }
            }

            if (!StringUtils.isEmpty(mineBean.getCoupon())) {
                if (!"0".equals(mineBean.getCoupon())) {
                    tvMyAccountCoupons.setText("共有" + mineBean.getCoupon() + "张优惠券");
                } else {
                    tvMyAccountCoupons.setText("暂无优惠券");
                }
            }

            if (!StringUtils.isEmpty(mineBean.getIntegral())) {
                if (!"0".equals(mineBean.getIntegral())) {
                    tvMyAccountInterger.setText("共有" + mineBean.getIntegral() + "积分");
                } else {
                    tvMyAccountInterger.setText("暂无积分");
                }
            }
        }
    }

    @Override
    public void getMineInfoFail(String error) {
        showToast(error);
    }

    @Override
    public void getUsableBankCardSuc(List<UsableBankCardBean> data) {
        // A null or empty reply keeps the previous cards in noteData; the picker still opens, and
        // with no cards, confirm just asks for a selection.
        if (data != null && data.size() > 0) {
            noteData.clear();
            noteData.addAll(data);
        }
        initBankCardSelectDialog();
    }

    @Override
    public void getUsableBankCardFail(String error) {
        showToast(error);
    }

    @Override
    public void getWithdrawalExpressStatusSuccess(String url) {
        // An empty URL means the withdraw flow goes on to the card picker; a non-empty URL opens
        // it in a web page titled with the withdrawal notice, and the picker is not shown.
        if (StringUtils.isEmpty(url)) {
            RechargeOrWithdraw = "Withdraw";
            initUsableBankCardListInterFace();
        }else {
            startActivity(new Intent(mContext, WithdrawalExpressWebActivity.class).putExtra("title","提现须知").putExtra("url",url));
        }
    }

    @Override
    public void getWithdrawalExpressStatusFail(String error) {
        showToast(error);
    }


    @Override
    public void getMyWatchWalletSuc(MyWatchWalletBean data) {
        if (data != null) {
            if (!StringUtils.isEmpty(data.getAmount())) {
                // The amount is cached even while hidden, so the toggle can reveal it later
                // without a new request.
                money = data.getAmount();
                if(!mUserLoginBiz.readUserInfo().getIsMoneyHidden()){
                    tvMyAccountNumber.setText(data.getAmount());
                }else{
                    tvMyAccountNumber.setText("****");
                }
            }
            if (!StringUtils.isEmpty(data.getBankcardCount())) {
                if (!"0".equals(data.getBankcardCount())) {
                    tvMyAccountYhk.setText("共有" + data.getBankcardCount() + "张银行卡");
                } else {
                    tvMyAccountYhk.setText("暂无绑定银行卡");
                }
            }
            // Coupons and points are always reset to their "none" texts on each wallet load,
            // whatever the server returns.
            tvMyAccountCoupons.setText("暂无优惠券");
            tvMyAccountInterger.setText("暂无积分");

        }
    }

    @Override
    public void getMyWatchWalletFail(String error) {
        showToast(error);
    }

    /**
     * The presenter's loading hooks map onto the base activity's progress dialog.
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


}
