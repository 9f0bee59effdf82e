/*
 * Shows one bound bank card and lets the user unbind it. The card's image, logo, title, number and
 * type come from intent extras. The image keys are turned into URLs by CosService and loaded with
 * Glide. The single and daily limits are fetched by card id through the presenter. Unbinding asks
 * for a password in a popup and sends it with the card id; on success the screen posts an event
 * and closes.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.moudle.mine.adapter.PassValitationPopwindow;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBankCardBinBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineMyBankCardPresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineMyBankCardView;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.viewmodel.CustomKeyBoardUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 我的银行卡
 */
public class MineBankCardDetailsActivity extends BaseActivitys<MineMyBankCardPresenter> implements MineMyBankCardView {

    ImageView ivBankCardDetailsLogo;
    TextView tvBankCardDetailsTitle;
    TextView tvBankCardDetailsNumber;
    TextView tvBankCardDetailsStatus;
    TextView tvBankCardDetailsDbXe;
    TextView tvBankCardDetailsDayXe;
    TextView tvBankCardDetailsRemove;
    RoundedImageView ivBankCardDetailsBigBackground;
    /**
     * Converts the stored image keys into loadable URLs. It is created in initView before either
     * image loads.
     */
    private CosService ossService;
    private boolean isApay = true;
    private CustomKeyBoardUtil keyBoardUtil;
    private UserLoginBiz mUserLoginBiz;
    /**
     * bankCardId keys both the details request and the unbind request. It stays null if the extras
     * are missing.
     */
    private String bankCardId;
    private String bankCardBgImg;//银行卡图片
    private String bankCardBgLogo;//银行图标
    private String bankCardBgTitle;//银行标题
    private String bankCardBgNumber;//银行卡号
    private String bankCardBgStatus;//银行卡类型

    @Override
    protected MineMyBankCardPresenter getPresenter() {
        return new MineMyBankCardPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_bank_card_details;
    }

    /**
     * Only the unbind and details callbacks do anything here. The list, bind, code, bin and
     * scanning callbacks are left empty.
     */
    @Override
    public void getMineMyBankCardSuccess(List<MineMyBankCardBean> bean) {
    }

    @Override
    public void getMineMyBankCardFail(String str) {

    }

    @Override
    public void getSureBindBankCardSuccess(String str) {

    }

    @Override
    public void getSureBindBankCardFail(String str) {

    }

    @Override
    public void getUnbundlingBankCardSuccess(String str) {
        showToast("已成功解绑");
        // The event is posted before finish, so subscribers get it while this screen closes.
        EventBus.getDefault().post(new LoginEventBean((byte) 0x77));
        finish();
    }

    @Override
    public void getUnbundlingBankCardFail(String str) {
        showToast(str);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("我的银行卡");

        ossService = new CosService(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        //获取上一个也传递过来的参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bankCardId = bundle.getString("bankCardId");//Id
            bankCardBgImg = bundle.getString("bankCardBgImg");
            bankCardBgLogo = bundle.getString("bankCardBgLogo");
            bankCardBgTitle = bundle.getString("bankCardBgTitle");
            bankCardBgStatus = bundle.getString("bankCardBgStatus");
            bankCardBgNumber = bundle.getString("bankCardBgNumber");
        }
        // The same mipmap resource is given for both fallback arguments of the background image
        // load.
        GlideLoaderUtil.showImgWithIcon(this,
                ossService.getPicUrl(bankCardBgImg),
                R.mipmap.bank_card_big_background,
                R.mipmap.bank_card_big_background,
                ivBankCardDetailsBigBackground);
        // The logo is loaded with plain Glide and no fallback image.
        Glide.with(this).load(ossService.getPicUrl(bankCardBgLogo)).into(ivBankCardDetailsLogo);
        tvBankCardDetailsTitle.setText(bankCardBgTitle);
        tvBankCardDetailsNumber.setText(bankCardBgNumber);
        tvBankCardDetailsStatus.setText(bankCardBgStatus);

        //我的银行卡明细
        initInterFace();


        //解绑按钮
        tvBankCardDetailsRemove.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The window is darkened before the popup opens, and only the dismiss listener
                // below undoes it, so the two must stay paired.
                setDarkWindow(true);
                // The popup is anchored to the remove button, and its complate callback hands back
                // the typed password.
                PassValitationPopwindow popWindow = new PassValitationPopwindow(MineBankCardDetailsActivity.this, tvBankCardDetailsRemove, new PassValitationPopwindow.clickListener() {
                    @Override
                    public void complate(String password) {
                        //验证密码
                        mPresenter.getUnbundlingBankCardDate(mUserLoginBiz.readUserInfo().getToken(),
                                bankCardId,
                                password
                        );
                    }
                });
                //设置PopWindow的背景
                popWindow.setOnDismissListener(() -> MineBankCardDetailsActivity.this.setDarkWindow(false));
            }
        });

    }

    /**
     * 我的银行卡明细
     */
    private void initInterFace() {
        // The request uses the token and the card id from the extras.
        mPresenter.getBankCardDetailsDate(mUserLoginBiz.readUserInfo().getToken(),
                bankCardId
        );
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getBankCardScanningSuccess(String str) {

    }

    @Override
    public void getBankCardScanningFail(String str) {

    }

    @Override
    public void getBankCardCodeSuccess(String str) {

    }

    @Override
    public void getBankCardBinSuccess(MineBankCardBinBean bean) {

    }

    @Override
    public void getBankCardBinFail(String str) {

    }

    @Override
    public void getBankCardDetailsSuccess(MineBankCardDetailsBean bean) {
        // Limits are shown as returned, after a "¥" sign with no formatting. For example, a single
        // limit of 5000 displays as "¥5000".
        tvBankCardDetailsDbXe.setText("¥" + bean.getSinglelimit());
        tvBankCardDetailsDayXe.setText("¥" + bean.getDailylimit());
    }

    @Override
    public void getBankCardDetailsFail(String str) {
        showToast(str);
    }

    @Override
    public void getBankCardCodeFail(String str) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so the view fields are null until
        // then.
        ButterKnife.bind(this);
    }
}
