/*
 * Hosts the return-line screen: a notice the user can close, a partner banner, and a two-tab pager
 * whose pages are ReturnLineListFragment and ReturnLineOldListFragment. initView wires the close
 * button, builds the tabs and pager, then asks the presenter for banners, which come back through
 * getPartnerBannerListSuc or getPartnerBannerListFail. The first page keeps a reference back to
 * this fragment and reports its line count through setTotal. Both add buttons check that count
 * text before opening TaskLineAddActivity. Of the TaskView callbacks, only the two banner ones
 * have any body here.
 */
package com.bt.smart.truck_broker.module.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseFragmentTask;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.task.adapter.MyFragmentPagerAdapter;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineChangeOnOffBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineListBean;
import com.bt.smart.truck_broker.module.task.bean.TaskVoiceOpenOrCloseBean;
import com.bt.smart.truck_broker.module.task.presenter.TaskPresenter;
import com.bt.smart.truck_broker.module.task.view.TaskView;
import com.bt.smart.truck_broker.utils.BannerClickUtils;
import com.bt.smart.truck_broker.utils.SetIndicator;
import com.bt.smart.truck_broker.utils.UserCertificationUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.viewmodel.MyFixedViewpager;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.xbanner.XBanner;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnLineFragment extends BaseFragmentTask<TaskPresenter> implements TaskView {


    @BindView(R.id.tv_addline)
    TextView tvAddLine;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_close_notify)
    ImageView imgCloseNotify;
    @BindView(R.id.rtl_notify)
    RelativeLayout rtlNotify;
    @BindView(R.id.sy_banner)
    XBanner syBanner;
    @BindView(R.id.tv_linesnum)
    TextView tvLinesnum;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    MyFixedViewpager viewPager;
    @BindView(R.id.ll_hava_data)
    LinearLayout llHavaData;
    /**
     * Second add button, bound to tv_add_line; its click does the same as tvAddLine, but the tab
     * listener hides it along with the count when any tab other than the first is selected.
     */
    @BindView(R.id.tv_add_line)
    TextView getTvAddLine2;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Tab titles, kept in the same order as fragmentsList because both lists are handed to
     * MyFragmentPagerAdapter together; adding a page means adding a title at the same position.
     */
    private List<String> contsList = new ArrayList<>();
    private List<Fragment> fragmentsList = new ArrayList<Fragment>();

    private MyFragmentPagerAdapter myPagerAdapter;

    /**
     * Copy of the last non-empty banner response; the click and image callbacks index into it by
     * position, so it must hold the same items that were passed to setBannerData.
     */
    List<BannerListBean> bannerList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the bus drops this fragment once it is
        // destroyed; EventBus refuses to register a class that has no @Subscribe method, and
        // onEventMainThread supplies one.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean s) {
        s.getLoginStatus();
    }


    @Override
    protected TaskPresenter getPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    protected int getViewResId() {
        return R.layout.task_return_line;
    }

    @Override
    protected void initView() {
        // Must be assigned before initPartnerBannerListInterFace runs, because that request reads
        // the logged-in user's id from it.
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        imgCloseNotify.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                rtlNotify.setVisibility(View.GONE);
            }
        });
        initTabViewPager();
        initPartnerBannerListInterFace();
    }

    private void initPartnerBannerListInterFace() {
        // The presenter answers through getPartnerBannerListSuc or getPartnerBannerListFail below.
        mPresenter.getPartnerBannerListDate(mUserLoginBiz.readUserInfo().getUserId(), "4");
    }

    private void initTabViewPager() {
        // The indicator and the selected tab text share one colour; unselected tabs use the first
        // colour passed to setTabTextColors.
        tablayout.setSelectedTabIndicatorColor(Color.parseColor("#18C349"));
        tablayout.setTabTextColors(Color.parseColor("#9E9E9E"), Color.parseColor("#18C349"));
        contsList.add("发布中");
        contsList.add("已过期");
        // Only the current-lines page gets a back-reference, so its list results can update
        // tvLinesnum through setTotal; the old-lines page gets none.
        ReturnLineListFragment returnLineListFragment = new ReturnLineListFragment();
        returnLineListFragment.setReturnLineFragment(this);
        fragmentsList.add(returnLineListFragment);
        ReturnLineOldListFragment returnLineOldListFragment = new ReturnLineOldListFragment();
        fragmentsList.add(returnLineOldListFragment);

        // The adapter is set before setupWithViewPager so the TabLayout builds its tabs from the
        // adapter's pages, and reflex is called after that so the tab views it resizes already
        // exist.
        myPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), contsList, fragmentsList);
        viewPager.setAdapter(myPagerAdapter);
        tablayout.setupWithViewPager(viewPager);
        viewPager.setCanScroll(false);
        // Each tab gets 50, converted by SetIndicator.dip2px, as both its left and right margin,
        // so neighbouring tab labels end up two margins apart.
        reflex(tablayout, 50);

        tvAddLine.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // A false certification result ends the click here, before the line cap is
                // checked.
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                // The cap is read from the count text, not from data: setTotal(3) writes （3/3）,
                // which matches exactly and blocks the add with a toast, while a count such as
                // （2/3） falls through to the launch.
                if ("（3/3）".equals(tvLinesnum.getText().toString())) {
                    showToast("回程车路线已达到最大3条");
                    return;
                }
                Intent intent = new Intent(getContext(), TaskLineAddActivity.class);
                // addType "1" is the same value ReturnLineListFragment sends when it opens this
                // activity for editing.
                intent.putExtra("addType","1");
                startActivity(intent);
            }
        });
        // Same checks and launch as the tvAddLine handler; a change to one handler has to be
        // repeated in the other.
        getTvAddLine2.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                if ("（3/3）".equals(tvLinesnum.getText().toString())) {
                    showToast("回程车路线已达到最大3条");
                    return;
                }
                Intent intent = new Intent(getContext(), TaskLineAddActivity.class);
                intent.putExtra("addType","1");
                startActivity(intent);
            }
        });

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tab 0, the current-lines page, shows the second add button and the count;
                // any other position hides both. The listener is added after setup, so it reacts
                // only to later selection changes.
                if (tab.getPosition() == 0) {
                    getTvAddLine2.setVisibility(View.VISIBLE);
                    tvLinesnum.setVisibility(View.VISIBLE);
                } else {
                    getTvAddLine2.setVisibility(View.GONE);
                    tvLinesnum.setVisibility(View.GONE);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Called by ReturnLineListFragment with the size of each loaded list; a total of 2 gives
     * （2/3）. The full-width parentheses must stay as they are, because the add buttons compare
     * against this exact text.
     */
    public void setTotal(int total) {
        tvLinesnum.setText("（" + total + "/3）");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Posted to the TabLayout so it runs after the tab views are in place. For each tab it reads
     * the private mTextView field by reflection, clears the tab's padding, sets the tab width to
     * the text width, and uses space, converted by SetIndicator.dip2px, as both the left and right
     * margin.
     */
    public void reflex(final TabLayout tabLayout, final int space) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度，使tab宽度与文字宽度一致
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // measure(0, 0) passes an UNSPECIFIED spec of size 0, so a label that
                            // has not been laid out yet still reports its natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距  注意这里不能使用Padding 因为线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = SetIndicator.dip2px(space, getContext());
                        params.rightMargin = SetIndicator.dip2px(space, getContext());
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // A missing or inaccessible field ends the loop, so the tab that failed and
                    // every tab after it keep their default size and spacing.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This fragment makes only the banner request through mPresenter, and every callback from here
     * to stopLoading is left empty.
     */
    @Override
    public void getAddTaskOftenLineFail(String msg) {

    }

    @Override
    public void getAddTaskOftenLineSuc(TaskAddTaskOftenLineBean taskAddTaskOftenLineBean) {

    }

    @Override
    public void getAddTaskReturnLineFail(String msg) {

    }

    @Override
    public void getAddTaskReturnLineSuc(TaskAddTaskReturnLineBean taskAddTaskReturnLineBean) {

    }

    @Override
    public void getDeleteTaskOftenLineFail(String msg) {

    }

    @Override
    public void getDeleteTaskOftenLineSuc(TaskDeleteTaskOftenLineBean taskDeleteTaskOftenLineBean) {

    }

    @Override
    public void getDeleteTaskReturnLineFail(String msg) {

    }

    @Override
    public void getDeleteTaskReturnLineSuc(TaskDeleteTaskReturnLineBean taskDeleteTaskReturnLineBean) {

    }

    @Override
    public void getTaskOftenLineChangeOnOffFail(String msg) {

    }

    @Override
    public void getTaskOftenLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean taskOftenLineChangeOnOffBean) {

    }

    @Override
    public void getTaskOftenLineListFail(String msg) {

    }

    @Override
    public void getTaskOftenLineListSuc(List<TaskOftenLineListBean> taskOftenLineListBeans) {

    }

    @Override
    public void getTaskReturnLineChangeOnOffFail(String msg) {

    }

    @Override
    public void getTaskReturnLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean taskOftenLineChangeOnOffBean) {

    }

    @Override
    public void getTaskReturnLineListFail(String msg) {

    }

    @Override
    public void getTaskReturnLineListSuc(List<TaskOftenLineListBean> taskOftenLineListBeans) {

    }

    @Override
    public void getUpdateTaskOftenLineFail(String msg) {

    }

    @Override
    public void getUpdateTaskOftenLineSuc(TaskAddTaskOftenLineBean taskAddTaskOftenLineBean) {

    }

    @Override
    public void getUpdateTaskReturnLineFail(String msg) {

    }

    @Override
    public void getUpdateTaskReturnLineSuc(TaskAddTaskReturnLineBean taskAddTaskReturnLineBean) {

    }

    @Override
    public void getTaskVoiceOpenOrCloseFail(String msg) {

    }

    @Override
    public void getTaskVoiceOpenOrCloseSuc(TaskVoiceOpenOrCloseBean taskVoiceOpenOrCloseBean) {

    }

    /**
     * No loading dialog is shown here for the banner request.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getPartnerBannerListFail(String msg) {
        // A failed banner request only shows the message; the banner keeps whatever visibility it
        // had.
        showToast(msg);
    }

    @Override
    public void getPartnerBannerListSuc(List<BannerListBean> bannerListBeans) {
        // A null or empty list hides the banner. Otherwise the list is copied into bannerList
        // before the callbacks that read it by position are attached.
        if (bannerListBeans != null && bannerListBeans.size() > 0) {

            syBanner.setVisibility(View.VISIBLE);
            bannerList.clear();
            bannerList.addAll(bannerListBeans);

            syBanner.setOnItemClickListener((banner, model, view, position) -> {
                BannerListBean bean = bannerList.get(position);
                BannerClickUtils.goBannerClickActivity(getActivity(), bean);

            });
            syBanner.loadImage((banner, model, view, position) -> {
                RoundedImageView iv = (RoundedImageView) view;
                Glide.with(mContext).load(bannerList.get(position).getLinkUrl()).into(iv);
            });
            // Auto-play is on only when there is more than one banner: a single image stays still,
            // and two or more rotate.
            syBanner.setAutoPlayAble(bannerList.size() > 1);
            syBanner.setIsClipChildrenMode(true);
            // Data is set last, after the click handler and the image loader are in place.
            syBanner.setBannerData(R.layout.layout_fresco_imageview, bannerList);
        } else {
            syBanner.setVisibility(View.GONE);
        }
    }
}
