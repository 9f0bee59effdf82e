/*
 * Shows the driver's return-trip routes as two tabs: listings still being published and expired
 * ones. Each tab is a child fragment inside a `MyFixedViewpager`. The add buttons open
 * `TaskLineAddActivity` with ftype "1" for a driver whose check status is "6".
 * `ReturnLineListFragment` gets a reference back to this fragment and can report its count through
 * `setTotal`. The fragment is registered with EventBus from `onCreate` to `onDestroy`. `reflex`
 * resizes the tabs through reflection after layout.
 */
package com.bt.smart.truck_broker.moudle.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.task.adapter.MyFragmentPagerAdapter;
import com.bt.smart.truck_broker.utils.SetIndicator;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.viewmodel.MyFixedViewpager;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  司机空车返程
 */
public class ReturnLineFragment extends BaseFragment {

    /**
     * Package-private view fields; `initView` dereferences them straight away, so they must be
     * assigned before it runs.
     */
    ImageView imgCloseNotify;
    RelativeLayout rtlNotify;
    TabLayout tablayout;
    MyFixedViewpager viewPager;
    TextView tvAddLine;
    TextView getTvAddLine2;
    TextView tvLinesnum;

    LinearLayout llNoData;
    LinearLayout llHavaData;

    private MyFragmentPagerAdapter myPagerAdapter;
    /**
     * Tab titles, matched by index to `fragmentsList`: index 0 is the published list and index 1
     * the expired list.
     */
    private List<String> contsList = new ArrayList<>();
    private List<Fragment> fragmentsList = new ArrayList<>();

    /**
     * The request code sent with both add buttons; `onActivityResult` here only calls super, so
     * returning from the add screen does not reload anything in this fragment.
     */
    private int REQUEST_FOR_SELECT_LINES = 10066;

    @Override
    protected int getViewResId() {
        return R.layout.task_return_line;
    }

    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Runs on the main thread for each `LoginEventBean` posted while this fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        loginEventBean.getLoginStatus();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in `onDestroy`, so events stop arriving
        // once the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        imgCloseNotify.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                rtlNotify.setVisibility(View.GONE);
            }
        });
        initTabViewPager();
    }


    private void initTabViewPager() {
        tablayout.setSelectedTabIndicatorColor(Color.parseColor("#18C349"));
        tablayout.setTabTextColors(Color.parseColor("#9E9E9E"), Color.parseColor("#18C349"));

        // The titles are added in the same order as the fragments below: "发布中" (publishing) first,
        // then "已过期" (expired).
        contsList.add("发布中");
        contsList.add("已过期");

        ReturnLineListFragment mReturnLineListFragment = new ReturnLineListFragment();
        // The back-reference lets the published list call `setTotal` on this fragment.
        mReturnLineListFragment.setReturnLineFragment(this);
        fragmentsList.add(mReturnLineListFragment);
        ReturnLineOldListFragment linefragment = new ReturnLineOldListFragment();
        fragmentsList.add(linefragment);

        // The child fragment manager makes both pages owned by this fragment rather than by the
        // activity.
        myPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), contsList, fragmentsList);
        viewPager.setAdapter(myPagerAdapter);
        // `setupWithViewPager` builds the tabs from the pager adapter, so the adapter must be set
        // on the pager first.
        tablayout.setupWithViewPager(viewPager);
        viewPager.setCanScroll(false);
        // Each tab gets a margin derived from 50 on both sides; see `reflex`.
        reflex(tablayout,50);
        tvAddLine.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if("6".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getCheckStatus())) {
                    Intent intent = new Intent(getContext(), TaskLineAddActivity.class);
                    // ftype "1" is what separates a return-trip route from the regular routes,
                    // which `OftenLineFragment` adds with ftype "0".
                    intent.putExtra("ftype", "1");
                    startActivityForResult(intent, REQUEST_FOR_SELECT_LINES);
                }else{
                    ToastUtils.showToast(getContext(),"尚未完成认证！");
                }
            }
        });
        // The second add button repeats the first one's check and launch exactly.
        getTvAddLine2.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if("6".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getCheckStatus())) {
                    Intent intent = new Intent(getContext(), TaskLineAddActivity.class);
                    intent.putExtra("ftype", "1");
                    startActivityForResult(intent, REQUEST_FOR_SELECT_LINES);
                }else{
                    ToastUtils.showToast(getContext(),"尚未完成认证！");
                }
            }
        });

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The second add button and the count text show only on tab 0; the expired tab
                // hides both.
                if(tab.getPosition() == 0){
                    getTvAddLine2.setVisibility(View.VISIBLE);
                    tvLinesnum.setVisibility(View.VISIBLE);
                }else{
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



    public void setTotal(int total){
        // With a total of 2 this shows "（2/3）", using full-width parentheses.
        tvLinesnum.setText("（" + total + "/3）");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     *  TabLayout 设置
     * @param tabLayout
     * @param left
     */
    public void reflex(final TabLayout tabLayout, final int left) {
        // Posting defers the work until the tab views are attached, so their widths can be read or
        // measured.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field textViewField = tabView.getClass().getDeclaredField("mTextView");
                        textViewField.setAccessible(true);
                        TextView mTextView = (TextView) textViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet; `measure(0, 0)`
                        // passes UNSPECIFIED specs, which gives the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距,注意这里不能使用Padding
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab is made exactly as wide as its text, so the tab, and the
                        // indicator drawn beneath it, spans only the label.
                        params.width = width;
                        // Spacing comes from margins, not padding, because padding would widen the
                        // tab view and the indicator with it; the same `dip2px(left)` value on
                        // both sides keeps the gap symmetric.
                        params.leftMargin =SetIndicator.dip2px(left,getContext());
                        params.rightMargin = SetIndicator.dip2px(left,getContext());
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Empty: this fragment shows no loading state.
     */
    public void showLoading(String msg) {

    }

    public void stopLoading() {

    }
}
