/*
 * Builds the home screen: a banner sized to a 16:9 box, an eight-item entrance grid, and three
 * short lists of headlines, card offers and fuel stations, each filled from fixed arrays held in
 * fields. initView loads the login helper first, then initViews looks up views, wires
 * pull-to-refresh, builds every adapter and asks the presenter for home page data, and initData
 * attaches click handlers last. The presenter answers through getHomePageSuccess, which refills
 * bannerList and rebinds the banner, or getHomePageFail, which shows the message. A
 * pull-to-refresh repeats only the presenter request, so the fixed lists are built once.
 */
package com.bt.smart.truck_broker.module.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.home.bean.HomePageBean;
import com.bt.smart.truck_broker.module.home.bean.HomePageEntranceBean;
import com.bt.smart.truck_broker.module.home.bean.HomePageOptimizationBean;
import com.bt.smart.truck_broker.module.home.bean.HomeRefuelBean;
import com.bt.smart.truck_broker.module.home.presenter.HomePagePresenter;
import com.bt.smart.truck_broker.module.home.presenter.HomePageView;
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
     * The view fields without a modifier are assigned directly by HomePageFragment_ViewBinding in
     * the same package, so they must keep their names and package visibility.
     */
    SmartRefreshLayout homePageRefresh;
    XBanner syBanner;
    /**
     * Shared with the banner click and image callbacks, which index it by position; it is refilled
     * in place so those callbacks always read the latest data.
     */
    List<BannerListBean> bannerList = new ArrayList<>();
    ScrollGridView gvHomepageTop;
    private CommonAdapter<HomePageEntranceBean> adapter;
    /**
     * Parallel to titles: entry i pairs imgs[i] with titles[i], and the loop runs over
     * titles.length, so this array must be at least as long (both hold 8).
     */
    private int[] imgs = {R.mipmap.main_menu_1, R.mipmap.main_menu_2,
            R.mipmap.main_menu_3, R.mipmap.main_menu_4, R.mipmap.main_menu_5,
            R.mipmap.main_menu_6, R.mipmap.main_menu_7, R.mipmap.main_menu_8};
    private String[] titles = {"ETC", "加油", "保险", "查违章", "买车卖车",
            "附近服务", "危化知识", "商城"};
    /**
     * Only appended to, so each call to initTopEntranceList adds another full set of entries.
     */
    private List<HomePageEntranceBean> listData = new ArrayList<>();
    ScrollListView lvHomeHeadlines;
    private CommonAdapter<HomePageOptimizationBean> headlinesAdapter;
    /**
     * Parallel to titleHeadlines; both hold 2 entries and the loop indexes this array by the
     * other's length.
     */
    private int[] ttimgs = {R.mipmap.home_headlines_one, R.mipmap.home_headlines_three};
    private String[] titleHeadlines = {"货车高速入口称重检测已在全国范围内全面启动实施，此举将使得高速公路上再无超载超限货车。", "货车高速入口称重检测已在全国范围内全面启动实施，此举将使得高速公路上再无超载超限货车。"};
    private List<HomePageOptimizationBean> listHeadlines = new ArrayList<>();
    ScrollListView lvHomeOptimization;
    private CommonAdapter<HomePageOptimizationBean> optimizationAdapter;
    /**
     * titleLine and infos are read in step by index, so they must stay the same length.
     */
    private String[] titleLine = {"全国记账卡", "全国储值卡"};
    private String[] infos = {"畅行全国95折起，先用后还，秒过高速", "畅行全国95折起，免费办理，随充随用"};
    private List<HomePageOptimizationBean> listLineData = new ArrayList<>();
    ScrollListView lvHomeRefuel;
    private CommonAdapter<HomeRefuelBean> refuelAdapter;
    /**
     * The four refuel arrays are read in step by index with the loop bounded by
     * titleRefuel.length, so none may be shorter.
     */
    private String[] titleRefuel = {"中石化AAA加油站", "中石油BBB加油站"};
    private String[] infoRefuel = {"加油享", "加油享"};
    private String[] moneyRefuel = {"￥5.66/升", "￥5.66/升"};
    private String[] distanceRefuel = {"距离 3.06KM", "距离 3.06KM"};
    private List<HomeRefuelBean> listRefuelData = new ArrayList<>();
    private TextView tv_msg;
    private TextView tv_ship;
    private TextView tv_contact;
    /**
     * Set at the start of initView; initViews and initHomePageInterFace both read user info
     * through it.
     */
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected HomePagePresenter getPresenter() {
        return new HomePagePresenter(this);
    }

    @Override
    protected int getViewResId() {
        return R.layout.frag_home_page;
    }

    @Override
    protected void initView() {
        // Must run before initViews, which reads the user id and token through this helper.
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        initViews();
        initData();
    }

    private void initViews() {
        // Height is the screen width divided by 16 with integer division, then times 9; for a
        // width of 1080, 1080 / 16 = 67 and 67 * 9 = 603 pixels.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (StringUtils.getScreenWidth(getActivity()) / 16) * 9); //VP的LayoutParams
        syBanner.setLayoutParams(linearParams); //设置VP属性
        tv_msg = mRootView.findViewById(R.id.tv_msg);
        tv_ship = mRootView.findViewById(R.id.tv_ship);
        tv_contact = mRootView.findViewById(R.id.tv_contact);
        // Only pull-down is used; onLoadMore below just closes its indicator.
        homePageRefresh.setEnableLoadMore(false);
        homePageRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator is closed at once rather than when the response arrives, so a
                // refresh never waits on the network.
                homePageRefresh.finishRefresh();
                initHomePageInterFace();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                homePageRefresh.finishLoadMore();
            }
        });
        initTopEntranceList();
        initHeadlinesList();
        initOptimizationList();
        initRefuelList();
        // First request for banner data; later ones come only from pull-to-refresh.
        initHomePageInterFace();
        //友盟统计带参数事件接口
        Map<String, Object> map = new HashMap<>();
        // Sends one analytics event tagged with the stored user id each time the views are set up.
        map.put("userId", mUserLoginBiz.readUserInfo().getUserId());
        MobclickAgent.onEventObject(getActivity(), "HomePage", map);
    }

    private void initTopEntranceList() {
        for (int i = 0; i < titles.length; i++) {
            HomePageEntranceBean bean = new HomePageEntranceBean();
            bean.setTitle(titles[i]);
            bean.setImg(imgs[i]);
            listData.add(bean);
        }
        // convert binds one entry's icon and title into a recycled item_home_gride_top row.
        adapter = new CommonAdapter<HomePageEntranceBean>(getActivity(), listData, R.layout.item_home_gride_top) {
            @Override
            public void convert(ComViewHolder holder, HomePageEntranceBean bean) {
                ImageView img = (ImageView) holder.getView(R.id.item_hometop_img);
                TextView title = (TextView) holder.getView(R.id.item_hometop_tv);
                img.setImageResource(bean.getImg());
                title.setText(bean.getTitle());
            }
        };
        gvHomepageTop.setAdapter(adapter);
        gvHomepageTop.setOnItemClickListener((parent, view, position, id) -> {
            // Dispatches on the tapped entry's title, so a branch stays matched to its entry if
            // the order of titles changes, but each case string must equal its title exactly.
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

    //热门资讯
    private void initHeadlinesList() {
        // Builds one bean per headline, pairing text and image by index.
        for (int i = 0; i < titleHeadlines.length; i++) {
            HomePageOptimizationBean bean = new HomePageOptimizationBean();
            bean.setTitle(titleHeadlines[i]);
            bean.setImg(ttimgs[i]);
            listHeadlines.add(bean);
        }
        headlinesAdapter = new CommonAdapter<HomePageOptimizationBean>(getActivity(), listHeadlines, R.layout.item_home_headlines) {
            @Override
            public void convert(ComViewHolder holder, HomePageOptimizationBean bean) {
                RoundedImageView img = (RoundedImageView) holder.getView(R.id.item_home_headlines_img);
                TextView title = (TextView) holder.getView(R.id.tv_item_home_headlines_title);
                title.setText(bean.getTitle());
                img.setImageResource(bean.getImg());
            }
        };
        lvHomeHeadlines.setAdapter(headlinesAdapter);
        // One-pixel dividers between rows.
        lvHomeHeadlines.setDividerHeight(1);
        lvHomeHeadlines.setOnItemClickListener((parent, view, position, id) -> {

        });

    }

    // 推荐办卡优化
    private void initOptimizationList() {
        // Builds one offer bean per title, pairing it with the info at the same index.
        for (int i = 0; i < titleLine.length; i++) {
            HomePageOptimizationBean bean = new HomePageOptimizationBean();
            bean.setTitle(titleLine[i]);
            bean.setInfo(infos[i]);
            listLineData.add(bean);
        }
        optimizationAdapter = new CommonAdapter<HomePageOptimizationBean>(getActivity(), listLineData, R.layout.item_home_optimization) {
            @Override
            public void convert(ComViewHolder holder, HomePageOptimizationBean bean) {
                TextView title = (TextView) holder.getView(R.id.tv_item_home_optimization_title);
                TextView info = (TextView) holder.getView(R.id.tv_item_home_optimization_info);
                TextView enquiry = (TextView) holder.getView(R.id.tv_item_home_optimization_enquiry);
                title.setText(bean.getTitle());
                info.setText(bean.getInfo());
                // Attached on every bind, so a recycled row always carries a listener for its
                // current item.
                enquiry.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        showToast("立即办卡");
                    }
                });
            }
        };
        lvHomeOptimization.setAdapter(optimizationAdapter);
        lvHomeOptimization.setDividerHeight(1);
        lvHomeOptimization.setOnItemClickListener((parent, view, position, id) -> {

        });
    }

    //优惠加油
    private void initRefuelList() {
        // Builds one station bean per title from the four parallel arrays.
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
                TextView title = (TextView) holder.getView(R.id.tv_item_home_refuel_title);
                TextView info_tag = (TextView) holder.getView(R.id.tv_item_home_refuel_info_tag);
                TextView money = (TextView) holder.getView(R.id.tv_item_home_refuel_info_money);
                TextView distance = (TextView) holder.getView(R.id.tv_item_home_refuel_distance);
                title.setText(bean.getTitle());
                info_tag.setText(bean.getInfo());
                money.setText(bean.getMoney());
                distance.setText(bean.getDistance());
                // Only the price text reacts to taps inside a refuel row.
                money.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        showToast("去加油");
                    }
                });
            }
        };
        lvHomeRefuel.setAdapter(refuelAdapter);
        lvHomeRefuel.setOnItemClickListener((parent, view, position, id) -> {

        });
    }

    private void initData() {
        // Needs initViews to have run first, since these two views are looked up there and would
        // otherwise still be null.
        tv_ship.setOnClickListener(this);
        tv_contact.setOnClickListener(this);
    }

    @Override
    public void showLoading(String title) {
        // Forwards the presenter's loading title to the base class progress dialog.
        startProgressDialog(title);

    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


    @Override
    public void getHomePageSuccess(HomePageBean homePageBean) {
        // Cleared before addAll so positions match the new response; the response must hold a
        // non-null banner list or addAll throws.
        bannerList.clear();
        bannerList.addAll(homePageBean.getBannerList());
        // Re-set on every successful response; the position indexes bannerList.
        syBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerListBean bannerListBean = bannerList.get(position);
            }
        });
        syBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                // The layout passed to setBannerData must have a RoundedImageView as its root, or
                // this cast fails.
                RoundedImageView simpleDraweeView = (RoundedImageView) view;
                // Glide loads the banner URL for this position into the item view, tied to the
                // hosting activity.
                Glide.with(getActivity()).load(bannerList.get(position).getBannerUrl()).into(simpleDraweeView);
            }
        });
        // Auto-play runs only with two or more banners, so a single banner stays still.
        syBanner.setAutoPlayAble(bannerList.size() > 1);
        syBanner.setIsClipChildrenMode(true);
        // Called last, once the image loader and click listener are in place, to hand the banner
        // its data.
        syBanner.setBannerData(R.layout.layout_fresco_imageview, bannerList);
    }

    @Override
    public void getHomePageFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onClick(View v) {
        // Plays sound 0 for either view before dispatching on its id.
        SoundPoolUtil.play(0);
        switch (v.getId()) {
            case R.id.tv_ship:


                break;
            case R.id.tv_contact:


                break;
        }
    }

    private void initHomePageInterFace() {
        // Reads the stored token and user id per request, so a refresh picks up the current login.
        mPresenter.getHomePageData(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getUserId(), "2");
    }

}
