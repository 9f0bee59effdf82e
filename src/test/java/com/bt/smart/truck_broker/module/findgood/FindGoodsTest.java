package com.bt.smart.truck_broker.module.findgood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The find-goods tab of the home screen: the list and its filters, the address picker and search, a call. */
@RunWith(RobolectricTestRunner.class)
public class FindGoodsTest {

    /** The open loads, newest first; sorted by distance; from 北京市 (picker); filtered to 厢式 (pop-up). */
    @Test
    public void browseSortAndFilterGoods() throws Exception {
        AppHost.certify("13800000001");
        Activity main = home();
        assertEquals(Arrays.asList("钢材", "电子产品", "日用百货"), rows());

        AppHost.click(R.id.line_order);
        tap("距离排序");
        assertEquals(Arrays.asList("钢材", "日用百货", "电子产品"), rows());

        AppHost.click(R.id.line_start);
        Activity picker = AppHost.awaitNext();
        tap("北京");
        tap("北京市");
        AppHost.screenshot(picker, new File("target/screens/browseSortAndFilterGoods-picker.png"));
        AppHost.click(R.id.tv_titlebar_right);
        returnTo(main, picker);
        assertEquals("北京市", AppHost.shownText(R.id.tv_start));
        assertEquals(Arrays.asList("日用百货"), rows());
        AppHost.screenshot(main, new File("target/screens/browseSortAndFilterGoods.png"));

        AppHost.click(R.id.ll_advance);
        tap("厢式");
        AppHost.click(R.id.tv_pop_car_length_type_sure);
        assertEquals(new ArrayList<String>(), rows());
        assertNotNull(AppHost.find(R.id.ll_find_no_data));
    }

    /** In the picker the driver searches "南山" and takes the result: the list keeps the loads to 深圳市南山区. */
    @Test
    public void searchAnAddressForTheDestination() throws Exception {
        AppHost.certify("13800000001");
        Activity main = home();
        AppHost.click(R.id.line_end);
        Activity picker = AppHost.awaitNext();
        AppHost.click(R.id.et_address_search);
        Activity search = AppHost.awaitNext();
        AppHost.type(R.id.et_address_search, "南山");
        AppHost.settle();
        AppHost.screenshot(search, new File("target/screens/searchAnAddressForTheDestination.png"));
        tap("南山区");
        returnTo(picker, search);
        returnTo(main, picker);
        assertEquals("南山区", AppHost.shownText(R.id.tv_end));
        assertEquals(Arrays.asList("电子产品"), rows());
    }

    /** The call icon of a load: the call prompt, then the dialler with the shipper's number; the call is reported. */
    @Test
    public void callTheShipperFromARow() throws Exception {
        Store store = TruckServer.start().store();
        AppHost.certify("13800000001");
        Activity main = home();
        row("日用百货").findViewById(R.id.iv_call_driver).performClick();
        AppHost.settle();
        assertNotNull(AppHost.findText("您即将拨打该货主的电话"));
        AppHost.screenshot(main, new File("target/screens/callTheShipperFromARow.png"));
        AppHost.click(R.id.pop_tv_ok);

        Intent dial = AppHost.awaitStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
        assertEquals("U1001", store.find("calls", "orderId", "G3001").get("driverId").getAsString());
        assertEquals("13900000002", store.find("rouses", "id", "G3001").get("phone").getAsString());
    }

    /** The seeded driver's home screen on its 找货 tab, with location and calls allowed (the system prompts answered "allow"). */
    static Activity home() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        Activity main = AppHost.home();
        AppHost.tapHomeTab(1);
        return main;
    }

    /** A driver whose certification is not complete is stopped at the list by the prompt for the next step. */
    @Test
    public void uncertifiedDriverIsAskedToCertify() throws Exception {
        TruckServer.start().store().userByPhone("13800000001").addProperty("realNameVerified", "1");
        home();
        AppHost.click(R.id.line_start);
        assertNull(AppHost.awaitStarted());
        assertNotNull(AppHost.findText("您还未完成人脸认证，请认证后进行该操作"));
    }

    /** The goods names of the list's rows, top down, each scrolled into view. */
    static List<String> rows() throws Exception {
        List<String> names = new ArrayList<>();
        RecyclerView list = (RecyclerView) AppHost.find(R.id.list_find_goods);
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            View name = rowAt(list, i).findViewById(R.id.tv_goodsname);
            if (name != null) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }

    /** The list row that shows this goods name, scrolled into view. */
    static View row(String goodsName) throws Exception {
        RecyclerView list = (RecyclerView) AppHost.find(R.id.list_find_goods);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            TextView name = row.findViewById(R.id.tv_goodsname);
            if (name != null && goodsName.equals(name.getText().toString())) {
                return row;
            }
        }
        throw new IllegalStateException("no row shows " + goodsName);
    }

    private static View rowAt(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        AppHost.settle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the shown text: the view that takes the tap (itself, a clickable parent, or its list's item). */
    static void tap(String label) throws Exception {
        View view = AppHost.findText(label);
        if (view == null) {
            throw new IllegalStateException("nothing shown reads " + label);
        }
        while (!view.hasOnClickListeners()) {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                AppHost.settle();
                return;
            }
            view = parent;
        }
        view.performClick();
        AppHost.settle();
    }

    /** Hands the result that a screen finished with to the screen that started it for a result. */
    static void returnTo(Activity caller, Activity started) throws Exception {
        Intent data = shadowOf(started).getResultIntent();
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), data);
        AppHost.settle();
    }
}
