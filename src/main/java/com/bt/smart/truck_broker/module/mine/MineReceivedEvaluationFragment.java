/*
 * Shows the evaluations a user has received, in one screen. initView reads the type argument,
 * builds the label list adapter and asks the presenter for data. getMineEvaluationManageSuccess
 * then fills the overall rate, the three per-kind counts, the ring chart, the label rows and the
 * total. It also rebuilds the four filtered tab pages on every successful load. Pull-to-refresh
 * repeats the same request with the same user id and type.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationManageNewBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineEvaluationManagePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineEvaluationManageView;
import com.bt.smart.truck_broker.module.task.adapter.MyFragmentPagerAdapter;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.view.AnnularChartView;
import com.bt.smart.truck_broker.widget.view.CustomViewpager;
import com.bt.smart.truck_broker.widget.view.ScrollGridView;
import com.bt.smart.truck_broker.widget.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading, success and failure callbacks arrive through the MineEvaluationManageView methods, so
 * the view fields must still be bound when the presenter answers.
 */
public class MineReceivedEvaluationFragment extends BaseFragment<MineEvaluationManagePresenter> implements MineEvaluationManageView {

    @BindView(R.id.received_refresh)
    SwipeRefreshLayout receivedRefresh;
    @BindView(R.id.tv_received_evaluation_goods_root)
    TextView tvReceivedEvaluationGoodsRoot;
    @BindView(R.id.tv_received_evaluation_hp_number)
    TextView tvReceivedEvaluationHpNumber;
    @BindView(R.id.tv_received_evaluation_zp_number)
    TextView tvReceivedEvaluationZpNumber;
    @BindView(R.id.tv_received_evaluation_cp_number)
    TextView tvReceivedEvaluationCpNumber;
    @BindView(R.id.slv_mine_evaluation_list)
    ScrollListView slvMineEvaluationList;
    @BindView(R.id.tab_evaluation)
    TabLayout tabEvaluation;
    @BindView(R.id.viewpager_evaluation)
    CustomViewpager viewpagerEvaluation;
    @BindView(R.id.annularChartView)
    AnnularChartView annularChartView;
    @BindView(R.id.tv_received_evaluation_number)
    TextView tvReceivedEvaluationNumber;
    /**
     * Set only from the "type" argument in initView, and forwarded unchanged to the presenter and
     * to every tab page.
     */
    private String type;
    private UserLoginBiz mUserLoginBiz;
    private List<Fragment> mFragments = new ArrayList<>();
    private MyFragmentPagerAdapter tabFragmentPagerAdapter;

    /**
     * The one list instance handed to the adapter; it is refilled in place rather than replaced.
     */
    private List<MineEvaluationManageNewBean.LabelsBean> listData = new ArrayList<>();
    private CommonAdapter<MineEvaluationManageNewBean.LabelsBean> adapter;

    /**
     * Use this factory: initView reads getArguments() without a null check, so a fragment built
     * with the bare constructor fails there.
     */
    public static MineReceivedEvaluationFragment newInstance(String type) {
        MineReceivedEvaluationFragment fragment = new MineReceivedEvaluationFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MineEvaluationManagePresenter getPresenter() {
        return new MineEvaluationManagePresenter(this);
    }

    @Override
    protected int getViewResId() {
        return R.layout.frag_mine_received_evaluation;
    }

    @Override
    protected void initView() {
        type = getArguments().getString("type");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());

        initEvaluationLabelList();

        receivedRefresh.setColorSchemeColors(getResources().getColor(R.color.blue_icon),
                getResources().getColor(R.color.yellow_40), getResources().getColor(R.color.red_160));
        receivedRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once, before the request is sent; it does not
                // wait for the reply.
                receivedRefresh.setRefreshing(false);
                mPresenter.getMineEvaluationManageDate(mUserLoginBiz.readUserInfo().getUserId(), type, "");
            }
        });

        /**
         *给viewpager添加页面变化监听
         *使scrollview嵌套viewpager高度为当前显示的页面的高度
         */
        viewpagerEvaluation.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the measured height of the child at the selected index, which relies on
                // every page being attached; the offscreen limit set in initTabViewpager keeps all
                // four pages loaded.
                int h = viewpagerEvaluation.getChildAt(position).getMeasuredHeight();
                //重新定义ViewPager   LinearLayout
                LinearLayout.LayoutParams binnerParams = (LinearLayout.LayoutParams) viewpagerEvaluation.getLayoutParams();
                // The cast assumes the ViewPager sits in a LinearLayout; giving it the page's
                // height lets the enclosing scroll container size to the visible page.
                binnerParams.height = h;
                viewpagerEvaluation.setLayoutParams(binnerParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs the first load; the third argument is an empty string here and in onRefresh.
        mPresenter.getMineEvaluationManageDate(mUserLoginBiz.readUserInfo().getUserId(), type, "");
    }

    //初始化评价标签List
    private void initEvaluationLabelList() {
        // Each row is one label group: its title, a header icon chosen by row position, and a grid
        // of evaluation chips.
        adapter = new CommonAdapter<MineEvaluationManageNewBean.LabelsBean>(
                getActivity(), listData, R.layout.item_received_evaluation_list) {
            @Override
            public void convert(ComViewHolder holder, MineEvaluationManageNewBean.LabelsBean date) {
                ImageView iv_tv_received_evaluation_list_type = (ImageView) holder.getView(R.id.iv_tv_received_evaluation_list_type);
                TextView tv_received_evaluation_list_title = (TextView) holder.getView(R.id.tv_received_evaluation_list_title);
                // Only rows 0 to 3 get an icon here; a fifth or later row has no case and sets
                // none.
                switch (holder.getPosition()) {
                    case 0:
                        iv_tv_received_evaluation_list_type.setImageResource(R.mipmap.evaluation_item_one);
                        break;
                    case 1:
                        iv_tv_received_evaluation_list_type.setImageResource(R.mipmap.evaluation_item_two);
                        break;
                    case 2:
                        iv_tv_received_evaluation_list_type.setImageResource(R.mipmap.evaluation_item_three);
                        break;
                    case 3:
                        iv_tv_received_evaluation_list_type.setImageResource(R.mipmap.evaluation_item_four);
                        break;
                }

                ScrollGridView sgv_received_evaluation_list = (ScrollGridView) holder.getView(R.id.sgv_received_evaluation_list);
                // A new chip adapter is built for each bind, and it receives the row position so
                // the chips use the colour that matches the row icon.
                sgv_received_evaluation_list.setAdapter(new ListEvaluationTwoAdapter(getActivity(), date.getEvals(),
                        R.layout.item_received_evaluation_list_two, holder.getPosition()));
                tv_received_evaluation_list_title.setText(date.getName());
            }
        };
        slvMineEvaluationList.setAdapter(adapter);
    }

    private class ListEvaluationTwoAdapter extends CommonAdapter<MineEvaluationManageNewBean.LabelsBean.EvalsBean> {

        /**
         * Index of the outer label row; it picks the colour for every chip in this grid, not the
         * chip's own position.
         */
        private int position;

        ListEvaluationTwoAdapter(Context context, List<MineEvaluationManageNewBean.LabelsBean.EvalsBean> mDatas, int layoutid, int position) {
            super(context, mDatas, layoutid);
            this.position = position;
        }

        @Override
        public void convert(ComViewHolder holder, MineEvaluationManageNewBean.LabelsBean.EvalsBean date) {
            TextView tv_item_received_evaluation_list_two = (TextView) holder.getView(R.id.tv_item_received_evaluation_list_two);
            // The name and count are joined with no separator, so name "Fast" with count "3" shows
            // "Fast3".
            tv_item_received_evaluation_list_two.setText(date.getName() + date.getCount());
            // Rows 0 to 3 get green, orange, blue and red text, each with its own background
            // drawable; any other row keeps the view's existing style.
            switch (position) {
                case 0:
                    tv_item_received_evaluation_list_two.setTextColor(Color.parseColor("#18C349"));
                    tv_item_received_evaluation_list_two.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_mine_evaluation_two));
                    break;
                case 1:
                    tv_item_received_evaluation_list_two.setTextColor(Color.parseColor("#FF6F00"));
                    tv_item_received_evaluation_list_two.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_mine_evaluation_two_yellow));
                    break;
                case 2:
                    tv_item_received_evaluation_list_two.setTextColor(Color.parseColor("#2E9BFF"));
                    tv_item_received_evaluation_list_two.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_mine_evaluation_two_blue));
                    break;
                case 3:
                    tv_item_received_evaluation_list_two.setTextColor(Color.parseColor("#FF586E"));
                    tv_item_received_evaluation_list_two.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_mine_evaluation_two_red));
                    break;
            }
        }
    }

    private void initTabViewpager() {
        // This method runs after every successful load, so the list is cleared first to keep
        // exactly four pages instead of adding four more each time.
        mFragments.clear();
        List<String> title = new ArrayList<>();
        title.add("全部");
        title.add("好评");
        title.add("中评");
        title.add("差评");
        //将Fragment添加到ViewPager中
        mFragments.add(MineEvaluationListFragment.newInstance(type, ""));
        mFragments.add(MineEvaluationListFragment.newInstance(type, "1"));
        mFragments.add(MineEvaluationListFragment.newInstance(type, "2"));
        mFragments.add(MineEvaluationListFragment.newInstance(type, "3"));
        //使用适配器将ViewPager与Fragment绑定在一起
        tabFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), title, mFragments);
        viewpagerEvaluation.setAdapter(tabFragmentPagerAdapter);
        //设置最大缓存数
        viewpagerEvaluation.setOffscreenPageLimit(mFragments.size());
        //设置默认页面
        viewpagerEvaluation.setCurrentItem(0);
        //设置不可滑动
        viewpagerEvaluation.setCanScroll(false);
        //将TabLayout与ViewPager进行绑定
        tabEvaluation.setupWithViewPager(viewpagerEvaluation);
    }

    @Override
    public void showLoading(String content) {
        startProgressDialog(content);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineEvaluationManageSuccess(MineEvaluationManageNewBean date) {
        tvReceivedEvaluationGoodsRoot.setText(date.getCommentRate());
        //统计评价数据
        float hp = 0, zp = 0, cp = 0;
        for (int i = 0; i < date.getEvalTypeCount().size(); i++) {
            switch (date.getEvalTypeCount().get(i).getEvalType()) {
                case "1"://好评
                    tvReceivedEvaluationHpNumber.setText(date.getEvalTypeCount().get(i).getCount());
                    // Counts arrive as strings and are parsed here, so a count that is not numeric
                    // throws NumberFormatException.
                    hp = Float.valueOf(date.getEvalTypeCount().get(i).getCount());
                    break;
                case "2"://中评
                    tvReceivedEvaluationZpNumber.setText(date.getEvalTypeCount().get(i).getCount());
                    zp = Float.valueOf(date.getEvalTypeCount().get(i).getCount());
                    break;
                case "3"://差评
                    tvReceivedEvaluationCpNumber.setText(date.getEvalTypeCount().get(i).getCount());
                    cp = Float.valueOf(date.getEvalTypeCount().get(i).getCount());
                    break;
            }
        }

        // A null or empty label list leaves the previous rows on screen instead of clearing them.
        if (date.getLabels() != null && date.getLabels().size() > 0) {
            listData.clear();
            listData.addAll(date.getLabels());
            adapter.upDataList(listData);
        }

        //tab初始化
        initTabViewpager();

        LogUtil.e("11111111aaa", hp + "");
        LogUtil.e("11111111bbb", zp + "");
        LogUtil.e("11111111ccc", cp + "");
        //添加数据
        annularChartView.setData(new float[]{hp, zp, cp});
        // The total is shown only when present; "12" becomes "12条评价", and an empty value keeps the
        // previous text.
        if (!StringUtils.isEmpty(date.getCommentCount())) {
            tvReceivedEvaluationNumber.setText(date.getCommentCount() + "条评价");
        }
    }

    @Override
    public void getMineEvaluationManageFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getMineEvaluationDetailsSuccess(MineEvaluationDetailsBean date) {

    }

    @Override
    public void getMineEvaluationDetailsFail(String msg) {

    }
}
