/*
 * Builds the home tab: four lists from fixed arrays, plus a banner and home data fetched through
 * HomePagePresenter. initView runs initViews and then initData. initViews fills the four adapters
 * from parallel arrays, requests the data and logs an analytics event. The presenter answers
 * through the HomePageView callbacks, showLoading, stopLoading, getHomePageSuccess and
 * getHomePageFail. getHomePageSuccess refills the shared bannerList, which the banner's click
 * handler and image loader both read by position. Pull-to-refresh sends the same request again,
 * and the view fields bound by HomePageFragment_ViewBinding must be set before initView runs.
 */
package com.bt.smart.truck_broker.moudle.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.moudle.home.bean.BannerListBean;
import com.bt.smart.truck_broker.moudle.home.bean.HomePageBean;
import com.bt.smart.truck_broker.moudle.home.bean.HomePageEntranceBean;
import com.bt.smart.truck_broker.moudle.home.bean.HomePageOptimizationBean;
import com.bt.smart.truck_broker.moudle.home.bean.HomeRefuelBean;
import com.bt.smart.truck_broker.moudle.home.presenter.HomePagePresenter;
import com.bt.smart.truck_broker.moudle.home.presenter.HomePageView;
import com.bt.smart.truck_broker.utils.MyAlertDialog;
import com.bt.smart.truck_broker.utils.SoundPoolUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.view.ScrollGridView;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.bt.smart.truck_broker.widget.xbanner.XBanner;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageFragment extends BaseFragment<HomePagePresenter> implements HomePageView, View.OnClickListener {


    /**
     * Package-private, like the other view fields without a modifier, so
     * HomePageFragment_ViewBinding can assign it.
     */
    SmartRefreshLayout homePageRefresh;
    /**
     * Its height is set in initViews from the screen width, and its pages come from bannerList.
     */
    XBanner syBanner;

    /**
     * Looked up by findViewById in initViews instead of through the binding class.
     */
    private TextView tv_msg;
    /**
     * Clicking this routes through onClick to toShipView.
     */
    private TextView tv_ship;
    /**
     * Gets this fragment as its click listener, but onClick takes no action for its id.
     */
    private TextView tv_contact;

    /**
     * 用户登录信息--------------------------------------------------------------------------
     */
    private UserLoginBiz mUserLoginBiz;

    /**
     * 顶部banner--------------------------------------------------------------------------
     */
    List<BannerListBean> bannerList = new ArrayList<>();


    /**
     * 顶部快速导航--------------------------------------------------------------------------
     */
    ScrollGridView gvHomepageTop;
    /**
     * 首页顶部导航
     */
    private CommonAdapter<HomePageEntranceBean> adapter;
    /**
     * 首页顶部导航图片
     */
    private int[] imgs = {R.mipmap.main_menu_1, R.mipmap.main_menu_2, R.mipmap.main_menu_3, R.mipmap.main_menu_4, R.mipmap.main_menu_5, R.mipmap.main_menu_6,
            R.mipmap.main_menu_7, R.mipmap.main_menu_8};
    /**
     * 首页顶部导航标题
     */
    private String[] titles = {"ETC", "加油", "保险", "查违章", "买车卖车", "附近服务", "危化知识", "商城"};
    /**
     * 首页顶部导航数据集合
     */
    private List<HomePageEntranceBean> listData = new ArrayList<>();


    /**
     * 平台头条--------------------------------------------------------------------------
     */
    ScrollListView lvHomeHeadlines;
    /**
     * 平台头条
     */
    private CommonAdapter<HomePageOptimizationBean> headlinesAdapter;
    /**
     * 头条图片
     */
    private int[] ttimgs = {R.mipmap.home_headlines_one, R.mipmap.home_headlines_three};
    /**
     * 头条标题
     */
    private String[] titleHeadlines = {"货车高速入口称重检测已在全国范围内全面启动实施，此举将使得高速公路上再无超载超限货车。", "货车高速入口称重检测已在全国范围内全面启动实施，此举将使得高速公路上再无超载超限货车。"};
    /**
     * 头条数据集合
     */
    private List<HomePageOptimizationBean> listHeadlines = new ArrayList<>();


    /**
     * 头条优化--------------------------------------------------------------------------
     */
    ScrollListView lvHomeOptimization;
    /**
     * 头条优化
     */
    private CommonAdapter<HomePageOptimizationBean> optimizationAdapter;
    /**
     * 头条优化标题
     */
    private String[] titleLine = {"全国记账卡", "全国储值卡"};
    /**
     * 头条优化详情
     */
    private String[] infos = {"畅行全国95折起，先用后还，秒过高速", "畅行全国95折起，免费办理，随充随用"};
    /**
     * 头条优化数据集合
     */
    private List<HomePageOptimizationBean> listLineData = new ArrayList<>();


    /**
     * 附近加油站--------------------------------------------------------------------------
     */
    ScrollListView lvHomeRefuel;
    /**
     * 附近加油站
     */
    private CommonAdapter<HomeRefuelBean> refuelAdapter;
    /**
     * 加油站标题
     */
    private String[] titleRefuel = {"中石化AAA加油站", "中石油BBB加油站"};
    /**
     * 加油站介绍
     */
    private String[] infoRefuel = {"加油享", "加油享"};
    /**
     * 加油站金额
     */
    private String[] moneyRefuel = {"￥5.66/升", "￥5.66/升"};
    /**
     * 加油站距离
     */
    private String[] distanceRefuel = {"距离 3.06KM", "距离 3.06KM"};
    /**
     * 加油站数据集合
     */
    private List<HomeRefuelBean> listRefuelData = new ArrayList<>();


    @Override
    protected HomePagePresenter getPresenter() {
        // Passes this fragment as the HomePageView, so presenter results come back to the
        // callbacks below.
        return new HomePagePresenter(this);
    }

    @Override
    protected int getViewResId() {
        return R.layout.frag_home_page;
    }

    @Override
    protected void initView() {
        // Reads the login store before anything else, because initViews uses it for the analytics
        // user id.
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        initViews();
        initData();
    }


    private void initViews() {
        // Sets the banner to a 16:9 ratio with integer math. On a 1080-pixel-wide screen, 1080 /
        // 16 = 67, and 67 * 9 = 603 pixels, slightly under the exact 607.5.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringUtils.getScreenWidth(getActivity()) / 16 * 9);
        syBanner.setLayoutParams(layoutParams);
        tv_msg = mRootView.findViewById(R.id.tv_msg);
        tv_ship = mRootView.findViewById(R.id.tv_ship);
        tv_contact = mRootView.findViewById(R.id.tv_contact);
        // Turns off load-more, so only pull-down refresh fires; onLoadMore just closes its
        // indicator.
        homePageRefresh.setEnableLoadMore(false);

        homePageRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh indicator at once instead of waiting for the response;
                // loading feedback comes from showLoading and stopLoading instead.
                homePageRefresh.finishRefresh();
                initHomePageInterFace();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                homePageRefresh.finishLoadMore();
            }

        });

        //首页快速入口
        initTopEntranceList();
        //平台头条
        initHeadlinesList();
        //头条优化
        initOptimizationList();
        //附近加油站
        initRefuelList();
        //首页信息获取
        initHomePageInterFace();
        // Sends a "HomePage" analytics event carrying the logged-in driver's id.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", mUserLoginBiz.readUserInfo().getRegisterDriver().getId());

        MobclickAgent.onEventObject(getActivity(), "HomePage", map);


    }

    /***************************首页头部业务逻辑************************************/

    //首页快速入口
    private void initTopEntranceList() {
        // Loops over titles.length and indexes imgs with the same i, so imgs needs at least as
        // many entries as titles (8 each here). The list is appended to, not cleared, so a second
        // call would double the entries.
        for (int i = 0; i < titles.length; i++) {
            HomePageEntranceBean bean = new HomePageEntranceBean();
            bean.setTitle(titles[i]);
            bean.setImg(imgs[i]);
            listData.add(bean);
        }
        // CommonAdapter calls convert for each visible cell with that cell's bean, and this fills
        // the icon and the label.
        adapter = new CommonAdapter<HomePageEntranceBean>(getActivity(), listData, R.layout.item_home_gride_top) {
            @Override
            public void convert(ComViewHolder holder, HomePageEntranceBean bean) {
                ImageView imgView = (ImageView) holder.getView(R.id.item_hometop_img);
                TextView tvTitle = (TextView) holder.getView(R.id.item_hometop_tv);
                imgView.setImageResource(bean.getImg());
                tvTitle.setText(bean.getTitle());
            }
        };
        gvHomepageTop.setAdapter(adapter);

        gvHomepageTop.setOnItemClickListener((parent, itemView, position, id) -> {
            // Routes the click by the title text, not by position, so any change to a title string
            // must also change its case. A title with no matching case falls through with no
            // effect.
            switch (listData.get(position).getTitle()) {
                case "ETC":
                    break;
                case "加油":
                    break;
                case "保险":
                    break;
                case "查违章":
                    break;
                case "买车卖车":
                    break;
                case "附近服务":
                    break;
                case "危化知识":
                    break;
                case "商城":
                    break;
            }
        });
    }

    //首页平台头条
    private void initHeadlinesList() {
        // Pairs titleHeadlines[i] with ttimgs[i]. Both hold 2 entries, and a shorter image array
        // would throw here.
        for (int i = 0; i < titleHeadlines.length; i++) {
            HomePageOptimizationBean bean = new HomePageOptimizationBean();
            bean.setTitle(titleHeadlines[i]);
            bean.setImg(ttimgs[i]);
            listHeadlines.add(bean);
        }
        headlinesAdapter = new CommonAdapter<HomePageOptimizationBean>(getActivity(), listHeadlines, R.layout.item_home_headlines) {
            @Override
            public void convert(ComViewHolder holder, HomePageOptimizationBean bean) {
                RoundedImageView imgView = (RoundedImageView) holder.getView(R.id.item_home_headlines_img);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_item_home_headlines_title);
                tvTitle.setText(bean.getTitle());
                imgView.setImageResource(bean.getImg());
            }
        };
        lvHomeHeadlines.setAdapter(headlinesAdapter);
        // Sets a 1-pixel divider between headline rows.
        lvHomeHeadlines.setDividerHeight(1);
        lvHomeHeadlines.setOnItemClickListener((parent, itemView, position, id) -> {

        });
    }

    //首页头条优化
    private void initOptimizationList() {
        // Pairs titleLine[i] with infos[i] by index. Both arrays hold 2 entries.
        for (int i = 0; i < titleLine.length; i++) {
            HomePageOptimizationBean bean = new HomePageOptimizationBean();
            bean.setTitle(titleLine[i]);
            bean.setInfo(infos[i]);
            listLineData.add(bean);
        }
        optimizationAdapter = new CommonAdapter<HomePageOptimizationBean>(getActivity(), listLineData, R.layout.item_home_optimization) {
            @Override
            public void convert(ComViewHolder holder, HomePageOptimizationBean bean) {
                TextView tvTitle = (TextView) holder.getView(R.id.tv_item_home_optimization_title);
                TextView tvInfo = (TextView) holder.getView(R.id.tv_item_home_optimization_info);
                TextView tvEnquiry = (TextView) holder.getView(R.id.tv_item_home_optimization_enquiry);
                tvTitle.setText(bean.getTitle());
                tvInfo.setText(bean.getInfo());
                // Sets the listener each time a row is bound, so a reused row view always gets a
                // fresh one. Only the enquiry text reacts, not the whole row.
                tvEnquiry.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        showToast("立即办卡");
                    }
                });
            }
        };
        lvHomeOptimization.setAdapter(optimizationAdapter);
        lvHomeOptimization.setDividerHeight(1);
        lvHomeOptimization.setOnItemClickListener((parent, itemView, position, id) -> {

        });
    }

    //首页附近加油站
    private void initRefuelList() {
        // Builds each station bean from four parallel arrays by the same index. All four must have
        // at least titleRefuel.length entries.
        for (int i = 0; i < titleRefuel.length; i++) {
            HomeRefuelBean bean = new HomeRefuelBean();
            bean.setTitle(titleRefuel[i]);
            bean.setInfo(infoRefuel[i]);
            bean.setMoney(moneyRefuel[i]);
            bean.setDistance(distanceRefuel[i]);
            listRefuelData.add(bean);
        }
        refuelAdapter = new CommonAdapter<HomeRefuelBean>(getActivity(), listRefuelData, R.layout.item_home_refuel) {
            @Override
            public void convert(ComViewHolder holder, HomeRefuelBean bean) {
                TextView tvTitle = (TextView) holder.getView(R.id.tv_item_home_refuel_title);
                TextView tvInfoTag = (TextView) holder.getView(R.id.tv_item_home_refuel_info_tag);
                TextView tvMoney = (TextView) holder.getView(R.id.tv_item_home_refuel_info_money);
                TextView tvDistance = (TextView) holder.getView(R.id.tv_item_home_refuel_distance);
                tvTitle.setText(bean.getTitle());
                tvInfoTag.setText(bean.getInfo());
                tvMoney.setText(bean.getMoney());
                tvDistance.setText(bean.getDistance());
                // Only the price text is clickable; the rest of the row has no action.
                tvMoney.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        showToast("去加油");
                    }
                });
            }
        };
        lvHomeRefuel.setAdapter(refuelAdapter);
        lvHomeRefuel.setOnItemClickListener((parent, itemView, position, id) -> {

        });
    }

    /**
     * 获取首页信息
     */
    private void initHomePageInterFace() {
        // Reads the token and driver id from the login store again at call time, so a refresh uses
        // the current login. The answer arrives later in getHomePageSuccess or getHomePageFail.
        mPresenter.getHomePageData(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(), "2");

    }

    private void initData() {

        // Registers only tv_ship and tv_contact, so onClick receives clicks from just these two
        // views.
        tv_ship.setOnClickListener(this);
        tv_contact.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Plays sound 0 on every handled click, before the switch on the view id.
        SoundPoolUtil.play(0);
        switch (view.getId()) {
            case R.id.tv_contact:
                break;
            case R.id.tv_order:

                break;
            case R.id.tv_ship:
                toShipView();
                break;
        }
    }

    /**
     * 跳转去发货
     */
    private void toShipView() {
        // Compares with "1".equals(...), so a null check status is not an error and takes the
        // dialog branch.
        if ("1".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getCheckStatus())) {

        } else {
            // Shows a single-button notice, with the cancel button hidden, telling the user to
            // check their review status first.
            new MyAlertDialog(getActivity(), 7)
                    .setTitleText("您还未通过审核，请先查看审核状态!")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .showCancelButton(false)
                    .setConfirmClickListener(new MyAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(MyAlertDialog sweetAlertDialog) {
                        }
                    })
                    .setCancelClickListener(null)
                    .show();
        }
    }


    @Override
    public void showLoading(String title) {
        // Delegates to the progress dialog in BaseFragment; stopLoading closes the same dialog.
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getHomePageSuccess(HomePageBean bean) {
        // Clears before adding, so each refresh replaces the banners instead of appending. The
        // list object itself is kept, because the closures below read it.
        bannerList.clear();
        bannerList.addAll(bean.getBannerList());
        // Looks up the clicked banner in bannerList by its page position.
        syBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerListBean bean = bannerList.get(position);
            }
        });

        // The loader is set before setBannerData, so the first pages already use it. Each page
        // view is cast to RoundedImageView, and Glide loads that banner's URL into it.
        syBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RoundedImageView imageView = (RoundedImageView) view;
                Glide.with(getActivity()).load(bannerList.get(position).getBannerUrl()).into(imageView);
            }
        });
        // Autoplay needs at least 2 banners; with 0 or 1 the banner stays still.
        syBanner.setAutoPlayAble(bannerList.size() > 1);
        syBanner.setIsClipChildrenMode(true);
        // Passes the refilled list with the page layout, which triggers the banner to rebuild its
        // pages.
        syBanner.setBannerData(R.layout.layout_fresco_imageview, bannerList);
    }

    @Override
    public void getHomePageFail(String msg) {
        // Shows the presenter's failure text as a toast; the banner keeps its previous content.
        showToast(msg);
    }

}
