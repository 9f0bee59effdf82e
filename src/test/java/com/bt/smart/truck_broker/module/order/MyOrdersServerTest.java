package com.bt.smart.truck_broker.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bt.smart.truck_broker.AppHost;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.server.Store;
import com.bt.smart.truck_broker.server.TruckServer;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * A driver who quoted on a load opens the orders tab (MyOrdersFragment): the order the server made from the quote is
 * listed under 待签约 with its goods and route.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersServerTest {

    @Test
    public void ordersTabListsTheServersOrder() throws Exception {
        TruckServer server = TruckServer.start();
        ApiService api = RetrofitFactory.getRetrofit().create(ApiService.class);
        LoginBean login = api.getLogin("13800000001", "a123456", "1", "").blockingFirst().getData();
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).loginSuccess(login);
        JsonObject goods = server.store().where("goods", g -> "0".equals(Store.s(g, "goodsStatus"))
                && server.store().where("orders", o -> Store.s(o, "orderId").equals(Store.s(g, "orderId"))).isEmpty()).get(0);
        String orderId = Store.s(goods, "orderId");
        api.getDriverOfferBj("Bearer " + login.getAccess_token(), login.getUserId(), orderId, "3200", "", "").blockingFirst();

        // A waybill link (urlType 3) opens the home screen on its orders tab.
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("urlType", "3"));
        AppHost.screenshot(main, new File("target/screens/orders-tab.png"));

        TextView goodsName = (TextView) AppHost.find(R.id.tv_item_order_list_goodsname);
        assertNotNull("no order row on the orders tab", goodsName);
        assertEquals(Store.s(goods, "cargoName"), goodsName.getText().toString());
        assertEquals(Store.s(goods, "senderAddr"),
                ((TextView) AppHost.find(R.id.tv_item_order_list_fh_city)).getText().toString());
        assertEquals(Store.s(goods.getAsJsonArray("senderInfos").get(0).getAsJsonObject(), "senderAddress"),
                ((TextView) AppHost.find(R.id.tv_item_order_list_fh_address)).getText().toString());
    }
}
