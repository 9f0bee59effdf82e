/*
 * Robolectric tests drive the driver's certification screens against the test server and check
 * both what the screens show and what the server's store holds afterwards. Every test first calls
 * CertificationChainTest.driver("5"). Most keep the returned record and read it again after
 * submitting, so they expect the server to update that same object. Photos enter through
 * pickPhoto, which plays a system picker result back to the screen. An upload is checked by
 * comparing the size of the served file with the size of the picked file. Submissions finish
 * asynchronously, so a test that waits on server state calls AppHost.settle up to twenty times
 * before it asserts.
 */
package com.bt.smart.truck_broker.module.mine.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.mine.MineAdditionalInformationCarInfoActivity;
import com.bt.smart.truck_broker.module.mine.MineAdditionalInformationCertificationActivity;
import com.bt.smart.truck_broker.module.mine.MineAdditionalInformationJszXxActivity;
import com.bt.smart.truck_broker.module.mine.MineCertificatePictureActivity;
import com.bt.smart.truck_broker.module.mine.MineCertificationDriverLicenseDeputyPageActivity;
import com.bt.smart.truck_broker.module.mine.MineCertificationRoadTransportQualificationCertificateActivity;
import com.bt.smart.truck_broker.module.mine.MineCompanyDetailsActivity;
import com.bt.smart.truck_broker.module.mine.MineEnterpriseAuditActivity;
import com.bt.smart.truck_broker.module.mine.MineEnterpriseCertificationActivity;
import com.bt.smart.truck_broker.module.mine.MineNetworkFreightCertificationActivity;
import com.bt.smart.truck_broker.module.mine.bean.RequestNetworkFreightCertificationImgReQuestBean;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;

/**
 * The driver's documents: the network-freight certification and its one-photo screens, supplementary
 * documents, the enterprise certification.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationDocsTest {

    /** Taps the photo view, chooses 相册 in the pop-up and picks a picture the test wrote, through the system picker. */
    private static File pickPhoto(Activity screen, int photoView, String name) throws Exception {
        // The picture is created before any tap, so the picker result below can point at a file
        // that already exists.
        File photo = CertificationChainTest.galleryPicture(name);
        AppHost.click(photoView);
        AppHost.click(R.id.tv_select_pict);
        // The pop-up's choice must start the picker for a result. Reading the next
        // started-for-result intent both checks that and gives back the request that receiveResult
        // has to answer.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the request with RESULT_OK and the file's URI. Settling afterwards lets the
        // screen's result handling and its upload run before the caller goes on.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.settle();
        // Callers use the returned file's length to check the bytes the server now serves.
        return photo;
    }

    /**
     * Runs the whole path through the network-freight screen: seeds the other documents, uploads
     * the licence page, then submits and checks the driver's status and owner type on the server.
     */
    @Test
    public void driverUploadsALicencePageAndSubmitsTheNetworkFreightCertification() throws Exception {
        JsonObject driver = CertificationChainTest.driver("5");
        // the qualification certificate and the road transport permit, sent by the call of their one-photo screens
        LoginBean login = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo();
        // Sends one request per document type, each carrying only its own photo path. For a user
        // id U, type "2" sends rqcPhoto "Auth/U_rqc.jpg" with an empty rtpPhoto, and type "3" does
        // the reverse.
        for (String type : new String[]{"2", "3"}) {
            RequestNetworkFreightCertificationImgReQuestBean bean = new RequestNetworkFreightCertificationImgReQuestBean();
            bean.setUserId(login.getUserId());
            bean.setType(type);
            bean.setRqcPhoto("2".equals(type) ? "Auth/" + login.getUserId() + "_rqc.jpg" : "");
            bean.setRtpPhoto("3".equals(type) ? "Auth/" + login.getUserId() + "_rtp.jpg" : "");
            // blockingFirst waits for the response, so both documents are on the server before the
            // home screen opens.
            RetrofitFactory.getRetrofit().create(ApiService.class).getSubmitImg("Bearer " + login.getAccess_token(), bean).blockingFirst();
        }
        // Index 4 is the home tab that holds the network-freight entry row clicked next.
        CertificationChainTest.home(4);
        AppHost.click(R.id.rl_mine_wlhy_go_rz);
        Activity freight = AppHost.awaitNext();
        assertEquals(MineNetworkFreightCertificationActivity.class, freight.getClass());

        // 驾驶证(副页): its one-photo screen
        AppHost.click(R.id.ll_network_freight_certification_add_jsz);
        Activity page = AppHost.awaitNext();
        assertEquals(MineCertificationDriverLicenseDeputyPageActivity.class, page.getClass());
        File photo = pickPhoto(page, R.id.iv_certification_driver_license_deputy_page_jsz_reverse, "licence-page.png");
        AppHost.screenshot(page, new File("target/screens/driverUploadsALicencePageAndSubmitsTheNetworkFreightCertification-photo.png"));
        AppHost.click(R.id.tv_certification_driver_license_deputy_page_submit);
        assertEquals("提交成功,请等待审核", AppHost.awaitToast());
        assertTrue(page.isFinishing());
        JsonObject docs = driver.getAsJsonObject("docs");
        // Equal lengths show that the file stored under the driver's driverLicenseBack entry is
        // the picture that was picked.
        assertEquals(photo.length(), CertificationChainTest.served(Store.s(docs, "driverLicenseBack")));
        // the certification screen reloads (event 28)
        assertEquals("重新上传驾驶证(副页)", ((TextView) freight.findViewById(R.id.tv_network_freight_certification_add_jsz)).getText().toString());

        // the vehicle is the driver's own; the agreement is ticked; submitted
        AppHost.click(R.id.ll_mine_additional_information_clsyr);
        // Choosing the own-vehicle option and confirming is what the later assertion of ownerType
        // "1" checks.
        AppHost.click(R.id.ll_select_car_syr_true_zycl);
        AppHost.click(R.id.tv_pop_select_car_syr_true_sure);
        ((CheckBox) freight.findViewById(R.id.check_network_freight_certification_bottom_xy_zp_xy)).setChecked(true);
        AppHost.screenshot(freight, new File("target/screens/driverUploadsALicencePageAndSubmitsTheNetworkFreightCertification.png"));
        AppHost.click(R.id.tv_network_freight_certification_submit);
        // The loop stops as soon as the server marks the driver's status "2", or after twenty
        // settles. The assertion below then fails rather than hangs if the status never arrives.
        for (int i = 0; i < 20 && !"2".equals(Store.s(driver, "internetFreightVerified")); i++) {
            AppHost.settle();
        }
        assertEquals("2", Store.s(driver, "internetFreightVerified"));
        assertEquals("提交成功,请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Store.s(docs, "ownerType"));
    }

    /** A new owner's statement, its type and picture, picked on the certification screen is the one submitted, even after the screen reloads. */
    @Test
    public void newOwnerStatementSurvivesAReloadAndIsSubmitted() throws Exception {
        // The seeded docs object is added to the driver record, so later reads of docs see what
        // the server stored on submit.
        JsonObject driver = CertificationChainTest.driver("5");
        // the platform holds the qualification, the permit and an own-vehicle confirmation; the licence page is missing
        JsonObject docs = new JsonObject();
        // Every seeded URL points at port 1, so these are only present-or-absent markers, and
        // ownerType "1" marks an own vehicle.
        for (String k : new String[]{"rqcPhoto", "rtpPhoto", "ownerPhoto"}) {
            docs.addProperty(k, "http://127.0.0.1:1/files/seed/" + k + ".jpg");
        }
        docs.addProperty("ownerType", "1");
        driver.add("docs", docs);
        Activity freight = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineNetworkFreightCertificationActivity.class));

        // 车主(所有人)声明: a new statement, picked and uploaded on this screen
        AppHost.click(R.id.ll_mine_additional_information_clsyr);
        // This option starts the picker at once from the certification screen, without pickPhoto's
        // pop-up, so the result is answered by hand.
        AppHost.click(R.id.ll_select_car_syr_true_czsyrsm);
        Intent pick = shadowOf(freight).getNextStartedActivityForResult().intent;
        shadowOf(freight).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(CertificationChainTest.galleryPicture("owner-statement.png"))));
        AppHost.settle();

        // the licence page through its one-photo screen, which reloads this screen (event 28)
        AppHost.click(R.id.ll_network_freight_certification_add_jsz);
        Activity page = AppHost.awaitNext();
        pickPhoto(page, R.id.iv_certification_driver_license_deputy_page_jsz_reverse, "licence-page.png");
        AppHost.click(R.id.tv_certification_driver_license_deputy_page_submit);
        assertEquals("提交成功,请等待审核", AppHost.awaitToast());
        // One more settle lets the certification screen finish reloading before the agreement is
        // ticked and the form is submitted.
        AppHost.settle();

        ((CheckBox) freight.findViewById(R.id.check_network_freight_certification_bottom_xy_zp_xy)).setChecked(true);
        AppHost.click(R.id.tv_network_freight_certification_submit);
        for (int i = 0; i < 20 && !"2".equals(Store.s(driver, "internetFreightVerified")); i++) {
            AppHost.settle();
        }
        assertEquals("2", Store.s(driver, "internetFreightVerified"));
        // The stored ownerPhoto must now be an uploaded path beginning with "Auth/" instead of the
        // seeded URL, and ownerType must be "3". Together these show that the statement picked
        // before the reload is the one that went up. The message shows the actual value when the
        // check fails.
        assertTrue(Store.s(docs, "ownerPhoto"), Store.s(docs, "ownerPhoto").startsWith("Auth/"));
        assertEquals("3", Store.s(docs, "ownerType"));
    }

    /** A picked qualification certificate whose upload failed is not submitted: the screen still asks for it. */
    @Test
    public void qualificationCertificateWhoseUploadFailedIsNotSubmitted() throws Exception {
        JsonObject driver = CertificationChainTest.driver("5");
        // carStatusMarkTwo "0" is passed as the screen's launch extra.
        Activity screen = AppHost.start(new Intent(RuntimeEnvironment.getApplication(),
                MineCertificationRoadTransportQualificationCertificateActivity.class).putExtra("carStatusMarkTwo", "0"));
        // the photo store is unreachable while the upload runs (the API client keeps the server it started with)
        String server = System.getProperty("truck.server");
        int closed;
        // Binding port 0 gets a free port from the system. Closing the socket at once leaves
        // nothing listening there, so the upload's connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("truck.server", "http://127.0.0.1:" + closed + "/");
        try {
            pickPhoto(screen, R.id.iv_certification_road_transport_qualification_certificate_dlys_cyzgz, "qualification.png");
            // The failure toast shows that the upload was attempted and its error reached the
            // screen.
            assertEquals("图片上传失败，请重试", AppHost.awaitToast());
        } finally {
            System.setProperty("truck.server", server);
        }
        AppHost.click(R.id.tv_certification_road_transport_qualification_certificate_submit);
        assertEquals("请上传您的道路运输从业资格证", ShadowToast.getTextOfLatestToast());
        // The server's rqcPhoto is still empty, so nothing was recorded for the failed picture.
        assertEquals("", Store.s(driver.getAsJsonObject("docs"), "rqcPhoto"));
    }

    /**
     * Opens the network-freight screen with no documents seeded and checks the trailer rows and
     * the refusal of an incomplete submission.
     */
    @Test
    public void networkFreightNeedsTheDocumentsFirst() throws Exception {
        CertificationChainTest.driver("5");
        CertificationChainTest.home(4);
        AppHost.click(R.id.rl_mine_wlhy_go_rz);
        AppHost.awaitNext();
        // no trailer: no trailer documents, until the switch is turned on
        assertNull(AppHost.find(R.id.ll_network_freight_certification_gc_xsz_zy));
        AppHost.click(R.id.switch_notification);
        assertNotNull(AppHost.find(R.id.ll_network_freight_certification_gc_dlxkz_dl_fm));
        AppHost.click(R.id.tv_network_freight_certification_submit);
        // Submitting with documents missing is refused by a toast.
        assertEquals("请补齐资料后再提交", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Seeds every document except driverLicenseBack and checks that the status screen sends the
     * driver to the licence screen to supply it.
     */
    @Test
    public void driverSuppliesTheMissingLicencePage() throws Exception {
        JsonObject driver = CertificationChainTest.driver("5");
        // what the platform holds already: the certification chain's licences, the qualification and the owner's statement
        JsonObject docs = new JsonObject();
        for (String k : new String[]{"driverLicense", "drivingLicenseFront", "drivingLicenseBack", "rqcPhoto", "rtpPhoto", "ownerPhoto"}) {
            docs.addProperty(k, "http://127.0.0.1:1/files/seed/" + k + ".jpg");
        }
        docs.addProperty("ownerType", "1");
        // ownerPhotoStatus "3" is seeded alongside the other documents.
        docs.addProperty("ownerPhotoStatus", "3");
        driver.add("docs", docs);

        Activity status = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineAdditionalInformationCertificationActivity.class));
        // With the licence page missing, the licence row reads 未认证 while the vehicle row reads
        // 已认证.
        assertEquals("未认证", AppHost.shownText(R.id.tv_mine_additional_information_certification_jsz_status));
        assertEquals("已认证", AppHost.shownText(R.id.tv_mine_additional_information_certification_car_status));
        AppHost.screenshot(status, new File("target/screens/driverSuppliesTheMissingLicencePage.png"));
        // Because the licence is incomplete, the next step opens the licence screen, as the class
        // check confirms.
        AppHost.click(R.id.tv_mine_additional_information_certification_go_next);
        Activity licence = AppHost.awaitNext();
        assertEquals(MineAdditionalInformationJszXxActivity.class, licence.getClass());

        File photo = pickPhoto(licence, R.id.riv_mine_additional_information_jsz_xx_fy, "licence-back.png");
        AppHost.click(R.id.tv_mine_additional_information_jsz_xx_go_next);
        assertEquals("提交成功,请等待审核", AppHost.awaitToast());
        assertTrue(licence.isFinishing());
        // As in the freight test, the served size of driverLicenseBack must match the picked file.
        assertEquals(photo.length(), CertificationChainTest.served(Store.s(docs, "driverLicenseBack")));
    }

    /**
     * Seeds only the two licence photos, so the status screen's next step opens the car-info
     * screen instead of the licence screen.
     */
    @Test
    public void carInfoShowsTheTrailerPhotosOnlyWithATrailer() throws Exception {
        JsonObject driver = CertificationChainTest.driver("5");
        // the driving licence held, the vehicle's not yet; no trailer
        JsonObject docs = new JsonObject();
        for (String k : new String[]{"driverLicense", "driverLicenseBack"}) {
            docs.addProperty(k, "http://127.0.0.1:1/files/seed/" + k + ".jpg");
        }
        driver.add("docs", docs);
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineAdditionalInformationCertificationActivity.class));
        AppHost.click(R.id.tv_mine_additional_information_certification_go_next);
        Activity car = AppHost.awaitNext();
        assertEquals(MineAdditionalInformationCarInfoActivity.class, car.getClass());
        // With no trailer the trailer photo view is absent. It appears once the switch is turned
        // on.
        assertNull(AppHost.find(R.id.riv_mine_additional_information_car_info_gc_xsz_zy));
        AppHost.click(R.id.switch_notification);
        AppHost.screenshot(car, new File("target/screens/carInfoShowsTheTrailerPhotosOnlyWithATrailer.png"));
        assertNotNull(AppHost.find(R.id.riv_mine_additional_information_car_info_gc_xsz_fy));
    }

    /**
     * Seeds a certified company on the driver and follows it from the audit screen to the details
     * screen and the licence picture.
     */
    @Test
    public void enterpriseCertificationShowsTheCompanyAndItsLicence() throws Exception {
        JsonObject driver = CertificationChainTest.driver("5");
        // the platform has certified the driver's company
        JsonObject company = new JsonObject();
        company.addProperty("company_name", "北京顺达物流有限公司");
        company.addProperty("company_no", "91110105MA01ABCD2X");
        // company_status "2" is shown on the details screen as 已认证. The next test shows that
        // status "1" reads 审核中.
        company.addProperty("company_status", "2");
        company.addProperty("fname", "李卫东");
        company.addProperty("company_area", "北京 北京市 朝阳区");
        company.addProperty("company_address", "建国路88号");
        company.addProperty("certify_time", "2026-11-20 10:00:00");
        // This URL must reach the picture screen unchanged as its "url" extra.
        company.addProperty("fidfront", "http://127.0.0.1:1/files/company/licence.jpg");
        driver.add("company", company);

        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineEnterpriseAuditActivity.class));
        assertEquals("北京顺达物流有限公司", AppHost.shownText(R.id.tv_home_look_enterprise_name));
        AppHost.click(R.id.tv_home_look_enterprise_info);
        Activity details = AppHost.awaitNext();
        assertEquals(MineCompanyDetailsActivity.class, details.getClass());
        AppHost.screenshot(details, new File("target/screens/enterpriseCertificationShowsTheCompanyAndItsLicence.png"));
        assertEquals("91110105MA01ABCD2X", AppHost.shownText(R.id.tv_mine_company_details_number));
        assertEquals("已认证", AppHost.shownText(R.id.tv_mine_company_details_rz_status));
        AppHost.click(R.id.ll_mine_company_details_yy_zz);
        // Only the started intent is checked. The picture screen itself is never run.
        Intent picture = AppHost.awaitStarted();
        assertEquals(MineCertificatePictureActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/files/company/licence.jpg", picture.getStringExtra("url"));
    }

    /**
     * Fills the enterprise form step by step, checking that the region is required, the picker's
     * answer is used and the layout keeps 提交 below the last field. It then submits and checks the
     * company's status and fields on the server and in the details screen.
     */
    @Test
    public void enterpriseFormIsSubmittedAndTheCompanyIsUnderReview() throws Exception {
        JsonObject driver = CertificationChainTest.driver("5");
        Activity form = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineEnterpriseCertificationActivity.class));
        File photo = CertificationChainTest.galleryPicture("id-card.png");
        // The ID-card view starts the picker itself, without pickPhoto's pop-up, so the request is
        // answered here by hand.
        AppHost.click(R.id.iv_id_card_positive);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.settle();
        // the photo went up, then the OCR read it where the server serves it: its loading closed, no failure shown
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        AppHost.type(R.id.et_enterprise_certification_name, "北京顺达物流有限公司");
        AppHost.click(R.id.tv_enterprise_certification_tj);
        // With a photo and a name but no region, submission stops at the region check.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        // the region, from the picker: its first province, 确定
        AppHost.click(R.id.tv_enterprise_certification_dq);
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picker's request is run as a real activity, so its list and title-bar button can be
        // used.
        Activity picker = AppHost.start(asked);
        ((ListView) picker.findViewById(R.id.lv_address_select)).performItemClick(null, 0, 0);
        AppHost.click(R.id.tv_titlebar_right);
        // The picker's result code and intent are passed back by hand, because Robolectric does
        // not send a finished activity's result to its caller.
        shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.settle();
        AppHost.screenshot(form, new File("target/screens/enterpriseFormIsSubmittedAndTheCompanyIsUnderReview.png"));
        // the last field is on the first screen, 提交 after it
        View last = AppHost.find(R.id.et_company_bbr);
        // The last field must be at least partly on screen, and the submit button's top must be at
        // or below that field's bottom.
        assertTrue(last.getGlobalVisibleRect(new Rect()) && AppHost.find(R.id.tv_enterprise_certification_tj).getTop() >= last.getBottom());
        AppHost.type(R.id.tv_enterprise_certification_xx_address, "建国路88号");
        AppHost.click(R.id.tv_enterprise_certification_tj);
        // Waits, for at most twenty settles, until the server sets companyStatus to "1", which
        // marks the form as received.
        for (int i = 0; i < 20 && !"1".equals(Store.s(driver, "companyStatus")); i++) {
            AppHost.settle();
        }
        assertEquals("1", Store.s(driver, "companyStatus"));
        assertEquals("提交成功,请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // what was entered went with it
        assertEquals("北京顺达物流有限公司", Store.s(driver.getAsJsonObject("company"), "company_name"));

        // Reopens the audit screen to see the stored company, now with status "1".
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineEnterpriseAuditActivity.class));
        AppHost.click(R.id.tv_home_look_enterprise_info);
        AppHost.awaitNext();
        assertEquals("审核中", AppHost.shownText(R.id.tv_mine_company_details_rz_status));
        assertEquals("建国路88号", AppHost.shownText(R.id.tv_mine_company_details_address));
    }

    /**
     * With only the name filled in, submission is refused for the missing ID-card photo, before
     * any region check is reached.
     */
    @Test
    public void enterpriseFormNeedsTheIdCardPhoto() throws Exception {
        CertificationChainTest.driver("5");
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MineEnterpriseCertificationActivity.class));
        AppHost.type(R.id.et_enterprise_certification_name, "北京顺达物流有限公司");
        AppHost.click(R.id.tv_enterprise_certification_tj);
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
    }
}
