/*
 * Shows orders in six tabbed lists inside a pager, one OrderListFragment per status, and adds
 * per-status counts fetched from the server to the tab titles. initView sets up the header and tab
 * colours, then builds the pager. It then selects the first tab and requests the counts. Selecting
 * or reselecting a tab refreshes the list at that position. Activity results either open a notice
 * dialog or refresh the visible list, and every result re-requests the counts. The back arrow
 * depends on a flag that must be set before the view is built.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.MyPagerAdapter;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.util.location.CustomPopWindow;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.viewmodel.MyFixedViewpager;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.CustomDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Request;

public class MyOrdersFragment extends BaseFragment {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    MyFixedViewpager viewPager;
    @BindView(R.id.ll_title_where)
    LinearLayout llTitleWhere;

    /**
     * Index in this list equals tab position, so tab callbacks and result handling look up the
     * page to refresh by position.
     */
    private List<OrderListFragment> fragmentsList;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Initial tab titles in pager order; updateTab later rewrites the same six positions with
     * counts appended.
     */
    private List<String> contsList;
    /**
     * Read once in initViews, so changes after the view is built have no effect on the arrow.
     */
    private boolean isBackVisibility;

    /**
     * Header setup runs before initData, so the listeners and colours exist before tabs are
     * created and selected.
     */
    @Override
    protected void initView() {
        initViews();
        initData();
    }

    private void initViews() {
        // The arrow's visibility is only changed when the flag is set; clicking it finishes the
        // host, which requires the context to be an Activity.
        if (isBackVisibility) {
            imgBack.setVisibility(View.VISIBLE);
            imgBack.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    ((Activity) getContext()).finish();
                }
            });
        }


        llTitleWhere.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
            }
        });


        // The selected indicator and selected text share one green; unselected text is grey.
        tablayout.setSelectedTabIndicatorColor(Color.parseColor("#18C349"));
        tablayout.setTabTextColors(Color.parseColor("#ff9e9e9e"), Color.parseColor("#FF18C349"));
    }

    private void initData() {
        tvTitle.setText("我的订单");
        contsList = new ArrayList<>();
        contsList.add("待签约");
        contsList.add("运输中");
        contsList.add("待结算");
        contsList.add("待评价");
        contsList.add("取消/退款");
        contsList.add("全部");

        fragmentsList = new ArrayList<>();
        OrderListFragment fragment1 = new OrderListFragment();
        // Each page gets this fragment and a type number from 1 to 6, matching its tab position
        // plus one.
        fragment1.setType(this,1);
        fragmentsList.add(fragment1);
        OrderListFragment fragment2 = new OrderListFragment();
        fragment2.setType(this,2);
        fragmentsList.add(fragment2);

        OrderListFragment fragment3 = new OrderListFragment();
        fragment3.setType(this,3);
        fragmentsList.add(fragment3);

        OrderListFragment fragment4 = new OrderListFragment();
        fragment4.setType(this,4);
        fragmentsList.add(fragment4);

        OrderListFragment fragment5 = new OrderListFragment();
        fragment5.setType(this,5);
        fragmentsList.add(fragment5);

        OrderListFragment fragment6 = new OrderListFragment();
        fragment6.setType(this,6);
        fragmentsList.add(fragment6);



        // The child fragment manager is used because the pages are nested inside this fragment.
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        myPagerAdapter.setFragments((ArrayList) fragmentsList);
        viewPager.setAdapter(myPagerAdapter);
        tablayout.setupWithViewPager(viewPager);

        // Relies on setupWithViewPager having created one tab per adapter page; getTabAt returns
        // null for positions that do not exist.
        for (int i = 0; i < contsList.size(); i++) {
            tablayout.getTabAt(i).setText(contsList.get(i));
        }


        // Both selection and reselection refresh the page, so tapping the current tab again
        // reloads it.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                   fragmentsList.get(tab.getPosition()).refreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                fragmentsList.get(tab.getPosition()).refreshData();
            }
        });
        // The listener is registered first, so selecting tab 0 here reaches onTabSelected or
        // onTabReselected, and either one refreshes the first list.
        tablayout.getTabAt(0).select();
        viewPager.setCurrentItem(0);
        updateTab();
    }

    /**
     * Code 1001 with result 9999 opens the notice dialog, and code 1010 with result 9999 refreshes
     * the visible tab's list. Whatever the codes, the counts are fetched again afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1001&&resultCode==9999){
            // A missing "surplus" extra defaults to 0, which takes the dialog's second message
            // branch.
            showSureXhDailog(data.getIntExtra("surplus",0));
        }else if (requestCode==1010&&resultCode==9999){
            fragmentsList.get(tablayout.getSelectedTabPosition()).refreshData();
        }
        updateTab();
    }

    /**
     * With surplus equal to 1 the dialog shows a prompt plus a separate status label; any other
     * value shows a two-line message and hides that label. The back view only dismisses the
     * dialog.
     */
    private void showSureXhDailog(int surplus) {
        CustomDialog.show((AppCompatActivity) getContext(), R.layout.dailog_select_zhuanghuo_ok, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_tips = v.findViewById(R.id.tv_tips);
                TextView tv_tips_color = v.findViewById(R.id.tv_tips_color);
                if (surplus == 1) {
                    tv_tips.setText("您好，该订单已完成卸货，状态为");
                    tv_tips_color.setText("待结算");
                } else {
                    tv_tips.setText("您好，该订单其中一个回单完成\n请及时赶往下一个卸货点");
                    v.findViewById(R.id.tv_tips_color).setVisibility(View.GONE);
                }
                v.findViewById(R.id.tv_back).setOnClickListener(v1 -> dialog.doDismiss());

            }
        });
    }

   /**
    * Sends a GET to ORDER_TOTAL plus "/" plus the registered driver id, with the stored login
    * token in the X-AUTH-TOKEN header. On a 200 response each tab title gets its count in
    * parentheses; a zero count leaves the bare title.
    */
   public   void updateTab(){
       RequestParamsFM fm=new RequestParamsFM();
       fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
       RequestParamsFM fm1=new RequestParamsFM();
       HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.ORDER_TOTAL+"/"+UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(), fm,new HttpOkhUtils.HttpCallBack(){
           @Override
           public void onError(Request request, IOException e) {
               ProgressDialogUtil.hideDialog();
               ToastUtils.showToast("网络连接错误");
           }
           @Override
           public void onSuccess(int code, String data) {

               ProgressDialogUtil.hideDialog();
               if (200 == code) {
                   Gson gson = new Gson();
                   CommenInfo inf = gson.fromJson(data, CommenInfo.class);
                   // Gson turns every JSON number inside an untyped map into a Double. A count of
                   // 3 therefore arrives as 3.0, becomes the string "3.0", is parsed back to a
                   // double and is truncated to the int 3.
                   Map<String,Object> m= (Map<String, Object>) inf.getData();
                   int all= Double.valueOf(Double.parseDouble(""+m.get("all"))).intValue();
                   int wait=Double.valueOf(Double.parseDouble(""+m.get("wait"))).intValue();
                   int comp=Double.valueOf(Double.parseDouble(""+m.get("comp"))).intValue();
                   int change=Double.valueOf(Double.parseDouble(""+m.get("refuse"))).intValue();
                   int intrans=Double.valueOf(Double.parseDouble(""+m.get("intrans"))).intValue();
                   int pay=Double.valueOf(Double.parseDouble(""+m.get("pay"))).intValue();
                   // Server keys map to tabs as wait→0, intrans→1, pay→2, comp→3, refuse→4 and
                   // all→5. For example, wait=3 gives tab 0 its base title followed by "(3)".
                   tablayout.getTabAt(0).setText(wait==0?"待签约":"待签约("+wait+")");
                   tablayout.getTabAt(1).setText(intrans==0?"运输中":"运输中("+intrans+")");
                   tablayout.getTabAt(2).setText(pay==0?"待结算":"待结算("+pay+")");
                   tablayout.getTabAt(3).setText(comp==0?"待评价":"待评价("+comp+")");
                   tablayout.getTabAt(4).setText(change==0?"取消/退款":"取消/退款("+change+")");
                   tablayout.getTabAt(5).setText(all==0?"全部":"全部("+all+")");
               } else {
                   ToastUtils.showToast("网络连接错误");
               }

           }
       });
   }

    /**
     * Inflates a filter panel and shows it as a popup just below the filter header row. Its height
     * is the screen height minus the tab bar height minus 68; for example, a 1920-pixel screen
     * with a 120-pixel tab bar gives 1732.
     */
    private void initOrderWhere(int tabPosition) {

        final View dialog = LayoutInflater.from(getContext()).inflate(R.layout.frame_order_where, null);
        RelativeLayout rlt_order_status_1 = dialog.findViewById(R.id.rlt_order_status_1);
        RelativeLayout rlt_order_status_2 = dialog.findViewById(R.id.rlt_order_status_2);
        RelativeLayout rlt_car_type_1 = dialog.findViewById(R.id.rlt_car_type_1);
        RelativeLayout rlt_car_type_2 = dialog.findViewById(R.id.rlt_car_type_2);
        TextView tv_order_status_1 = dialog.findViewById(R.id.tv_order_status_1);
        TextView tv_order_status_2 = dialog.findViewById(R.id.tv_order_status_2);
        TextView tv_car_type_1 = dialog.findViewById(R.id.tv_car_type_1);
        TextView tv_car_type_2 = dialog.findViewById(R.id.tv_car_type_2);




        tv_order_status_1.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
               changeButtonStyle(tv_car_type_2);

            }
        });


        tv_order_status_2.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                changeButtonStyle(tv_car_type_2);
            }
        });


        tv_car_type_1.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                changeButtonStyle(tv_car_type_2);
            }
        });

        rlt_car_type_2.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                changeButtonStyle(tv_car_type_2);
            }
        });
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int height= windowManager.getDefaultDisplay().getHeight();
        new  CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(dialog)
                .size(WindowManager.LayoutParams.MATCH_PARENT, height - (tablayout.getMeasuredHeight() + 48 + 20))
                .create()
                .showAsDropDown(llTitleWhere,0,0);
    }


    private  void   changeButtonStyle(TextView tv_car_type_2){
    }



    /**
     * No presenter backs this fragment, so the base class receives null.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getViewResId() {
        // The layout the base fragment inflates must contain every view bound to this fragment's
        // @BindView fields.
        return R.layout.serv_apply_f;
    }

    @Override
    public void onStart() {
        super.onStart();
    }




    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Must be called before the view is built, because initViews checks this flag only once.
     */
    public void setBackVisibility(boolean backVisibility) {
        isBackVisibility = backVisibility;
    }

    @Override
    public void showLoading(String s) {
        startProgressDialog(s);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

}
