/*
 * Callbacks for a bank-card screen, with one success and one fail method per request. The requests
 * are the card list, card BIN lookup, card scanning, unbinding, confirming a binding, requesting a
 * code and card details. Scanning, unbinding, binding and code results arrive as plain Strings;
 * only the list, BIN and details results carry beans.
 */
package com.bt.smart.truck_broker.moudle.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBankCardBinBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineMyBankCardBean;

import java.util.List;

public interface MineMyBankCardView extends IBaseView {
    void getMineMyBankCardSuccess(List<MineMyBankCardBean> response);
    void getMineMyBankCardFail(String msg);

    void getBankCardBinSuccess(MineBankCardBinBean response);
    void getBankCardBinFail(String msg);

    void getBankCardScanningSuccess(String response);
    void getBankCardScanningFail(String msg);

    void getUnbundlingBankCardSuccess(String response);
    void getUnbundlingBankCardFail(String msg);

    void getSureBindBankCardSuccess(String response);
    void getSureBindBankCardFail(String msg);

    void getBankCardCodeSuccess(String response);
    void getBankCardCodeFail(String msg);

    void getBankCardDetailsSuccess(MineBankCardDetailsBean response);
    void getBankCardDetailsFail(String msg);
}
