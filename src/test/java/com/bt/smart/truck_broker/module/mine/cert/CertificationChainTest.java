/*
 * Drives the driver certification chain through the app and checks each step against the server's
 * user record. driver() inserts a user at a chosen realNameVerified level and signs in, and home()
 * or mineTab() opens the 我的 tab, whose status label names the next step. The tests show levels
 * "0", "1", "2" and "3" reading 未认证, 未人脸认证, 未签署协议 and 未驾驶者行驶证认证, and a finished chain reading 实名认证
 * at "5". scan() feeds a picked photo into a card's OCR screen, and served() measures what the
 * server kept. Tests read fields back from the inserted JsonObject after each app action.
 */
package com.bt.smart.truck_broker.module.mine.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.mine.MineCertificateActivity;
import com.bt.smart.truck_broker.module.mine.MineDrivingLicenseAuditActivity;
import com.bt.smart.truck_broker.module.mine.MineIdCardCertificationActivity;
import com.bt.smart.truck_broker.module.mine.SignPlatformActivity;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.tencent.FaceVerifyDemoActivity;
import com.google.gson.JsonObject;
import com.webank.mbank.ocr.OcrScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * The certification chain from the 我的 tab's status label (ID card, face, platform agreement, licences)
 * and the gate (UserCertificationUtils) that sends a driver without the chain to the next step.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationChainTest {
    /**
     * Counts the drivers made so far; driver() adds it to the phone number so that a second driver
     * at the same level gets a new phone.
     */
    private static int drivers;

    /** A new driver, signed in, whose certification chain the platform holds up to realNameVerified. */
    static JsonObject driver(String realNameVerified) {
        TruckServer server = TruckServer.start();
        // charAt(0) is a char, so its code is used: for level "0" the code is 48, giving 4800 plus
        // the counter. The first such driver gets 4801 and the phone 13700004801; level "3" (code
        // 51) starts at 5101.
        String phone = "1370000" + String.format("%04d", 100 * realNameVerified.charAt(0) + ++drivers);
        JsonObject u = new JsonObject();
        // substring(7) keeps the four digits after the 1370000 prefix, so 13700004801 becomes
        // UC4801.
        u.addProperty("userId", "UC" + phone.substring(7));
        u.addProperty("phone", phone);
        u.addProperty("password", "a123456");
        // At level "0" the driver has no name or ID number yet, so the ID card step has nothing to
        // prefill; every other level gets one fixed name and number.
        u.addProperty("name", "0".equals(realNameVerified) ? "" : "李卫东");
        u.addProperty("idCard", "0".equals(realNameVerified) ? "" : "110101198505050031");
        u.addProperty("userType", "1");
        u.addProperty("realNameVerified", realNameVerified);
        u.addProperty("walletStatus", "1");
        u.addProperty("internetFreightVerified", "0");
        server.store().insert("users", u);
        // Signing in comes after the insert because the server must already hold the user and its
        // password.
        AppHost.signIn(phone, "a123456");
        return u;
    }

    /** The signed-in driver opens the app from the launcher and taps the home screen's tab (3 orders, 4 我的). */
    static Activity home(int tab) throws Exception {
        // Unlike AppHost.home(phone), this starts from the launcher with the driver already signed
        // in by driver().
        Activity main = AppHost.launchToHome();
        AppHost.tapHomeTab(tab);
        return main;
    }

    /**
     * The driver's order on a load that a shipper publishes (a copy of a seeded load under a new id), quoted
     * through the app's call, then moved on to status as the shipper and the platform would.
     */
    static JsonObject order(String status) {
        // The load is published first and its orderId is passed to quoteOn, so the quote goes to
        // the copy and not to G3001 itself.
        JsonObject o = AppHost.quoteOn(Store.s(AppHost.publishLoadLike("G3001"), "orderId"), "3200");
        o.addProperty("orderStatus", status);
        return o;
    }

    /**
     * Returns the user object so a test can read back realNameVerified and docs after acting on
     * the tab.
     */
    private static JsonObject mineTab(String realNameVerified) throws Exception {
        JsonObject u = driver(realNameVerified);
        home(4);
        return u;
    }

    /**
     * This label is both what the tests read and what they tap to open the next certification
     * step.
     */
    private static String label() throws Exception {
        return AppHost.shownText(R.id.tv_mine_authentication_status);
    }

    /**
     * Taps a card's photo view: the server signs the scan, the OCR stand-in's screen opens and the driver picks a
     * photo the test wrote (a noisy picture, large enough for the app to compress) through the system picker.
     */
    private static File scan(int photoView, String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // 400 by 300 pixels of random colour: noise keeps the PNG large, so the tests can show
        // that the uploaded copy came out smaller than this file.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // Seeding with the name's hash makes each named photo the same on every run while keeping
        // front and back pictures different.
        java.util.Random noise = new java.util.Random(name.hashCode());
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 400; x++) {
                // OR-ing in 0xFF000000 makes each pixel fully opaque; nextInt(0xFFFFFF) supplies
                // only the colour bits.
                bitmap.setPixel(x, y, 0xFF000000 | noise.nextInt(0xFFFFFF));
            }
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppHost.click(photoView);
        // The scan screen must open before the picker, because the picker is started for a result
        // from that activity.
        Activity scanner = AppHost.awaitNext();
        assertEquals(OcrScanActivity.class, scanner.getClass());
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // The same intent is also taken from the application's started list, so later waits for a
        // started activity do not find the picker.
        assertEquals(pick, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker's answer is a file Uri to the photo written above, given back to the scanner
        // as a successful result.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Settling lets the app handle the picked photo, including any upload, before the next
        // card is scanned or the form submitted.
        AppHost.settle();
        return photo;
    }

    /** The size of the file the server serves at this address. */
    static long served(String url) throws Exception {
        // Counts the bytes one by one until read() returns -1; an empty response gives 0.
        long n = 0;
        try (InputStream in = new URL(url).openStream()) {
            while (in.read() >= 0) {
                n++;
            }
        }
        return n;
    }

    /** A picture in the phone's gallery (the test writes it), with the camera and the storage allowed to the app. */
    static File galleryPicture(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A flat 80 by 60 colour keeps this picture small, unlike the noise photos made by scan().
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Camera and storage are granted up front so the app's permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return photo;
    }

    @Test
    public void idCardPhotosAndTypedFieldsAreSubmittedAndTheStepMovesOn() throws Exception {
        JsonObject u = driver("0");
        Activity main = home(4);
        assertEquals("未认证", label());
        AppHost.click(R.id.tv_mine_authentication_status);
        // Tapping the label at level "0" opens the ID card form.
        Activity idCard = AppHost.awaitNext();
        assertEquals(MineIdCardCertificationActivity.class, idCard.getClass());

        // both sides photographed; the OCR stand-in reads no text, so the driver types name and number
        File front = scan(R.id.iv_ic_card_positive, "id-front.png");
        File back = scan(R.id.iv_ic_card_reverse, "id-back.png");
        // The name field is still empty after both scans, so the name has to be typed before
        // submitting.
        assertEquals("", AppHost.shownText(R.id.et_id_card_name));
        AppHost.type(R.id.et_id_card_name, "王小明");
        AppHost.type(R.id.et_id_card_number, "110101199001010012");
        AppHost.screenshot(idCard, new File("target/screens/idCardPhotosAndTypedFieldsAreSubmittedAndTheStepMovesOn.png"));
        AppHost.click(R.id.tv_titlebar_right);
        Intent next = AppHost.awaitStarted();
        // The toast is read only after the next screen's intent is seen, so the submit call has
        // returned by then.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(FaceVerifyDemoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", Store.s(u, "realNameVerified"));
        assertEquals("王小明", Store.s(u, "name"));
        assertEquals("110101199001010012", Store.s(u, "idCard"));
        JsonObject docs = u.getAsJsonObject("docs");
        // Each side must be served with fewer bytes than the file picked, which shows the app
        // compressed the photo before uploading.
        long frontSize = served(Store.s(docs, "idCardFront"));
        assertTrue(frontSize > 0 && frontSize < front.length());
        long backSize = served(Store.s(docs, "idCardBack"));
        assertTrue(backSize > 0 && backSize < back.length());
        // the 我的 tab reloads on the screen's event 4
        assertEquals("未人脸认证", ((TextView) main.findViewById(R.id.tv_mine_authentication_status)).getText().toString());
    }

    @Test
    public void idCardWithoutTheTypedNameIsRefused() throws Exception {
        // Only the number is typed, leaving the name field empty.
        JsonObject u = mineTab("0");
        AppHost.click(R.id.tv_mine_authentication_status);
        AppHost.awaitNext();
        scan(R.id.iv_ic_card_positive, "id-front2.png");
        scan(R.id.iv_ic_card_reverse, "id-back2.png");
        AppHost.type(R.id.et_id_card_number, "110101199001010012");
        AppHost.click(R.id.tv_titlebar_right);
        assertEquals("姓名不能为空,请正确填写身份证姓名或重新上传身份证照片", ShadowToast.getTextOfLatestToast());
        // The level stays "0", so the refused form reached no server step that raises it.
        assertEquals("0", Store.s(u, "realNameVerified"));
    }

    @Test
    public void idCardSubmitKeepsTheTypedNameAndNumberInTheSignedInProfile() throws Exception {
        driver("0");
        // The form is opened directly, without the 我的 tab, because only the signed-in profile is
        // checked here.
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineIdCardCertificationActivity.class));
        scan(R.id.iv_ic_card_positive, "id-front3.png");
        scan(R.id.iv_ic_card_reverse, "id-back3.png");
        AppHost.type(R.id.et_id_card_name, "王小明");
        AppHost.type(R.id.et_id_card_number, "110101199001010012");
        AppHost.click(R.id.tv_titlebar_right);
        AppHost.awaitStarted();
        // readUserInfo gives the profile kept on the device, which must now hold the typed name
        // and number rather than the empty ones from sign-in.
        LoginBean login = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo();
        assertEquals("王小明", login.getName());
        assertEquals("110101199001010012", login.getIdCard());
    }

    @Test
    public void faceCheckPassesWithThePhoto() throws Exception {
        JsonObject u = mineTab("1");
        assertEquals("未人脸认证", label());
        AppHost.click(R.id.tv_mine_authentication_status);
        Activity face = AppHost.awaitNext();
        assertEquals(FaceVerifyDemoActivity.class, face.getClass());

        // a phone with a camera app; the driver allows the camera and takes the photo
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost.click(R.id.tv_face_verify_start);
        // The capture intent is taken from the face activity's own for-result list, because its
        // result must be delivered back to that activity.
        Intent capture = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        // The photo comes back as a Bitmap in the "data" extra, the form a camera app uses for a
        // small capture.
        shadowOf(face).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // awaitToast waits until a toast appears; the text is read afterwards from the latest
        // toast.
        AppHost.awaitToast();
        AppHost.screenshot(face, new File("target/screens/faceCheckPassesWithThePhoto.png"));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(face.isFinishing());
        assertEquals("2", Store.s(u, "realNameVerified"));
    }

    @Test
    public void signingThePlatformAgreementGoesOnToTheLicences() throws Exception {
        JsonObject u = mineTab("2");
        assertEquals("未签署协议", label());
        AppHost.click(R.id.tv_mine_authentication_status);
        Activity sign = AppHost.awaitNext();
        assertEquals(SignPlatformActivity.class, sign.getClass());
        AppHost.screenshot(sign, new File("target/screens/signingThePlatformAgreementGoesOnToTheLicences.png"));

        ((CheckBox) AppHost.find(R.id.cb_agree_xy)).setChecked(true);
        AppHost.click(R.id.bt_sign);
        Intent next = AppHost.awaitStarted();
        assertEquals("签署成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MineDrivingLicenseAuditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", Store.s(u, "realNameVerified"));
        // The server stamps platformSigned when the agreement is signed; only non-emptiness is
        // checked, not its value.
        assertFalse(Store.s(u, "platformSigned").isEmpty());
    }

    @Test
    public void signingNeedsTheAgreementTicked() throws Exception {
        JsonObject u = mineTab("2");
        AppHost.click(R.id.tv_mine_authentication_status);
        AppHost.awaitNext();
        AppHost.click(R.id.bt_sign);
        assertEquals("请确认已认真阅读合同", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Store.s(u, "realNameVerified"));
    }

    @Test
    public void licencePhotosAreSubmittedAndTheDriverIsCertified() throws Exception {
        JsonObject u = driver("3");
        // The car with its plate is added before home() opens the tab, so the user record already
        // holds it when the licence screen loads.
        JsonObject car = new JsonObject();
        car.addProperty("carPlateNo", "京C24680");
        u.add("car", car);
        Activity main = home(4);
        assertEquals("未驾驶者行驶证认证", label());
        AppHost.click(R.id.tv_mine_authentication_status);
        Activity licences = AppHost.awaitNext();
        assertEquals(MineDrivingLicenseAuditActivity.class, licences.getClass());

        File driving = scan(R.id.iv_driving_license_audit_js, "driving.png");
        scan(R.id.iv_driving_license_audit_xs_positive, "vehicle-front.png");
        scan(R.id.iv_driving_license_audit_xs_reverse, "vehicle-back.png");
        AppHost.screenshot(licences, new File("target/screens/licencePhotosAreSubmittedAndTheDriverIsCertified.png"));
        AppHost.click(R.id.tv_driving_license_audit_submit);
        // Settling lets the submit and its upload finish before checking that the screen closed
        // and the level rose to "5".
        AppHost.settle();
        assertTrue(licences.isFinishing());
        assertEquals("5", Store.s(u, "realNameVerified"));
        JsonObject docs = u.getAsJsonObject("docs");
        // kept as the addresses the photos are served at
        long size = served(Store.s(docs, "driverLicense"));
        assertTrue(size > 0 && size < driving.length());
        assertTrue(served(Store.s(docs, "drivingLicenseFront")) > 0);
        assertTrue(served(Store.s(docs, "drivingLicenseBack")) > 0);
        // 我的证件 loads the licence from there
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineCertificateActivity.class));
        AppHost.click(R.id.iv_driving_licence);
        assertEquals(Store.s(docs, "driverLicense"), AppHost.awaitStarted().getStringArrayListExtra("imgurls").get(0));
        // the OCR stand-in reads no plate: the stored one stays
        assertEquals("京C24680", Store.s(u.getAsJsonObject("car"), "carPlateNo"));
        // the 我的 tab reloads on the screen's event 7
        assertEquals("实名认证", ((TextView) main.findViewById(R.id.tv_mine_authentication_status)).getText().toString());
    }

    @Test
    public void gateSendsADriverWithoutTheAgreementToSignIt() throws Exception {
        mineTab("2");
        // The evaluation row is gated: at level "2" it shows the certification pop-up instead of
        // opening its screen.
        AppHost.click(R.id.ll_mine_evaluation_manager);
        TextView message = (TextView) AppHost.find(R.id.pop_tv_message);
        assertNotNull("no certification pop-up", message);
        assertEquals("您还未签署平台协议，请签署后进行该操作", message.getText().toString());
        AppHost.click(R.id.pop_tv_ok);
        // Confirming the pop-up sends the driver to the missing step, the platform agreement.
        assertEquals(SignPlatformActivity.class.getName(), AppHost.awaitStarted().getComponent().getClassName());
    }
}
