/*
 * Callbacks for the share and invitation screen: share data, VIP and non-VIP invitation lists, the
 * VIP invitation count, referrer submission and its detail, and the signing address. Each result
 * has its own bean type, and every failure reports a message string.
 */
package com.bt.smart.truck_broker.module.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareCountVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListNovipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitDetailBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitInvitationBean;

public interface MineShareView extends IBaseView {


    void getMineShareSuc(MineShareBean bean);

    void getMineShareFail(String mess);

    void getMineShareListVipInvitationSuc(MineShareListVipInvitationBean bean);

    void getMineShareListVipInvitationFail(String mess);

    /**
     * The non-VIP list uses its own bean type, separate from the VIP list bean above, so the two
     * lists are not interchangeable.
     */
    void getMineShareListNovipInvitationSuc(MineShareListNovipInvitationBean bean);

    void getMineShareListNovipInvitationFail(String mess);

    void getMineShareCountVipInvitationSuc(MineShareCountVipInvitationBean bean);

    void getMineShareCountVipInvitationFail(String mess);

    void getMineShareReferrerSubmitInvitationSuc(MineShareReferrerSubmitInvitationBean bean);

    void getMineShareReferrerSubmitInvitationFail(String mess);

    /**
     * Referrer submission detail has a bean separate from the submission result, so the two are
     * delivered through different callbacks.
     */
    void getMineShareReferrerSubmitDetailSuc(MineShareReferrerSubmitDetailBean bean);

    void getMineShareReferrerSubmitDetailFail(String mess);

    //获取合同签署地址
    void getAgreementSuccess(SignPlatformBean bean);

    /**
     * Same signing-address callback pair as in the other mine views, carrying a SignPlatformBean
     * on success.
     */
    void getAgreementFail(String mess);
}
