/*
 * Shows the evaluations a driver has received: a summary header with a good-rate percentage, total
 * count, good, middle and bad counts, and up to three tag texts per category, above a four-tab
 * pager of evaluation lists. onCreateView inflates the layout and calls initView. initView binds
 * the views, builds the pager and then sends one POST request. That request's callback passes the
 * parsed data to initEvaluation, which fills the header. The tab pages get only their labels here,
 * so the header and the tabs do not depend on each other.
 */
package com.bt.smart.truck_broker.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.EvaluationPagerAdapter;
import com.bt.smart.truck_broker.messageInfo.EvaluationDetailInfo;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.viewmodel.MyFixedViewpager;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

//已接收
public class EvaluationReceivedFragment extends Fragment {
    private View mRootView;
    private TabLayout tablayout;
    private MyFixedViewpager myFixedViewpager;
    private EvaluationPagerAdapter evaluationPagerAdapter;
    private TextView tvBfb;
    private TextView tvNumber;
    private TextView tvGoodNum;
    private TextView tvMidNum;
    private TextView tvBadNum;
    /**
     * Three slots per tag category; initEvaluation fills them from index 0 in list order and makes
     * each filled slot visible.
     */
    private TextView[] tvGood = new TextView[3];
    private TextView[] tvServeratti = new TextView[3];
    private TextView[] tvLoaddown = new TextView[3];
    private TextView[]tvLogfee=new TextView[3];
    private String direct;
    int pageNo = 1;
    int pageSize = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.frame_evaluation_recevied, null);
        initView();
        return mRootView;
    }

    private void initView() {
        tablayout = (TabLayout) mRootView.findViewById(R.id.tablayout);
        myFixedViewpager = (MyFixedViewpager) mRootView.findViewById(R.id.view_pager);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tablayout.setTabTextColors(getResources().getColor(R.color.gray_8), getResources().getColor(R.color.colorAccent));
        tvBfb = (TextView) mRootView.findViewById(R.id.tv_bfb);
        tvNumber = (TextView) mRootView.findViewById(R.id.tv_number);
        tvGoodNum = (TextView) mRootView.findViewById(R.id.tv_goodnum);
        tvMidNum = (TextView) mRootView.findViewById(R.id.tv_midnum);
        tvBadNum = (TextView) mRootView.findViewById(R.id.tv_badnum);
        tvGood[0] = (TextView) mRootView.findViewById(R.id.tv_goodsdes1);
        tvGood[1] = (TextView) mRootView.findViewById(R.id.tv_goodsdes2);
        tvGood[2] = (TextView) mRootView.findViewById(R.id.tv_goodsdes3);
        tvServeratti[0] = (TextView) mRootView.findViewById(R.id.tv_serveratti1);
        tvServeratti[1] = (TextView) mRootView.findViewById(R.id.tv_serveratti2);
        tvServeratti[2] = (TextView) mRootView.findViewById(R.id.tv_serveratti3);
        tvLoaddown[0] = (TextView) mRootView.findViewById(R.id.tv_loaddown1);
        tvLoaddown[1] = (TextView) mRootView.findViewById(R.id.tv_loaddown2);
        tvLoaddown[2] = (TextView) mRootView.findViewById(R.id.tv_loaddown3);
        tvLogfee[0] = (TextView) mRootView.findViewById(R.id.tv_logfee1);
        tvLogfee[1] = (TextView) mRootView.findViewById(R.id.tv_logfee2);
        tvLogfee[2] = (TextView) mRootView.findViewById(R.id.tv_logfee3);

        // Four pages in tab order, all with first label "0" and a second label of empty, "0", "1"
        // or "2", matching the titles set below in the same order.
        EvaluationListFragment[] mFrames = new EvaluationListFragment[4];
        mFrames[0]= new EvaluationListFragment();
        mFrames[0].setDirectLabel("0","");
        mFrames[1]= new EvaluationListFragment();
        mFrames[1].setDirectLabel("0","0");
        mFrames[2]= new EvaluationListFragment();
        mFrames[2].setDirectLabel("0","1");
        mFrames[3]= new EvaluationListFragment();
        mFrames[3].setDirectLabel("0","2");
        // The child fragment manager is used because the pages are nested inside this fragment.
        evaluationPagerAdapter=new EvaluationPagerAdapter(getChildFragmentManager());
        evaluationPagerAdapter.setFragments(mFrames);
        myFixedViewpager.setAdapter(evaluationPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so the titles are written
        // afterwards; getTabAt(i) relies on the adapter holding these four pages.
        tablayout.setupWithViewPager(myFixedViewpager);
        String[] sorderTitle = {"全部", "好评", "中评", "差评"};
        for (int i = 0; i < sorderTitle.length; i++) {
            tablayout.getTabAt(i).setText(sorderTitle[i]);
        }

        // The request is sent after every view is bound because its callback writes straight into
        // those views.
        getReceivedEvaluation();
    }

    /**
     * Fills the header from the response data, turning numbers into text by string concatenation;
     * for example, a goodrate of 98 shows "98%" and a number of 12 shows "12条评论". carinfo goes to
     * tvGood, serveratti to tvServeratti and perfor to tvLoaddown, and only the slots that receive
     * an entry become visible.
     */
    private void initEvaluation(EvaluationDetailInfo.DataBean data) {
        tvBfb.setText(data.getGoodrate()+"%");
        tvNumber.setText(data.getNumber() + "条评论");
        tvGoodNum.setText(data.getGoodnum() + "");
        tvMidNum.setText(data.getMidnum() + "");
        tvBadNum.setText(data.getBadnum() + "");
        for (int i = 0; i < data.getCarinfo().size(); i++) {
            tvGood[i].setVisibility(View.VISIBLE);
            tvGood[i].setText(data.getCarinfo().get(i).toString());
        }
        for (int i = 0; i < data.getServeratti().size(); i++) {
            tvServeratti[i].setVisibility(View.VISIBLE);
            tvServeratti[i].setText(data.getServeratti().get(i).toString());
        }
        for (int i = 0; i < data.getPerfor().size(); i++) {
            tvLoaddown[i].setVisibility(View.VISIBLE);
            tvLoaddown[i].setText(data.getPerfor().get(i).toString());
        }

    }

    /**
     * Sends the logged-in user's token as the X-AUTH-TOKEN header and the registered driver's id
     * as the body field "id".
     */
    private void getReceivedEvaluation() {
        RequestParamsFM params = new RequestParamsFM();
        params.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM objectParams = new RequestParamsFM();
        objectParams.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.COMMENT_RECEIVED_INFO, params, objectParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // On a network failure only a toast is shown, and the header keeps its layout
                // values.
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String result) {
                // Only HTTP 200 is parsed. Any other code shows a toast containing the code. A
                // parsed body whose isOk is false is dropped without a message.
                if (code == 200) {
                    EvaluationDetailInfo mEvaluationDetailInfo = new Gson().fromJson(result, EvaluationDetailInfo.class);
                    if (mEvaluationDetailInfo.isOk() == true) {
                        initEvaluation(mEvaluationDetailInfo.getData());
                    }
                } else {
                    ToastUtils.showToast("网络错误" + code);
                }
            }
        });
    }
}
