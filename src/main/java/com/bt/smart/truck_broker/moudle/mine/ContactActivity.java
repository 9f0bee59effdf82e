/*
 * Shows the frequent-contacts screen as a ViewPager of ContactListFragment pages, with a hidden
 * TabLayout linked to it. Only one page is built, the receiver list with type 2. The add button
 * opens ContactAddActivity for a result, and a successful add refreshes the current page. Tab
 * selection changes keep the type field pointing at the page that is refreshed.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.ContactPagerAdapter;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.utils.ViewWorkUtil;
import com.bt.smart.truck_broker.viewmodel.MyFixedViewpager;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用联系人页
 *
 */
public class ContactActivity extends BaseActivitys implements View.OnClickListener {

    private TabLayout tablayout;
    private MyFixedViewpager view_pager;
    private ImageView imgBack;
    private TextView tv_title, tvAddContact;
    private List<String> contsList;
    private List<ContactListFragment> fragmentsList;
    private ContactPagerAdapter myPagerAdapter;

    /**
     * Index of the selected tab, used to pick which fragment is refreshed; starts at 0, the only
     * page.
     */
    private int type = 0;
    /**
     * ContactAddActivity has to return RESULT_ADD_SUCCESS for the list to refresh.
     */
    private int REQUEST_ADD_CONTACT = 1016, RESULT_ADD_SUCCESS = 1017;
    /**
     * The value 1 asks this screen to select tab 1 when it starts.
     */
    private int isChooseContact = -1;//由启动方传入的"isChooseContact"，默认为-1



    @Override
    protected int getResViewId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        // The tabs stay hidden even though they are set up below; the pager alone shows the page.
        tablayout.setVisibility(View.GONE);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tablayout.setTabTextColors(getResources().getColor(R.color.gray_8), getResources().getColor(R.color.colorAccent));
        view_pager = (MyFixedViewpager) findViewById(R.id.view_pager);
        tvAddContact = (TextView) findViewById(R.id.tv_add_contact);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvAddContact.setOnClickListener(this);

        initData();
    }

    private void initData() {
        tv_title.setText("常用联系人");
        contsList = new ArrayList<>();
        contsList.add("收货人");
        fragmentsList = new ArrayList<>();
        ContactListFragment receiver = new ContactListFragment();
        // Type 2 matches the type passed to ContactAddActivity when adding a contact.
        receiver.setType(2);
        fragmentsList.add(receiver);
        myPagerAdapter = new ContactPagerAdapter(getSupportFragmentManager());
        // The raw ArrayList cast fits setFragments, and fragmentsList is built as an ArrayList
        // just above.
        myPagerAdapter.setFragments((ArrayList) fragmentsList);
        view_pager.setAdapter(myPagerAdapter);
        // setupWithViewPager builds one tab per adapter page, so tab titles are set afterwards by
        // index.
        tablayout.setupWithViewPager(view_pager);
        for (int i = 0; i < contsList.size(); i++) {
            // contsList and fragmentsList must keep the same size and order, or getTabAt returns
            // null here.
            tablayout.getTabAt(i).setText(contsList.get(i));
        }
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Whenever the type becomes 2, the add button is hidden; with the single tab built
                // here, the position is always 0.
                type = tab.getPosition();
                fragmentsList.get(type).refreshData();
                if (type == 2) {
                    tvAddContact.setVisibility(View.GONE);
                } else {
                    tvAddContact.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab refreshes its list again.
                type = tab.getPosition();
                fragmentsList.get(type).refreshData();
            }
        });

        // The listener is added before this, so selecting a tab here also refreshes that page.
        isChooseContact = getIntent().getIntExtra("isChooseContact", -1);
        if (isChooseContact == 1) {
            TabLayout.Tab chooseTab = tablayout.getTabAt(1);
            // With only one tab, getTabAt(1) returns null, so this check leaves the selection
            // unchanged.
            if (chooseTab != null) {
                chooseTab.select();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_add_contact:
                // isNotFastClick filters out repeated taps so the add screen is not opened twice.
                if (ViewWorkUtil.isNotFastClick()) {
                    Intent intent = new Intent(this, ContactAddActivity.class);
                    intent.putExtra("isAdd", true);
                    intent.putExtra("type", 2);//收货人类型，与列表receiver.setType(2)一致
                    startActivityForResult(intent, REQUEST_ADD_CONTACT);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a matching request code together with the success result refreshes the list;
        // cancelling the add screen leaves it as it is.
        if (requestCode == REQUEST_ADD_CONTACT && resultCode == RESULT_ADD_SUCCESS) {
            fragmentsList.get(type).refreshData();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

}
