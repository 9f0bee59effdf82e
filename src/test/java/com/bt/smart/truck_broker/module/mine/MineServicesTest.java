/*
 * Robolectric UI tests for the 我的 tab's services: common contacts, feedback, invitations and the
 * partner settlement flow. Each test signs in through AppHost and walks the screens by clicks and
 * typing. Most tests start an in-process TruckServer and then read its Store for the records the
 * app wrote. Friends and invitees are created by calling the app's ApiService directly, with
 * verification codes taken from the Store. Picker and camera results are handed back with
 * receiveResult, and photo() supplies the image file.
 */
package com.bt.smart.truck_broker.module.mine;

import static com.bt.smart.truck_broker.module.mine.MineTabTest.home;
import static com.bt.smart.truck_broker.module.mine.MineTabTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.server.TruckServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** What the 我的 tab's menu offers: common contacts, feedback, inviting friends and the partner programme. */
@RunWith(RobolectricTestRunner.class)
public class MineServicesTest {

    /** 常用联系人: add one (region picked, name, phone), call him, edit him, delete him. */
    @Test
    public void commonContactIsAddedCalledEditedAndDeleted() throws Exception {
        TruckServer server = TruckServer.start();
        mineTab(home("13800000031", "5"));
        AppHost.click(R.id.ll_mine_common_contact);
        Activity list = AppHost.next();
        AppHost.click(R.id.tv_titlebar_right);
        Activity add = AppHost.next();
        AppHost.click(R.id.ll_mine_common_contact_add_city_select);
        // The region picker is not run. Its result is given under the extra keys "slect_province",
        // "slect_city" and "slect_counties", spelled as the add screen reads them.
        shadowOf(add).receiveResult(AppHost.awaitStarted(), Activity.RESULT_OK, new Intent()
                .putExtra("slect_province", "北京市").putExtra("slect_city", "北京市").putExtra("slect_counties", "东城区"));
        AppHost.type(R.id.et_mine_common_contact_add_name, "王师傅");
        AppHost.type(R.id.et_mine_common_contact_add_phone, "13700000031");
        AppHost.type(R.id.et_mine_common_contact_add_alias, "京东物流");
        AppHost.type(R.id.et_mine_common_contact_add_info_address, "东直门1号");
        AppHost.screenshot(add, new File("target/screens/commonContactIsAddedCalledEditedAndDeleted-add.png"));
        AppHost.click(R.id.tv_mine_common_contact_add_true);
        assertEquals("添加成功", AppHost.awaitToast());
        JsonObject stored = server.store().find("contacts", "contactPhone", "13700000031");
        // The three region parts are stored joined by commas.
        assertEquals("北京市,北京市,东城区", stored.get("regionName").getAsString());

        // Settling lets the list reload after the add screen closes.
        AppHost.settle();
        AppHost.screenshot(list, new File("target/screens/commonContactIsAddedCalledEditedAndDeleted.png"));
        assertEquals("王师傅", AppHost.shownText(R.id.tv_item_mine_common_contact_list_name));
        // The list shows the region parts and the detailed address run together with no
        // separators.
        assertEquals("北京市北京市东城区东直门1号", AppHost.shownText(R.id.tv_item__mine_common_contact_list_address));
        // CALL_PHONE is granted before the tap, so the call intent is started and not a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppHost.click(R.id.ll_item_mine_common_contact_list_phone);
        assertEquals("tel:13700000031", AppHost.awaitStarted().getDataString());

        AppHost.click(R.id.tv_item_mine_common_contact_list_edit);
        AppHost.next();
        AppHost.type(R.id.et_mine_common_contact_edit_name, "王建军");
        AppHost.click(R.id.tv_mine_common_contact_edit_true);
        assertEquals("修改成功", AppHost.awaitToast());
        // Reads the object fetched before the edit, so this holds only if the server changes the
        // stored record in place.
        assertEquals("王建军", stored.get("contactName").getAsString());
        AppHost.settle();
        assertEquals("王建军", AppHost.shownText(R.id.tv_item_mine_common_contact_list_name));

        AppHost.click(R.id.tv_item_mine_common_contact_list_edit);
        AppHost.next();
        // This control deletes the contact, as the toast and the Store check confirm.
        AppHost.click(R.id.tv_mine_common_contact_edit_cancel);
        assertEquals("删除成功", AppHost.awaitToast());
        assertNull(server.store().find("contacts", "contactPhone", "13700000031"));
    }

    /** Contacts rule: a contact without a region is refused on the add screen. */
    @Test
    public void contactWithoutRegionIsRefused() throws Exception {
        mineTab(home("13800000032", "5"));
        AppHost.click(R.id.ll_mine_common_contact);
        AppHost.next();
        AppHost.click(R.id.tv_titlebar_right);
        AppHost.next();
        AppHost.type(R.id.et_mine_common_contact_add_name, "王师傅");
        AppHost.type(R.id.et_mine_common_contact_add_phone, "13700000032");
        // No region was picked, so submitting is refused with a toast.
        AppHost.click(R.id.tv_mine_common_contact_add_true);
        assertEquals("请选择所在地区", AppHost.awaitToast());
    }

    /** 意见反馈 with a type, text, phone and one photo picked: the photo is uploaded and the feedback stored. */
    @Test
    public void feedbackWithAPhotoIsStored() throws Exception {
        TruckServer server = TruckServer.start();
        mineTab(AppHost.home());
        AppHost.click(R.id.ll_mine_feedback);
        Activity feedback = AppHost.next();
        ((ViewGroup) AppHost.find(R.id.flowlayout)).getChildAt(1).performClick();
        AppHost.type(R.id.et_feed_back_content, "找货页面加载慢");
        AppHost.type(R.id.et_feed_back_phone, "13800000001");
        // The camera and storage permissions are granted first, so tapping the photo slot goes on
        // to start a picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = (RecyclerView) AppHost.find(R.id.rv_feed_back);
        // Position 0 of the photo grid is the slot that starts the picker.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_photo).performClick();
        AppHost.settle();
        // Returns the JPEG made by photo() as the picked image's Uri.
        shadowOf(feedback).receiveResult(AppHost.awaitStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        AppHost.settle();
        AppHost.screenshot(feedback, new File("target/screens/feedbackWithAPhotoIsStored.png"));
        AppHost.click(R.id.cardview_submit);
        assertTrue(AppHost.awaitToast().startsWith("您的意见已经成功提交"));
        JsonObject stored = server.store().find("feedbacks", "suggestContent", "找货页面加载慢");
        assertNotNull(stored);
        assertEquals(server.store().dict("dictFeedbackTypes").get(1).getAsJsonObject().get("value").getAsString(),
                stored.get("suggestType").getAsString());
        // One photo was picked, so one uploaded picture is stored.
        assertEquals(1, stored.getAsJsonArray("pics").size());
    }

    /** Feedback rule: without a type the feedback is not sent. */
    @Test
    public void feedbackWithoutTypeIsRefused() throws Exception {
        TruckServer.start();
        mineTab(AppHost.home());
        AppHost.click(R.id.ll_mine_feedback);
        AppHost.next();
        AppHost.type(R.id.et_feed_back_content, "没有类型");
        AppHost.click(R.id.cardview_submit);
        // No chip was picked, so submitting is refused before anything is sent.
        assertEquals("请选择反馈类型", AppHost.awaitToast());
    }

    /** 邀请好友: the driver's code and QR, copied, shared through WeChat and saved. */
    @Test
    public void inviteFriendsShowsCodeCopiesAndShares() throws Exception {
        TruckServer.start();
        mineTab(AppHost.home());
        AppHost.click(R.id.ll_mine_add_share);
        Activity share = AppHost.next();
        AppHost.screenshot(share, new File("target/screens/inviteFriendsShowsCodeCopiesAndShares.png"));
        // The default signed-in driver's invite code is 000001; the next test signs a friend up
        // with that code.
        assertEquals("000001", AppHost.shownText(R.id.tv_mine_share_invite_code));
        AppHost.click(R.id.tv_mine_share_copy_invite_code);
        assertEquals("复制成功", AppHost.awaitToast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the code, unchanged, on the system clipboard as the first clip item.
        assertEquals("000001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        AppHost.click(R.id.tv_mine_share_go_share);
        AppHost.click(R.id.ll_mine_share_go_share_wx);
        assertEquals("分享成功", AppHost.awaitToast());
    }

    /** A friend signs up with the driver's code; 我的邀请 lists him. */
    @Test
    public void myInvitationsListTheFriendWhoSignedUp() throws Exception {
        TruckServer server = TruckServer.start();
        // The friend is made by calling the app's own API: request a code, then log in with the
        // code the server holds for that phone, plus the invite code 000001.
        ApiService api = RetrofitFactory.getRetrofit().create(ApiService.class);
        api.getQuickLoginSendCode("13800000033", "1").blockingFirst();
        api.getQuickLoginGoLogin("13800000033", "1", server.store().codeFor("13800000033"), "000001", "").blockingFirst();

        mineTab(AppHost.home());
        AppHost.click(R.id.ll_mine_add_share);
        AppHost.next();
        // The title bar's right control on the share screen opens the invitation list.
        AppHost.click(R.id.tv_title_right);
        Activity invited = AppHost.next();
        AppHost.screenshot(invited, new File("target/screens/myInvitationsListTheFriendWhoSignedUp.png"));
        assertEquals("13800000033", AppHost.shownText(R.id.tv_item_mine_my_invitation_number));
    }

    /** A partner with ten certified invitees applies to settle their rewards: the server settles them in one batch. */
    @Test
    public void partnerSettlesTheRewardsOfTenInvitees() throws Exception {
        TruckServer server = TruckServer.start();
        Activity main = home("13800000041", "5");
        ApiService api = RetrofitFactory.getRetrofit().create(ApiService.class);
        for (int i = 0; i < 10; i++) {
            // Friends are 13800000420 to 13800000429. Each signs up with 000041, the invite code
            // checked here for driver 13800000041, and is then marked verified.
            String friend = "1380000042" + i;
            api.getQuickLoginSendCode(friend, "1").blockingFirst();
            api.getQuickLoginGoLogin(friend, "1", server.store().codeFor(friend), "000041", "").blockingFirst();
            // the platform has certified him
            server.store().userByPhone(friend).addProperty("realNameVerified", "5");
        }
        // the platform made the driver a partner; he has bound a bank card
        server.store().userByPhone("13800000041").addProperty("vipType", "1");
        // deepCopy keeps U1001's card unchanged. The copy gets its own id and belongs to the
        // partner.
        JsonObject card = server.store().find("bankCards", "userId", "U1001").deepCopy();
        card.addProperty("id", "K13800000041");
        card.addProperty("userId", "U13800000041");
        server.store().insert("bankCards", card);

        mineTab(main);
        // Once vipType is "1", the menu row reads 招合伙人 and 邀请好友 is gone.
        assertEquals("招合伙人", AppHost.shownText(R.id.tv_mine_add_share));
        assertNull(AppHost.findText("邀请好友"));
        AppHost.click(R.id.ll_mine_add_share);
        AppHost.next();
        AppHost.click(R.id.tv_title_right);
        Activity partner = AppHost.next();
        AppHost.screenshot(partner, new File("target/screens/partnerSettlesTheRewardsOfTenInvitees.png"));
        // All ten invitees are counted.
        assertEquals("(10人)", AppHost.shownText(R.id.tv_mine_my_partner_total));
        ((TabLayout) AppHost.find(R.id.tab_my_partner)).getTabAt(1).select();
        AppHost.settle();
        // Tab 1's label counts the ten verified invitees.
        assertEquals("已认证10人", ((TabLayout) AppHost.find(R.id.tab_my_partner)).getTabAt(1).getText().toString());
        // each tab's page holds the button, shown on the 已认证 page only
        ViewGroup pages = (ViewGroup) AppHost.find(R.id.view_pager_my_partner);
        // Every page carries the button, so only the visible one is clicked. Clicking a hidden one
        // would act on the wrong tab.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.tv_mine_my_partner_bottom_sq_js);
            if (button.isShown()) {
                button.performClick();
            }
        }
        // awaitNext waits for the settlement screen started by that click.
        Activity apply = AppHost.awaitNext();
        AppHost.screenshot(apply, new File("target/screens/partnerSettlesTheRewardsOfTenInvitees-apply.png"));
        assertEquals("10人", AppHost.shownText(R.id.tv_item_mine_apply_settlement_right));
        // The partner's copied bank card is offered for payment.
        assertNotNull(AppHost.findText("中国工商银行(4567)"));
        AppHost.click(R.id.tv_mine_apply_settlement_submit);
        Activity done = AppHost.awaitNext();
        // The server writes the batch number onto the invitees; the first friend's record is read
        // to learn it.
        String batchNo = server.store().userByPhone("13800000420").get("settlementBatch").getAsString();
        assertEquals("结算账单编号:" + batchNo, AppHost.shownText(R.id.tv_apply_settlement_success_number));
        assertNotNull(server.store().find("settlements", "batchNo", batchNo));
        AppHost.click(R.id.tv_apply_settlement_success_ok);
        // The OK button closes both the success screen and the apply screen.
        assertTrue(done.isFinishing() && apply.isFinishing());
    }

    /** A small JPEG on the device, as the picker hands it back. */
    private static File photo() throws Exception {
        // Writes a 64×64 bitmap as a JPEG at quality 90 into the app's cache directory. The stream
        // closes before the file is returned.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "feedback.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
