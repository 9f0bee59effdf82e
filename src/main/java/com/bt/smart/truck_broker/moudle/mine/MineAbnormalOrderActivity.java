/*
 * Builds the abnormal-order screen as three tabs. Each tab is a MineAbnormalOrderFragment told by
 * a TYPE argument of "1", "2" or "3" which list to show. The fragments sit in a pager that the tab
 * strip follows. The tab and pager fields are filled by MineAbnormalOrderActivity_ViewBinding, and
 * the screen has no presenter and no loading indicator.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.mine.adapter.MyOrderFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

//我的 -> 异常订单

public class MineAbnormalOrderActivity extends BaseActivitys {

    /**
     * Left non-private because MineAbnormalOrderActivity_ViewBinding assigns these fields
     * directly.
     */
    TabLayout orderTablayout;
    ViewPager orderViewpager;

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_abnormal_order;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("异常订单");
        initTabViewPager();
    }

    private void initTabViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("我发起的异常");
        titles.add("货主发起的异常");
        titles.add("已撤销的异常");

        // Titles and fragments are matched by list position, so TYPE "1", "2" and "3" pair with
        // the three titles above in that order.
        MineAbnormalOrderFragment frg1 = new MineAbnormalOrderFragment();
        Bundle b1 = new Bundle();
        b1.putString(MineAbnormalOrderFragment.TYPE, "1");
        frg1.setArguments(b1);

        MineAbnormalOrderFragment frg2 = new MineAbnormalOrderFragment();
        Bundle b2 = new Bundle();
        b2.putString(MineAbnormalOrderFragment.TYPE, "2");
        frg2.setArguments(b2);

        MineAbnormalOrderFragment frg3 = new MineAbnormalOrderFragment();
        Bundle b3 = new Bundle();
        b3.putString(MineAbnormalOrderFragment.TYPE, "3");
        frg3.setArguments(b3);

        fragments.add(frg1);
        fragments.add(frg2);
        fragments.add(frg3);

        MyOrderFragmentPagerAdapter adapter=new MyOrderFragmentPagerAdapter(getSupportFragmentManager(),titles,fragments);
        //缓存全部页面，避免切换时重新加载
        orderViewpager.setOffscreenPageLimit(fragments.size());
        orderViewpager.setAdapter(adapter);
        // Turns off state saving for the pager, so it does not restore its own state, such as the
        // current page, when the activity is recreated.
        orderViewpager.setSaveEnabled(false);
        //tablayout关联viewpager
        orderTablayout.setupWithViewPager(orderViewpager);

    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns no presenter for this screen, and the loading hooks below do nothing.
        return null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
