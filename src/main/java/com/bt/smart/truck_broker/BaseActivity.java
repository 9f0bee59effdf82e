package com.bt.smart.truck_broker;

import android.support.v7.app.AppCompatActivity;

/**
 * 旧版页面的基类: the older screens set their own layout in onCreate, so this only gives them the
 * support-library activity.
 */
public class BaseActivity extends AppCompatActivity {
}
