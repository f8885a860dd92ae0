package com.meituan.android.flight.business.order.list;

import com.google.gson.JsonObject;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.OrderFixture;
import com.meituan.android.flight.business.order.detail.FlightOrderDetailActivity;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.stubserver.FlightStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The order list, as the submit page and the detail page open it (flight/orderlist). */
@RunWith(RobolectricTestRunner.class)
public class FlightOrderListActivityTest {
    private FlightStubServer server;
    private FlightHost host;

    @Before
    public void setUp() throws Exception {
        server = FlightHost.startServer();
        host = new FlightHost();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signedOutListAsksForSignInUntilAnOrderIsMadeThenOpensItsDetail() throws Exception {
        host.open(FlightOrderListActivity.buildIntent(true));
        OrderFixture.await(host);
        assertTrue(OrderFixture.texts(host), host.texts().contains("暂无本机机票订单，登录查看全部订单"));

        JsonObject order = OrderFixture.submitOrder(server);
        host.open(FlightOrderListActivity.buildIntent(true));
        OrderFixture.await(host);
        String list = OrderFixture.texts(host);
        assertTrue(list, list.contains("CA1501 首都国际机场") && list.contains("待支付") && !list.contains("登录查看全部订单"));

        host.click(R.id.tv_order_list_pay);
        OrderFixture.await(host);
        assertTrue(host.top() instanceof FlightOrderDetailActivity);
        String detail = OrderFixture.texts(host);
        assertTrue(detail, detail.contains("待支付") && detail.contains(order.get("orderid").getAsString()));
        assertTrue(detail, detail.contains("北京-上海") && detail.contains("08:00") && detail.contains("张三"));
        host.click(R.id.ll_card_up);
        assertTrue(OrderFixture.texts(host), host.texts().contains("中国国际航空CA1501-经济舱"));
    }
}
