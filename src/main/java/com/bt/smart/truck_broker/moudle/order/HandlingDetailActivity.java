/*
 * Shows the loading or unloading contacts of an order in a list and lets the user open a route to
 * a contact's location in an installed map app. initView builds the RecyclerView over the shared
 * mData list, and then getZxData fills it from the launching intent. The "zxType" extra picks the
 * title, the count text and the element type. A navigation tap stores the target in
 * latTarg/lngTarg, and toGaodeMap and toBaiduMap read those fields. A separate
 * address-confirmation dialog fetches addresses, lets the user confirm one directly or open
 * SelectPictureActivity, and the result from that screen stamps a time on the matching row.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.orderAct.SelectPictureActivity;
import com.bt.smart.truck_broker.adapter.LvAddressAdapter;
import com.bt.smart.truck_broker.adapter.RecyHandlingDetailAdapter;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.OrderAddress;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.MyAlertDialogHelper;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

//装货/卸货详情
public class HandlingDetailActivity extends BaseActivitys {


    /**
     * Shows the count text, taken from the "zh00" or "xh00" intent extra depending on zxType.
     */
    @BindView(R.id.tv_zxNum)
    TextView tvZxNum;

    @BindView(R.id.recy_hand)
    RecyclerView recyHand;
    @BindView(R.id.img_searching)
    ImageView imgSearching;

    private RecyHandlingDetailAdapter handlingDetailAdapter;


    /**
     * Raw list shared with handlingDetailAdapter. It holds either Fh or Sh contact beans, so
     * readers check the element type with instanceof before casting. initRecyData creates it, and
     * that must happen before getZxData adds to it.
     */
    private List mData;

    /**
     * Navigation target in degrees. showChoseView is only reached after a tap has parsed both
     * values, so every map launch uses the last tapped row's coordinates.
     */
    private double lngTarg = 108.940174;
    private double latTarg = 34.341568;

    /**
     * Kept in a field so that a second tap while it is showing does nothing, and so the cancel
     * button can dismiss it.
     */
    private PopupWindow popupWindow;

    public static final int REQUEST_CODE = 200;
    /**
     * Result code sent back to the caller when the toolbar back button closes this screen.
     */
    public static final int RESULT_CODE = 201;
    /**
     * Holds the confirmation dialog built in showSelectZhLines. Button handlers in showChoiceCont
     * dismiss it through this field, so it must be assigned before those handlers run.
     */
    MyAlertDialogHelper dialogHelper;
    private String addressID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through HandlingDetailActivity_ViewBinding; they stay null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter getPresenter() {

        // No presenter is used; the network calls here go straight through HttpOkhUtils.
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_handling_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Default title; getZxData replaces it when zxType is 2.
        setTitle("装货详情");
        // The back arrow reports RESULT_CODE (201) to the caller before closing.
        llToolbarLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                setResult(RESULT_CODE);
                finish();
            }
        });
        // Order matters: initRecyData creates mData and the adapter, which getZxData then fills
        // and refreshes. Reversed, getZxData would reach null fields.
        initRecyData();
        getZxData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2001 is the request code used when tvUpPhoto starts SelectPictureActivity, and 2002 is
        // the only result code acted on.
        if (2001 == requestCode) {
            if (resultCode == 2002) {
                // Row position the picture screen sends back; showChoiceCont passed it out as
                // "index". It defaults to 0 when the extra is missing.
                int index = data.getIntExtra("index", 0);
                // Whichever contact type the row holds gets its fldtime set to the current local
                // time in yyyy-MM-dd HH:mm:ss form. A row of any other type is left as it is, but
                // the list is still refreshed.
                if (handlingDetailAdapter.getData().get(index) instanceof OrderInfoBean.OrderFhcontactlistBean) {
                    OrderInfoBean.OrderFhcontactlistBean bean = (OrderInfoBean.OrderFhcontactlistBean) handlingDetailAdapter.getData().get(index);
                    Date date = new Date();
                    bean.setFldtime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                } else if (handlingDetailAdapter.getData().get(index) instanceof OrderInfoBean.OrderShcontactlistBean) {
                    OrderInfoBean.OrderShcontactlistBean bean1 = (OrderInfoBean.OrderShcontactlistBean) handlingDetailAdapter.getData().get(index);
                    Date date = new Date();
                    bean1.setFldtime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                }
                handlingDetailAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 从intent获取数据  1为装货  2为卸货
     */
    private void getZxData() {
        // zxType 1 means loading and 2 means unloading. Any other value, including the default 0
        // when the extra is missing, shows an error toast and leaves the list empty.
        int zxType = getIntent().getIntExtra("zxType", 0);
        if (1 == zxType) {
            imgSearching.setVisibility(View.GONE);
            // The element type of "conList" is taken on trust from zxType; the cast is unchecked,
            // so a mismatch only shows up when a reader casts the elements.
            List<OrderInfoBean.OrderFhcontactlistBean> mData1 = (List<OrderInfoBean.OrderFhcontactlistBean>) getIntent().getSerializableExtra("conList");
            mData.addAll(mData1);
            tvZxNum.setText(getIntent().getStringExtra("zh00"));
        } else if (2 == zxType) {
            tvToolbarTitle.setText("卸货详情");
            imgSearching.setVisibility(View.GONE);
            List<OrderInfoBean.OrderShcontactlistBean> mData2 = (List<OrderInfoBean.OrderShcontactlistBean>) getIntent().getSerializableExtra("conList");
            mData.addAll(mData2);
            tvZxNum.setText(getIntent().getStringExtra("xh00"));
        } else {
            ToastUtils.showToast("获取详细数据失败");
        }
        // The refresh runs on every branch, including the error branch where nothing was added.
        handlingDetailAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化列表
     */
    private void initRecyData() {
        // Raw type so that one list can hold either contact bean type.
        mData = new ArrayList();
        recyHand.setLayoutManager(new LinearLayoutManager(this));
        handlingDetailAdapter = new RecyHandlingDetailAdapter(R.layout.adapter_handling_detail, this, mData);
        recyHand.setAdapter(handlingDetailAdapter);


        // A row's navigation control hands over its coordinates as strings. Taps whose lat or lng
        // is empty are ignored.
        handlingDetailAdapter.setNavigationListening(new RecyHandlingDetailAdapter.OnNavigationClickListening() {
            @Override
            public void onNavigationClick(View view, String lat, String lng) {
                if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)) {
                    // Both values are parsed before showChoseView, so either launcher, or a later
                    // popup button, sees this row's target.
                    latTarg = Double.valueOf(lat);
                    lngTarg = Double.valueOf(lng);
                    showChoseView(view);
                }

            }
        });
    }

    /**
     * 展示导航
     *
     * @param view
     */
    private void showChoseView(View view) {
        // Goes straight to the only installed map app: Baidu alone opens Baidu, and AMap alone
        // opens AMap. With both or neither installed, a chooser popup is shown instead. Each of
        // its buttons checks installation again and shows a toast if its app is absent.
        if (isAvilible(this, "com.baidu.BaiduMap") && !isAvilible(this, "com.autonavi.minimap")) {
            //百度直接跳转
            toBaiduMap();
        } else if (isAvilible(this, "com.autonavi.minimap") && !isAvilible(this, "com.baidu.BaiduMap")) {
            //高德直接跳转
            toGaodeMap();
        } else {
            // A tap while the popup is already visible does nothing.
            if (null != popupWindow && popupWindow.isShowing()) {

            } else {

                View popView = LayoutInflater.from(this).inflate(R.layout.view_choice_map_popup, null);

                popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The background drawable together with focusable and outside-touchable lets a tap
                // outside the popup dismiss it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.PopupWindow);

                // 显示PopupWindow
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                // Dimming is undone in onDismiss, so every way of closing the popup, not just
                // cancel, restores full opacity.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });
                setOnPopupViewClick(popView);
                // Dims the activity window to half opacity behind the popup.
                setBackgroundAlpha(0.5f);
            }

        }
    }

    /**
     * Lists every installed package and checks whether packageName is among them. Only
     * showChoseView uses it to choose a path; the launchers use checkMapAppsIsExist instead.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * popupwindow选项的点击事件
     *
     * @param rootView
     */
    private void setOnPopupViewClick(View rootView) {
        // The logged coordinates are the ones set by the latest navigation tap.
        Log.e("111111111111", "经度：" + lngTarg + "维度" + latTarg);
        TextView tv_gd = rootView.findViewById(R.id.tv_gd);
        TextView tv_bd = rootView.findViewById(R.id.tv_bd);
        TextView tv_cancel = rootView.findViewById(R.id.tv_cancel);

        // The AMap and Baidu buttons launch directly without dismissing the popup; only cancel or
        // an outside tap closes it.
        tv_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGaodeMap();
            }
        });

        tv_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBaiduMap();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();//关闭弹窗
                }
            }
        });
    }

    /**
     * 地图跳转
     */
    //调转到高德地图
    private void toGaodeMap() {

        //source	当前APP唯一标识
        //slat、slon	起点纬度、经度
        //sname	起点名称
        //dlat、dlon	终点纬度、经度
        //dname	终点名称
        //dev	是否偏移（0:lat 和 lon 是已经加密后的,不需要国测加密; 1:需要国测加密）
        //t	导 航 方 式 (0 driving 驾车(默认)，1 transit 公交，2 walk 步行，3 bike 骑行，4 nav 导航)

        boolean flag = checkMapAppsIsExist(this, "com.autonavi.minimap");
        // The origin comes from MyApplication.lat/lng and the destination from latTarg/lngTarg.
        // Both are passed unconverted with dev=0, unlike the Baidu branch, which converts them
        // first.
        if (flag) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory("android.intent.category.DEFAULT");
            String url = "androidamap://route?sourceApplication=" + "MyApplication" + "&slat=" + MyApplication.lat + "&slon=" + MyApplication.lng + "&sname=我的位置&dlat=" + latTarg + "&dlon=" + lngTarg + "&dname=目的地&dev=0&t=2";
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            startActivity(intent);
        } else {
            Toast.makeText(this, "高德地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    //	origin		起点名称或经纬度
//    destination		终点名称或经纬度
//    mode		导航模式：driving（驾车）、walking（步行）、riding（骑行）transit（公交）   transit需要设置region
//    region		检索所在城市及过滤条件，取值说明参考【provider】；
//    output		输出结果html 浏览器打开,json返回结果字符串
//    src		必填，格式为：appname_terminaltype_key，参见【通用参数】
//    coord_type	请求%服务返回的经纬度类型，默认为百度经纬度	可选	查询结果返回的坐标类型，参见【坐标类型】
    private void toBaiduMap() {
        // Origin and target both go through bd_encrypt. The Baidu URI below receives the converted
        // values, while AMap receives the raw ones.
        CoodinateCovertor covertor = new CoodinateCovertor();
        LngLat ll = covertor.bd_encrypt(new LngLat(MyApplication.lng, MyApplication.lat));// 起点经纬度转换，转换成bd09经纬度，bd09ll表示百度经纬度坐标
        LngLat ll2 = covertor.bd_encrypt(new LngLat(lngTarg, latTarg)); //终点经纬度转换，转换成bd09经纬度，bd09ll表示百度经纬度坐标

        // The conversion runs even when Baidu is absent; only the launch is skipped.
        boolean flag = checkMapAppsIsExist(this, "com.baidu.BaiduMap");
        if (flag) {
            Intent intent = new Intent();
            // Each point is written latitude first, then longitude, from the converted pairs.
            intent.setData(Uri.parse("baidumap://map/direction?region=0&origin=" + ll.getLantitude() + "," + ll.getLongitude() + "&destination=" + ll2.getLantitude() + "," + ll2.getLongitude() + "&mode=driving"));
            // No package is set, so whichever app handles the baidumap scheme receives the intent.
            startActivity(intent);
        } else {
            Toast.makeText(this, "百度地图未安装", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Asks PackageManager for a single package. When it is absent, the thrown exception is caught,
     * packageInfo stays null and the result is false.
     */
    public boolean checkMapAppsIsExist(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置背景框颜色深度  1f最浅  ；0.5f 灰色
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the activity window's attributes in place. The dim stays until something sets 1f
        // again, which the popup's dismiss listener does.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    public class CoodinateCovertor {
        private double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

        //保留小数点后六位
        double dataDigit(int digits, double number) {
            // Rounds half up to six decimal places. For example, 34.3415684 becomes 34.341568 and
            // 34.3415686 becomes 34.341569.
            BigDecimal bg = new BigDecimal(number);
            number = bg.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
            return number;
        }

        //国测（火星）转百度
        public LngLat bd_encrypt(LngLat bd_lat) {
            LngLat gg_lat = null;
            // x is longitude and y is latitude. The point is turned into polar form (radius z,
            // angle theta), both are nudged by small sine and cosine terms of the scaled
            // coordinates, and the result is converted back. Finally it is shifted by 0.0065 in
            // longitude and 0.006 in latitude.
            double x = bd_lat.getLongitude(), y = bd_lat.getLantitude();
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
            double gg_lng = z * Math.cos(theta) + 0.0065;
            double gg_lat1 = z * Math.sin(theta) + 0.006;
            // 保留小数点后六位
            gg_lng = dataDigit(6, gg_lng);
            gg_lat1 = dataDigit(6, gg_lat1);
            // The constructor takes (longitude, latitude), matching the order of LngLat's fields.
            gg_lat = new LngLat(gg_lng, gg_lat1);

            return gg_lat;

        }

        //百度转国测（火星）
        LngLat bd_decrypt(LngLat bd_lat) {
            LngLat gg_lat = null;
            // Undoes bd_encrypt's steps in reverse order: the fixed offsets are removed first,
            // then the same perturbation terms are subtracted rather than added.
            double x = bd_lat.getLongitude() - 0.0065, y = bd_lat.getLantitude() - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
            double gg_lng = z * Math.cos(theta);
            double gg_lat1 = z * Math.sin(theta);

            // 保留小数点后六位
            gg_lng = dataDigit(6, gg_lng);
            gg_lat1 = dataDigit(6, gg_lat1);

            gg_lat = new LngLat(gg_lng, gg_lat1);

            return gg_lat;

        }

        /**
         * Prints the bd_decrypt result for a sample point through LngLat.toString.
         */
        public void main(String[] args) {
            // 将经纬度（120.153192,30.25897）由百度转国测（火星）

            LngLat bd_lat = new LngLat(120.153192, 30.25897);

            System.out.println(bd_decrypt(bd_lat));

        }
    }

    /**
     * Longitude/latitude pair. It is a non-static inner class, so each instance holds a reference
     * to the enclosing activity.
     */
    public class LngLat {
        private double longitude;
        private double lantitude;

        public LngLat() {
            super();
        }

        public LngLat(double longitude, double lantitude) {
            super();
            this.longitude = longitude;
            this.lantitude = lantitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLantitude() {
            return lantitude;
        }

        public void setLantitude(double lantitude) {
            this.lantitude = lantitude;
        }

        @Override
        public String toString() {
            return "LngLat{" + "longitude=" + longitude + ", lantitude=" + lantitude + '}';
        }
    }


    //获取地址列表
    private void getAddress(String id, int type, int index, String addressID) {

        // The token from the stored login is sent as the X-AUTH-TOKEN header.
        RequestParamsFM headers = new RequestParamsFM();
        String token = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken();
        headers.put("X-AUTH-TOKEN", token);

        RequestParamsFM params = new RequestParamsFM();
        params.put("id", id);
        params.put("type", type);
        // Posts the order id and type to ORDER_ADDRESS. The callback parses an OrderAddress and
        // passes its list, together with the original arguments, to showSelectZhLines.
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_ADDRESS, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");

            }

            @Override
            public void onSuccess(int code, String res) {

                // Only HTTP 200 with isOk true opens the dialog; otherwise the server message or
                // the status code is shown in a toast.
                if (code == 200) {
                    Gson gson = new Gson();
                    OrderAddress result = gson.fromJson(res, OrderAddress.class);
                    if (result.isOk()) {
                        List<OrderAddress.DataBean> dataBeans = result.getData();
                        showSelectZhLines(dataBeans, id, type, index, addressID);
                    } else {
                        ToastUtils.showToast(result.getMessage());
                    }
                } else {
                    ToastUtils.showToast("网络错误" + code);
                }

            }
        });

    }


    private void showSelectZhLines(final List<OrderAddress.DataBean> beans, final String id, int type, int index, String addressID) {

        // A null or empty address list shows a toast and no dialog.
        if (beans == null || beans.size() == 0) {
            ToastUtils.showToast("未查找到装货地");
            return;
        }
        int placeCounts;  //该类型还有几个装货地
        int count = 0;     //未确认的地址个数
        // Counts addresses with loaded == 0. For example, flags 0, 0, 1 give count 2 and
        // placeCounts 2; flags 0, 1 give count 1 and placeCounts 1; all 1 give 0, which still
        // yields placeCounts 1.
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getLoaded() == 0) {
                count++;
            }
        }

        // placeCounts is reduced to 1 or 2 and forwarded to SelectPictureActivity.
        if (count > 1) {
            placeCounts = 2;
        } else {
            placeCounts = 1;
        }

        View diyView = View.inflate(this, R.layout.dailog_select_zhuanghuo, null);
        dialogHelper = new MyAlertDialogHelper();
        dialogHelper.setDIYView(this, diyView);


        ListView lvAddress = diyView.findViewById(R.id.lv_address);
        TextView tvZHTitle = diyView.findViewById(R.id.tv_zh_title);

        LinearLayout linearOk = diyView.findViewById(R.id.linear_ok);
        LinearLayout linearCont = diyView.findViewById(R.id.linear_cont);
        TextView tvBack = diyView.findViewById(R.id.tv_back);

        if (type == 0) {
            tvZHTitle.setText("装货确认");
        } else {
            tvZHTitle.setText("卸货确认");
        }

        // If several beans share addressID, the last match wins.
        int selectPosition = -1;
        for (int i = 0; i < beans.size(); i++) {
            if (addressID.equals(beans.get(i).getId())) {
                //选中是哪个地址
                selectPosition = i;
            }
        }

        // A preselected address skips the list and opens its action panel directly. This branch
        // shows the dialog and returns before the tvBack listener below is set, so back keeps the
        // dismiss-only listener from showChoiceCont.
        if (selectPosition != -1) {
            OrderAddress.DataBean bean = beans.get(selectPosition);
            showChoiceCont(diyView, bean, id, type, index, placeCounts);
            dialogHelper.show();
            return;
        } else {            //如果只有一个地址则直接展示。不需要选择
            // A single address is shown directly, whatever its loaded flag.
            if (beans.size() == 1) {
                OrderAddress.DataBean bean = beans.get(0);
                showChoiceCont(diyView, bean, id, type, index, placeCounts);
            } else {
                linearCont.setVisibility(View.GONE);
                lvAddress.setVisibility(View.VISIBLE);
                // Copied in the same order as beans, so the click handler's positions index beans
                // correctly.
                List<OrderAddress.DataBean> dataBeans = new ArrayList<>();
                for (int i = 0; i < beans.size(); i++) {
                    dataBeans.add(beans.get(i));
                }
                lvAddress.setAdapter(new LvAddressAdapter(this, dataBeans));
                lvAddress.setOnItemClickListener((parent, view, position, id1) -> {
                    // Rows with loaded == 1 only show a toast; any other row swaps the list for
                    // that address's action panel.
                    if (beans.get(position).getLoaded() == 1) {      //已卸货 已经卸货完毕
                        ToastUtils.showToast("已确认");
                    } else {
                        linearCont.setVisibility(View.VISIBLE);
                        lvAddress.setVisibility(View.GONE);
                        OrderAddress.DataBean bean = beans.get(position);
                        showChoiceCont(diyView, bean, id, type, index, placeCounts);
                    }

                });
            }
        }

        // Replaces the dismiss-only listener that showChoiceCont set for a single address. The
        // dialog closes when there is one address, when the list is showing, or after a
        // confirmation; otherwise back returns from the action panel to the list.
        tvBack.setOnClickListener((v) -> { //返回 只有一个地区时 退出弹框  直接取消 OR 返回二级页面 显示一级页面

            if (beans.size() == 1 || lvAddress.getVisibility() == View.VISIBLE || linearOk.getVisibility() == View.VISIBLE) {
                dialogHelper.disMiss();
            } else {
                linearCont.setVisibility(View.GONE);
                lvAddress.setVisibility(View.VISIBLE);
            }

        });

        dialogHelper.show();
    }

    /**
     * Fills the action panel for one address. v is the dialog's root, so each lookup finds the
     * same views the caller toggles.
     */
    private void showChoiceCont(View v, OrderAddress.DataBean bean, final String id, int type, int index, int placeCounts) {

        LinearLayout linearOk = v.findViewById(R.id.linear_ok);
        LinearLayout linearCont = v.findViewById(R.id.linear_cont);
        TextView tvAddressTitle = v.findViewById(R.id.tv_address_title);
        TextView tvNoPhoto = v.findViewById(R.id.tv_no_photo);
        TextView tvUpPhoto = v.findViewById(R.id.tv_upPhoto);
        TextView tvZhError = v.findViewById(R.id.tv_zhError);
        TextView tvBack = v.findViewById(R.id.tv_back);

        tvAddressTitle.setText(bean.getAddr());

        if (type == 0) {
            tvNoPhoto.setText("装货完成，无需拍照");
            tvUpPhoto.setText("装货完成，上传照片");
            tvZhError.setText("装货异常");
        } else {
            tvNoPhoto.setText("卸货完成，无需拍照");
            tvUpPhoto.setText("卸货完成，上传照片");
            tvZhError.setText("卸货异常");

        }

        // Sends the confirmation and switches to the done panel at once. The switch does not wait
        // for the server reply, which only shows a toast.
        tvNoPhoto.setOnClickListener((l) -> {
            finishAddress(bean.getId(), type);
            linearCont.setVisibility(View.GONE);
            linearOk.setVisibility(View.VISIBLE);
            tvBack.setText("知道了");

        });

        tvUpPhoto.setOnClickListener((l) -> {
            // The row index sent here comes back in onActivityResult and selects the row to stamp.
            Intent intent = new Intent(this, SelectPictureActivity.class);
            intent.putExtra("fhBean", bean);
            intent.putExtra("type", type);
            intent.putExtra("orderId", id);
            intent.putExtra("addressId", bean.getId());
            intent.putExtra("index", index);
            intent.putExtra("placeCounts", placeCounts);
            startActivityForResult(intent, 2001);

            // The dialog closes as the picture screen opens.
            dialogHelper.disMiss();
        });

        tvZhError.setOnClickListener((l) -> {
        });

        // Set each time the panel is filled. After a pick from the list, this replaces the
        // showSelectZhLines listener, so back then closes the dialog instead of returning to the
        // list.
        tvBack.setOnClickListener((v1) -> dialogHelper.disMiss());

    }


    //完成
    private void finishAddress(String adressId, int type) {

        // Same token header as getAddress.
        RequestParamsFM headers = new RequestParamsFM();
        String token = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken();
        headers.put("X-AUTH-TOKEN", token);

        RequestParamsFM params = new RequestParamsFM();
        params.put("id", adressId); //地址ID
        params.put("type", type); //type 0装货 1卸货
        // Posts the address id and type to ORDER_CONFIRM. The outcome is only shown as a toast;
        // the list and the dialog are not changed.
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_CONFIRM, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");

            }

            @Override
            public void onSuccess(int code, String res) {

                if (code == 200) {
                    Gson gson = new Gson();
                    CommenInfo result = gson.fromJson(res, CommenInfo.class);
                    if (result.isOk()) {
                        ToastUtils.showToast(result.getMessage());
                    } else {
                        ToastUtils.showToast(result.getMessage());

                    }
                } else {
                    ToastUtils.showToast("网络错误" + code);

                }

            }
        });

    }


    @Override
    public void showLoading(String msg) {
        // Delegates to the base class progress dialog, which stopLoading closes.
        this.startProgressDialog(msg);

    }

    @Override
    public void stopLoading() {
        this.stopProgressDialog();
    }


}
