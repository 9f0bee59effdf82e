/*
 * Tests the driver's loading, unloading and signed-receipt screens under Robolectric against a
 * local TruckServer, asserting on the order JSON that the server's store holds. The helpers build
 * order states in a chain: signedOrder, then loadedOrder, then unloadedOrder, each calling
 * ApiService directly and starting from the previous state. signedOrder is also where the api and
 * login fields are filled, so photoOnServer and every later helper need it to have run first.
 * Screens receive photos through pickPhoto, which answers the app's picker request with a JPEG it
 * writes. assertServedJpeg then checks that the server serves the stored picture back.
 */
package com.bt.smart.truck_broker.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.order.bean.InstallGoodsConfirmReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.UploadUnloadingGoodsImReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.UploadUnloadingGoodsReceiptImgeQuestBean;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Confirming loading and unloading with photos and uploading the  signed receipt, then viewing the receipts: a photo picked through the
 * system picker, compressed, uploaded to the server's files/ and shown back from the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderLoadingTest {
    /**
     * Assigned before every test and not read again in this class.
     */
    private TruckServer server;
    /**
     * Null until signedOrder runs; photoOnServer and the chained helpers use it afterwards.
     */
    private ApiService api;
    private LoginBean login;

    /**
     * Each test gets a newly started server, so orders made in one test do not reach another.
     */
    @Before
    public void startServer() throws Exception {
        server = TruckServer.start();
        // Granting these up front lets the app's permission checks pass without a runtime dialog
        // interrupting the clicks below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** "装货确认" on a signed order with one loading point: a photo, submitted; the order is on the road. */
    @Test
    public void confirmLoadingWithPhoto() throws Exception {
        // home is opened before signedOrder, which reads the saved login through UserLoginBiz.
        MainActivity main = (MainActivity) AppHost.home();
        JsonObject order = signedOrder();
        transitTab();
        // inTab finds the loading-confirm button of the order row in the currently shown tab.
        MyOrdersServerTest.inTab(main, R.id.tv_item_order_list_loading_true).performClick();
        Activity upload = AppHost.awaitNext();
        assertEquals(OrderInstallGoodsConfirmUploadImgActivity.class, upload.getClass());

        pickPhoto(upload);
        // After one pick the counter reads 1 of a maximum of 10.
        assertEquals("图片(1/10)", AppHost.shownText(R.id.tv_select_upload_update_img_pics));
        AppHost.screenshot(upload, new File("target/screens/confirmLoadingWithPhoto.png"));
        AppHost.click(R.id.tv_select_upload_update_submit);
        // The submit runs asynchronously, so settle lets it finish before the order fields are
        // read.
        AppHost.settle();

        // The order object is shared with the server's store, so these reads see the server's
        // updates without fetching again.
        JsonObject point = order.getAsJsonArray("loadingInfos").get(0).getAsJsonObject();
        assertEquals("1", Store.s(point, "loadStatus"));
        assertEquals("6", Store.s(order, "orderStatus"));
        assertServedJpeg(point.getAsJsonArray("pics"));
        // A successful submit closes the upload screen.
        assertTrue(upload.isFinishing());

        // shown back: the loading record as the list's "查看详情" opens it
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OrderInstallGoodsDetailsActivity.class)
                .putExtra("loadingInfoId", Store.s(point, "loadingInfoId")));
        // The details list shows one entry for the single loading record.
        assertEquals(1, ((RecyclerView) AppHost.find(R.id.recycler_install_goods_details)).getAdapter().getItemCount());
    }

    /** Loading rule: without a photo where the shipper asks for one, nothing is sent. */
    @Test
    public void loadingWithoutPhotoIsRefused() throws Exception {
        AppHost.home();
        JsonObject order = signedOrder();
        // This is set on the shared object before the screen opens, so the server already has it
        // when the screen loads.
        order.addProperty("receiptRequired", "1");
        JsonObject point = order.getAsJsonArray("loadingInfos").get(0).getAsJsonObject();
        // The screen is started directly with the two extras it needs, skipping the orders list.
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OrderInstallGoodsConfirmUploadImgActivity.class)
                .putExtra("loadingInfoId", Store.s(point, "loadingInfoId")).putExtra("orderId", Store.s(order, "orderId")));
        AppHost.click(R.id.tv_select_upload_update_submit);
        assertEquals("请上传装货图片", AppHost.awaitToast());
        // loadStatus stays "0", which shows no confirmation reached the server.
        assertEquals("0", Store.s(point, "loadStatus"));
    }

    /** "卸货确认" with two unloading points: the list, the first point's photo; it is unloaded. */
    @Test
    public void confirmUnloadingWithPhoto() throws Exception {
        MainActivity main = (MainActivity) AppHost.home();
        JsonObject order = loadedOrder();
        transitTab();
        // The unloading button only has to be visible for an order that has been loaded.
        assertEquals(android.view.View.VISIBLE, MyOrdersServerTest.inTab(main, R.id.tv_item_order_list_unloading_true).getVisibility());
        MyOrdersServerTest.inTab(main, R.id.tv_item_order_list_unloading_true).performClick();
        Activity list = AppHost.awaitNext();
        assertEquals(OrderUnloadingGoodsListActivity.class, list.getClass());
        // Reads 0 of 2 because neither unloading point is done yet.
        assertEquals("卸货(0/2)", AppHost.shownText(R.id.tv_unloading_goods_list_num));
        AppHost.screenshot(list, new File("target/screens/confirmUnloadingWithPhoto.png"));

        // Opens the first row's action panel, then its image-upload choice.
        AppHost.click(R.id.tv_item_order_unloading_goods_list_bottom_btn);
        AppHost.click(R.id.tv_unloading_goods_true_bottom_upload_img);
        Activity upload = AppHost.awaitNext();
        assertEquals(OrderUnloadingGoodsConfirmUploadImgActivity.class, upload.getClass());
        pickPhoto(upload);
        AppHost.click(R.id.tv_unloading_goods_confirm_update_submit);
        assertEquals("上传成功", AppHost.awaitToast());

        JsonObject point = order.getAsJsonArray("unloadingInfos").get(0).getAsJsonObject();
        assertEquals("1", Store.s(point, "unloadStatus"));
        assertServedJpeg(point.getAsJsonArray("pics"));
        // The status is still "6" because only one of the two points has been unloaded.
        assertEquals("6", Store.s(order, "orderStatus"));
    }

    /** The receipt of an unloaded point, from the details' "上传回单" once all are unloaded, then the unloading list's. */
    @Test
    public void uploadSignedReceipt() throws Exception {
        AppHost.home();
        // Every unloading point is already unloaded here, which is the condition the test's
        // comment gives for the "上传回单" action.
        JsonObject order = unloadedOrder();
        JsonObject point = order.getAsJsonArray("unloadingInfos").get(0).getAsJsonObject();

        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", Store.s(order, "orderId")).putExtra("type", "default"));
        assertEquals("上传回单", AppHost.shownText(R.id.tv_order_details_bottom_right));
        AppHost.click(R.id.tv_order_details_bottom_right);
        // From the details, the receipt action leads to the unloading list, not straight to the
        // upload screen.
        assertEquals(OrderUnloadingGoodsListActivity.class, AppHost.awaitNext().getClass());
        assertEquals("上传回单", AppHost.shownText(R.id.tv_item_order_unloading_goods_list_bottom_btn));
        AppHost.click(R.id.tv_item_order_unloading_goods_list_bottom_btn);
        AppHost.click(R.id.tv_unloading_goods_true_bottom_upload_receipt);
        Activity upload = AppHost.awaitNext();
        assertEquals(OrderUnloadingGoodsConfirmUploadReceiptActivity.class, upload.getClass());
        pickPhoto(upload);
        AppHost.screenshot(upload, new File("target/screens/uploadSignedReceipt.png"));
        AppHost.click(R.id.tv_unloading_goods_receipt_confirm_update_submit);
        AppHost.settle();

        // receiptStatus and receiptPics are read on the first point, which is the row this flow
        // uploaded for.
        assertEquals("1", Store.s(point, "receiptStatus"));
        assertServedJpeg(point.getAsJsonArray("receiptPics"));
    }

    /** The receipts of an order, from its details' receipt row, per unloading point. */
    @Test
    public void viewReceipts() throws Exception {
        AppHost.home();
        JsonObject order = unloadedOrder();
        JsonObject point = order.getAsJsonArray("unloadingInfos").get(0).getAsJsonObject();
        // The receipt is uploaded through the API, not the UI, so the test covers only the viewing
        // screens.
        UploadUnloadingGoodsReceiptImgeQuestBean receipt = new UploadUnloadingGoodsReceiptImgeQuestBean();
        receipt.setUserId(login.getUserId());
        receipt.setUnloadingInfoId(Store.s(point, "unloadingInfoId"));
        receipt.setPics(photoOnServer());
        // blockingFirst waits for the response, so the receipt is stored before the details screen
        // opens.
        api.getUploadUnloadingGoodsReceiptImg("Bearer " + login.getAccess_token(), receipt).blockingFirst();

        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", Store.s(order, "orderId")).putExtra("type", "default"));
        AppHost.click(R.id.rl_order_details_receipt_img);
        Activity receipts = AppHost.awaitNext();
        assertEquals(OrderReceiptImgActivity.class, receipts.getClass());
        // Two rows, one per unloading point of the G3002-like load.
        assertEquals(2, ((android.widget.ListView) AppHost.find(R.id.slv_order_receipt_img)).getAdapter().getCount());
        assertEquals(Store.s(point, "receiverAddress"),
                AppHost.shownText(R.id.tv_item_loading_and_unloading_img_address));
        // Expanding the first row shows its grid, which holds the one receipt uploaded above.
        AppHost.click(R.id.tv_item_loading_and_unloading_img_off);
        assertEquals(1, ((android.widget.GridView) AppHost.find(R.id.sgv_item_loading_and_unloading_img)).getAdapter().getCount());
        AppHost.screenshot(receipts, new File("target/screens/viewReceipts.png"));
    }

    /**
     * Opens the orders tab and selects the second tab, where the tests find the loading and
     * unloading buttons of signed orders.
     */
    private void transitTab() throws Exception {
        MyOrdersServerTest.openOrdersTab();
        ((TabLayout) AppHost.find(R.id.tablayout)).getTabAt(1).select();
        AppHost.settle();
    }

    /** Taps the "add" tile, and the system picker answers with a JPEG the test wrote. */
    private static void pickPhoto(Activity screen) throws Exception {
        // The click should start the picker for a result; the shadow records that request so it
        // can be answered.
        AppHost.click(R.id.img_photo);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker was started", pick);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // nanoTime keeps the file names distinct when several photos are picked in one run.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        // Fills the bitmap with one solid colour before it is compressed to JPEG.
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Returns RESULT_OK with the file's URI, as a picker would, to the request captured above;
        // settle lets the app handle it.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.settle();
    }

    /** The pictures the server stored are served back from its files/ as JPEG images. */
    private static void assertServedJpeg(JsonArray pics) throws Exception {
        // Exactly one picture is expected per upload in these flows.
        assertEquals(1, pics.size());
        try (InputStream in = new URL(Store.s(pics.get(0).getAsJsonObject(), "url")).openStream()) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so these two bytes show the served file
            // is a JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    /** A JPEG put where the app's uploads go, by its storage key. */
    private ArrayList<String> photoOnServer() throws Exception {
        // The key combines "order/", the user id and a nanoTime, so each call stores a separate
        // file.
        String key = "order/" + login.getUserId() + "_" + System.nanoTime() + ".jpg";
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new URL(
                System.getProperty("truck.server", "http://127.0.0.1:18080/") + "files/" + key).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, put.getOutputStream());
        // Anything other than 200 fails here, before the key is used.
        assertEquals(200, put.getResponseCode());
        ArrayList<String> pics = new ArrayList<>();
        // Only the storage key goes into pics; the API requests carry keys, not URLs.
        pics.add(key);
        return pics;
    }

    /**
     * A load with one loading and two unloading points (like seed G3002): the driver quotes, the shipper accepts and
     * the driver signs (the signing call): to load.
     */
    private JsonObject signedOrder() {
        // Publishes a new load copied from seed G3002, so the seed itself is not consumed.
        JsonObject g = AppHost.publishLoadLike("G3002");
        String orderId = Store.s(g, "orderId");
        login = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo();
        api = RetrofitFactory.getRetrofit().create(ApiService.class);
        // The driver quotes 4200 through the app's own call; the returned order is the store's
        // object.
        JsonObject o = AppHost.quoteOn(orderId, "4200");
        // the shipper accepts the quote
        o.addProperty("orderStatus", "3");
        // Acceptance is simulated by editing the shared order and load directly, with status "3"
        // and goodsStatus "1".
        g.addProperty("goodsStatus", "1");
        // This is the signing call; the last two arguments are passed empty.
        api.getCompanyQy("Bearer " + login.getAccess_token(), orderId, login.getUserId(), "", "").blockingFirst();
        // The server is expected to move the order from "3" to "5" on signing.
        assertEquals("5", Store.s(o, "orderStatus"));
        return o;
    }

    /** A signed order whose loading the driver confirmed (the loading confirmation's call): on the road. */
    private JsonObject loadedOrder() throws Exception {
        JsonObject o = signedOrder();
        InstallGoodsConfirmReQuestBean load = new InstallGoodsConfirmReQuestBean();
        load.setUserId(login.getUserId());
        // There is only one loading point, so index 0 is the one to confirm.
        load.setLoadingInfoId(Store.s(o.getAsJsonArray("loadingInfos").get(0).getAsJsonObject(), "loadingInfoId"));
        load.setPics(photoOnServer());
        api.getInstallGoodsConfirm("Bearer " + login.getAccess_token(), load).blockingFirst();
        // Confirming the single loading point is expected to put the order on the road, status
        // "6".
        assertEquals("6", Store.s(o, "orderStatus"));
        return o;
    }

    /** A loaded order whose unloading points the driver each unloaded with a photo (the unloading confirmation's call). */
    private JsonObject unloadedOrder() throws Exception {
        JsonObject o = loadedOrder();
        // Each unloading point gets its own photo upload, so unloadedOrder stores two pictures for
        // the two points.
        for (com.google.gson.JsonElement p : o.getAsJsonArray("unloadingInfos")) {
            UploadUnloadingGoodsImReQuestBean unload = new UploadUnloadingGoodsImReQuestBean();
            unload.setUserId(login.getUserId());
            unload.setUnloadingInfoId(Store.s(p.getAsJsonObject(), "unloadingInfoId"));
            unload.setPics(photoOnServer());
            api.getUploadUnloadingGoodsImg("Bearer " + login.getAccess_token(), unload).blockingFirst();
        }
        return o;
    }
}
