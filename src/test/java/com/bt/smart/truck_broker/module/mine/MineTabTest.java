package com.bt.smart.truck_broker.module.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.tencent.FaceVerifyDemoActivity;
import com.bt.smart.truck_broker.widget.web.TyX5HtmlActivity;
import com.bt.smart.truck_broker.widget.web.TyX5WebView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The 我的 tab (MineFragment) and the screens its profile rows open. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /** The seeded driver opens 我的: his name, balance (hidden and shown again) and certification state. */
    @Test
    public void mineTabShowsProfileBalanceAndStatus() throws Exception {
        TruckServer.start();
        Activity main = mineTab(AppHost.home());
        AppHost.screenshot(main, new File("target/screens/mineTabShowsProfileBalanceAndStatus.png"));
        assertEquals("张建国", AppHost.shownText(R.id.tv_mine_name));
        assertEquals("2680.00", AppHost.shownText(R.id.tv_mine_num_balance));
        assertEquals("元", AppHost.shownText(R.id.tv_mine_num_balance_yuan));
        assertEquals("未人脸认证", AppHost.shownText(R.id.tv_mine_authentication_status));
        // not certified: no plate, car length or "|" rows; the freight row for internetFreightVerified "0"
        assertNull(AppHost.find(R.id.tv_mine_trading_num));
        assertNull(AppHost.find(R.id.tv_one_vertical_mine_car_type));
        assertNotNull(AppHost.findText("物流货运"));

        AppHost.click(R.id.iv_my_account_hidden);
        assertEquals("****", AppHost.shownText(R.id.tv_mine_num_balance));
        assertTrue(UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo().getIsMoneyHidden());
        AppHost.click(R.id.iv_my_account_hidden);
        assertEquals("2680.00", AppHost.shownText(R.id.tv_mine_num_balance));
    }

    /** A certified driver taps his avatar on 我的: his personal information from the server. */
    @Test
    public void avatarOpensPersonalInformation() throws Exception {
        Activity info = personalInformation("13800000021");
        AppHost.screenshot(info, new File("target/screens/avatarOpensPersonalInformation.png"));
        assertEquals("MinePersonalInformationActivity", info.getClass().getSimpleName());
        assertEquals("张建国", AppHost.shownText(R.id.tv_mine_per_inform_nick_name));
        assertEquals("13800000021", AppHost.shownText(R.id.tv_mine_per_inform_phone_number));
        assertEquals("京A12345", AppHost.shownText(R.id.tv_car_no));
    }

    /** 头像 row, then 更换头像: the face check for an avatar change; its photo becomes the avatar. */
    @Test
    public void changeAvatarGoesThroughTheFaceCheck() throws Exception {
        personalInformation("13800000022");
        AppHost.click(R.id.ll_mine_per_inform_head);
        Activity head = AppHost.next();
        AppHost.screenshot(head, new File("target/screens/changeAvatarGoesThroughTheFaceCheck.png"));
        AppHost.click(R.id.tv_update_head);
        Intent face = AppHost.awaitStarted();
        assertEquals(FaceVerifyDemoActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("1", face.getStringExtra("type"));

        // the face check: the phone's camera takes the picture, the verification service's stand-in passes it
        Activity check = AppHost.start(face);
        assertEquals("更换头像需要验证本人，请正对手机，保持光线充足", AppHost.shownText(R.id.tv_face_ts_y));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        AppHost.click(R.id.tv_face_verify_start);
        Intent shot = AppHost.awaitStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        shadowOf(check).receiveResult(shot, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)));
        assertEquals("认证成功", AppHost.awaitToast());
        assertTrue(TruckServer.start().store().userByPhone("13800000022").get("avatar").getAsString().startsWith(base() + "files/face/"));
    }

    /** 身份证 row: name, number, and the front photo opens full screen. */
    @Test
    public void idCardInformationShowsTheCardAndItsPhoto() throws Exception {
        personalInformation("13800000023");
        AppHost.click(R.id.ll_mine_per_inform_id_card);
        Activity id = AppHost.next();
        AppHost.screenshot(id, new File("target/screens/idCardInformationShowsTheCardAndItsPhoto.png"));
        assertEquals("张建国", AppHost.shownText(R.id.tv_mine_id_information_name));
        assertEquals("110101198001010011", AppHost.shownText(R.id.tv_mine_id_information_id_number));

        AppHost.click(R.id.iv_id_information_positive);
        Intent pager = AppHost.awaitStarted();
        assertEquals(base() + "files/id-front.jpg",
                pager.getStringArrayListExtra("imgurls").get(0));
        Activity full = AppHost.start(pager);
        AppHost.screenshot(full, new File("target/screens/idCardInformationShowsTheCardAndItsPhoto-photo.png"));
        assertEquals("1", AppHost.shownText(R.id.tv_selectwhere));
    }

    /** 证件 row: the licence photos the server keeps, each opening full screen. */
    @Test
    public void certificatesShowTheStoredLicences() throws Exception {
        personalInformation("13800000024");
        AppHost.click(R.id.ll_mine_per_inform_certificate);
        Activity docs = AppHost.next();
        AppHost.screenshot(docs, new File("target/screens/certificatesShowTheStoredLicences.png"));
        assertEquals("MineCertificateActivity", docs.getClass().getSimpleName());
        AppHost.click(R.id.iv_driving_licence);
        Intent pager = AppHost.awaitStarted();
        assertEquals(base() + "files/licence.jpg",
                pager.getStringArrayListExtra("imgurls").get(0));
    }

    /** 车辆信息 row: the vehicle the server keeps. */
    @Test
    public void vehicleInformationShowsTheStoredCar() throws Exception {
        personalInformation("13800000025");
        AppHost.click(R.id.ll_mine_per_vehicle_information);
        Activity car = AppHost.next();
        AppHost.screenshot(car, new File("target/screens/vehicleInformationShowsTheStoredCar.png"));
        assertEquals("京A12345", AppHost.shownText(R.id.tv_vehicle_information_license_carPlateNo));
        assertEquals("重型栏板货车", AppHost.shownText(R.id.tv_vehicle_information_carVehicleType));
        assertEquals("LFWSRXSJ1J1A00001", AppHost.shownText(R.id.tv_vehicle_information_carVin));
    }

    /** 收货地址 row: the address typed is stored, then shown on personal information and in the form. */
    @Test
    public void shippingAddressIsStoredThenShown() throws Exception {
        Activity info = personalInformation("13800000026");
        AppHost.click(R.id.ll_mine_per_inform_my_address);
        Activity form = AppHost.next();
        AppHost.type(R.id.et_mine_my_address_name, "张三");
        AppHost.type(R.id.et_mine_my_address_phone, "13900001111");
        AppHost.type(R.id.et_mine_my_address_city, "北京市东城区");
        AppHost.type(R.id.et_mine_my_address_address, "东直门外大街1号院");
        AppHost.screenshot(form, new File("target/screens/shippingAddressIsStoredThenShown.png"));
        AppHost.click(R.id.tv_mine_my_address_submit);
        assertEquals("保存成功", AppHost.awaitToast());
        JsonObject stored = TruckServer.start().store().find("addresses", "receiverPhone", "13900001111");
        assertEquals("东直门外大街1号院", stored.get("address").getAsString());
        assertTrue(form.isFinishing());

        assertEquals("北京市东城区", AppHost.shownText(R.id.tv_mine_per_inform_my_address));
        AppHost.click(R.id.ll_mine_per_inform_my_address);
        AppHost.next();
        assertEquals("张三", AppHost.shownText(R.id.et_mine_my_address_name));
        // he moves: the next save replaces his one address
        AppHost.type(R.id.et_mine_my_address_city, "上海市黄浦区");
        AppHost.click(R.id.tv_mine_my_address_submit);
        assertEquals("保存成功", AppHost.awaitToast());
        assertEquals(1, TruckServer.start().store().where("addresses", a -> "U13800000026".equals(Store.s(a, "userId"))).size());
        assertEquals("上海市黄浦区", AppHost.shownText(R.id.tv_mine_per_inform_my_address));
    }

    /** Shipping address rule: a phone number that is no mobile number is refused before any call. */
    @Test
    public void shippingAddressRefusesABadPhone() throws Exception {
        personalInformation("13800000027");
        AppHost.click(R.id.ll_mine_per_inform_my_address);
        AppHost.next();
        AppHost.type(R.id.et_mine_my_address_name, "张三");
        AppHost.type(R.id.et_mine_my_address_phone, "1234");
        AppHost.type(R.id.et_mine_my_address_city, "北京市东城区");
        AppHost.type(R.id.et_mine_my_address_address, "东直门外大街1号院");
        AppHost.click(R.id.tv_mine_my_address_submit);
        assertEquals("手机号码格式不正确", AppHost.awaitToast());
        assertNull(TruckServer.start().store().find("addresses", "receiverName", "张三"));
    }

    /** A new number gets a code from the server and the send button counts down. */
    @Test
    public void changePhoneNumberSendsACodeToTheNewNumber() throws Exception {
        TruckServer server = TruckServer.start();
        AppHost.home();
        Activity change = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineChangePhoneNumberActivity.class));
        AppHost.type(R.id.et_mine_change_mobile_phone_put, "13800000028");
        AppHost.click(R.id.tv_change_mobilephone_second_code);
        AppHost.screenshot(change, new File("target/screens/changePhoneNumberSendsACodeToTheNewNumber.png"));
        assertTrue(AppHost.shownText(R.id.tv_change_mobilephone_second_code).endsWith("秒"));
        assertFalse(server.store().codeFor("13800000028").isEmpty());

        // the number already bound is refused
        AppHost.type(R.id.et_mine_change_mobile_phone_put, "13800000001");
        AppHost.type(R.id.et_change_mobilephone_second_code, "1234");
        AppHost.click(R.id.tv_mine_change_mobile_phone_next_sure);
        assertEquals("与原手机号码一致", AppHost.awaitToast());
    }

    /** Contacts gate: the seeded driver, short of the face check, is sent to it instead of to his contacts. */
    @Test
    public void uncertifiedDriverIsAskedForTheFaceCheck() throws Exception {
        TruckServer.start();
        Activity main = mineTab(AppHost.home());
        AppHost.click(R.id.ll_mine_common_contact);
        AppHost.screenshot(main, new File("target/screens/uncertifiedDriverIsAskedForTheFaceCheck.png"));
        assertNotNull(AppHost.findText("您还未完成人脸认证，请认证后进行该操作"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** 联系客服, confirmed: the dialler calls the service number. */
    @Test
    public void customerServiceIsCalled() throws Exception {
        TruckServer.start();
        Activity main = mineTab(AppHost.home());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppHost.click(R.id.ll_mine_contact_customer_service);
        AppHost.screenshot(main, new File("target/screens/customerServiceIsCalled.png"));
        AppHost.click(R.id.pop_tv_ok);
        Intent call = AppHost.awaitStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }

    /** 我的统计 opens the statistics page for the driver. */
    @Test
    public void statisticsPageOpensForTheDriver() throws Exception {
        Activity main = mineTab(home("13800000029", "5"));
        // certified: his plate under 已认证
        assertEquals("京A12345", AppHost.shownText(R.id.tv_mine_trading_num));
        AppHost.click(R.id.ll_mine_statistical);
        Activity page = AppHost.next();
        AppHost.screenshot(page, new File("target/screens/statisticsPageOpensForTheDriver.png"));
        assertEquals("StatisticsHtmlActivity", page.getClass().getSimpleName());
        assertTrue(page.getIntent().getStringExtra("url").endsWith("uerId=U13800000029"));
    }

    /** 团油 asks the server for the fuel page and opens it; 车险 and 贷款 open their pages; ETC is still to come. */
    @Test
    public void valueAddedServicesOpenTheirPages() throws Exception {
        TruckServer server = TruckServer.start();
        mineTab(AppHost.home());
        AppHost.click(R.id.ll_mine_ty);
        Intent fuel = AppHost.awaitStarted();
        assertTrue(fuel.getComponent().getClassName().endsWith(".TyX5HtmlActivity"));
        assertEquals(base() + "files/fuel.html?user=U1001", fuel.getStringExtra("url"));
        Activity page = AppHost.start(fuel);
        AppHost.screenshot(page, new File("target/screens/valueAddedServicesOpenTheirPages.png"));
        page.finish();

        AppHost.click(R.id.ll_mine_cx);
        assertTrue(AppHost.awaitStarted().getStringExtra("url").endsWith("cardInsurance?uerId=U1001"));
        AppHost.click(R.id.ll_mine_dk);
        assertTrue(AppHost.awaitStarted().getComponent().getClassName().endsWith(".XyH5Activity"));
        AppHost.click(R.id.ll_mine_etc);
        assertEquals("敬请期待...", AppHost.awaitToast());
        AppHost.click(R.id.ll_mine_wlhy);
        assertEquals("MineWlhyShortTimeActivity", AppHost.next().getClass().getSimpleName());
    }

    /** The fuel page asks for a video: the one recorded goes back to the page. */
    @Test
    public void fuelPageGetsTheVideoRecorded() throws Exception {
        TruckServer.start();
        AppHost.home();
        Activity page = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), TyX5HtmlActivity.class)
                .putExtra("url", base() + "files/fuel.html?user=U1001"));
        android.webkit.WebView web = ((TyX5WebView) page.findViewById(R.id.x5Webview)).getView();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base() + "files/vedio.html");
        Uri[][] given = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> given[0] = uris, null);
        Intent record = AppHost.awaitStarted();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
        Uri video = Uri.parse("content://media/external/video/media/7");
        shadowOf(page).receiveResult(record, Activity.RESULT_OK, new Intent().setData(video));
        assertArrayEquals(new Uri[]{video}, given[0]);
    }

    /** A certified driver on 我的 taps his avatar: the personal information screen. */
    static Activity personalInformation(String phone) throws Exception {
        mineTab(home(phone, "5"));
        AppHost.click(R.id.iv_mine_head);
        return AppHost.next();
    }

    /** Taps the 我的 tab of the home screen. */
    static Activity mineTab(Activity main) throws Exception {
        AppHost.tapHomeTab(4);
        // what the home screen asked for on its way up (the location permission) is behind us
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            AppHost.settle();
        }
        return main;
    }

    /**
     * A driver of our own, a copy of the seeded one under a new phone whom the platform has certified as far as
     * realNameVerified says, signed in and opening the app: the home screen.
     */
    static Activity home(String phone, String realNameVerified) throws Exception {
        TruckServer server = TruckServer.start();
        if (server.store().userByPhone(phone) == null) {
            JsonObject u = server.store().userByPhone("13800000001").deepCopy();
            u.addProperty("userId", "U" + phone);
            u.addProperty("phone", phone);
            u.addProperty("shareCode", phone.substring(5));
            u.addProperty("realNameVerified", realNameVerified);
            // the documents the platform keeps from the driver's certification
            JsonObject docs = new JsonObject();
            docs.addProperty("idCardFront", base() + "files/id-front.jpg");
            docs.addProperty("driverLicense", base() + "files/licence.jpg");
            u.add("docs", docs);
            server.store().insert("users", u);
        }
        return AppHost.home(phone);
    }

    /** Where the server stand-in serves its files. */
    static String base() {
        return "http://127.0.0.1:" + TruckServer.start().port() + "/";
    }
}
