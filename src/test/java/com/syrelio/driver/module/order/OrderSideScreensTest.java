/*
 * Drives the cancel, pay, complaint and change-destination screens of an order against a reset
 * StubServer, logged in as the seeded driver. Each test opens one screen through open, which
 * stores it in screen so that list and text read its views. The tests then poll the views and read
 * the server's record of the order to see what the screen sent. Status numbers are compared only
 * as the stub server reports them.
 */
package com.syrelio.driver.module.order;

import static com.syrelio.driver.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynemex.utils.encode.RandomUtil;
import com.qx.yue.special.wxapi.WXPayEntryActivity;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.module.order.address.ChangeAddrActivity;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;
import com.syrelio.driver.module.order.complain.OrderComplainActivity;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;
import com.syrelio.driver.module.order.pay.OrderPayActivity;
import com.syrelio.driver.module.vo.AddressVO;
import com.syrelio.stubserver.StubServer;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Cancel, payment, complaint and change of destination against the server stand-in (drv-0001).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSideScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * The activity opened last by open, or the change-address screen in the last test. list and
     * text read from it, so they only work after a screen is set.
     */
    private Activity screen;

    @Before
    public void setUp() {
        // reset returns the server whose order records the assertions read.
        server = TestServer.reset();
        com.syrelio.driver.common.Application.getAppComponent().getUserRepository()
                .reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345")).toBlocking().single();
    }

    private <T extends Activity> T open(Class<T> type, String orderUuid) {
        // setup() runs the activity through create, start and resume, so its first requests are
        // already issued when this returns.
        T activity = Robolectric.buildActivity(type, new Intent(app, type).putExtra("ORDER_UUID", orderUuid)).setup().get();
        screen = activity;
        return activity;
    }

    private ListView list(int id) {
        return (ListView) screen.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aCancelWithAReasonCancelsTheOrder() throws InterruptedException {
        open(OrderCancelActivity.class, "ord-1003");
        // Both the three reasons and the description load from the server, and a choice made
        // before they arrive would be lost.
        await(() -> list(R.id.list_reason).getCount() == 3 && text(R.id.tv_description).length() > 0);
        // Row 1 is the reason whose text the test then expects as the order's cancelMsg.
        list(R.id.list_reason).setItemChecked(1, true);
        screen.findViewById(R.id.tv_submit).performClick();

        await(screen::isFinishing);
        // The server records main status 5 for the cancelled order, and it held 3 before, as the
        // refused case shows.
        assertEquals(5, server.mainStatus("ord-1003"));
        assertEquals("联系不上乘客", server.order("ord-1003").getString("cancelMsg"));
    }

    @Test
    public void aCancelTheServerRefusesShowsItsMessageAndStays() throws InterruptedException {
        // ord-1002 is an order the server will not cancel, so the screen must show the server's
        // message and stay open.
        open(OrderCancelActivity.class, "ord-1002");
        await(() -> list(R.id.list_reason).getCount() == 3);
        list(R.id.list_reason).setItemChecked(0, true);
        screen.findViewById(R.id.tv_submit).performClick();

        await(() -> "当前状态不能取消订单".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after the refusal, so it only finishes on success.
        assertFalse(screen.isFinishing());
        assertEquals(3, server.mainStatus("ord-1002"));
    }

    @Test
    public void aWechatPaymentEndsUnpaid() throws InterruptedException {
        open(OrderPayActivity.class, "ord-1002");
        screen.findViewById(R.id.tv_pay_wechat).performClick();

        // A one-element array lets the lambda hand the intent out. The `wx[0] != null ||` guard
        // stops a later poll from replacing a found intent with null.
        Intent[] wx = new Intent[1];
        await(() -> wx[0] != null || (wx[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("com.syrelio.driver.wxapi.WXPayEntryActivity", wx[0].getComponent().getClassName());
        // Setting up the payment-result activity from the captured intent makes it report the
        // outcome, and the toast is read straight after without polling.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx[0]).setup();

        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The order's main status is unchanged at 3, so an unfinished payment leaves the server
        // untouched.
        assertEquals(3, server.mainStatus("ord-1002"));
    }

    @Test
    public void aComplaintIsSentAndThenShown() throws InterruptedException {
        open(OrderComplainActivity.class, "ord-1001");
        await(() -> list(R.id.list_reason).getCount() == 3);
        list(R.id.list_reason).setItemChecked(0, true);
        ((TextView) screen.findViewById(R.id.et_content)).setText("多次催促");
        screen.findViewById(R.id.tv_submit).performClick();

        // The result text appears only after the server accepts the complaint, so it is the signal
        // to read the stored complaint.
        await(() -> text(R.id.tv_result).equals("您已投诉该订单：乘客迟到"));
        JSONObject complaint = server.order("ord-1001").getJSONObject("complaint");
        assertEquals("乘客迟到", complaint.getString("contents"));
        assertEquals("多次催促", complaint.getString("remark"));
        // After a complaint is shown, submit is disabled so it cannot be sent twice.
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());
    }

    @Test
    public void aChosenDestinationReachesTheOngoingScreen() throws InterruptedException {
        AddressVO saved = new AddressVO();
        saved.setAddress("科技园");
        saved.setLat(22.54);
        saved.setLng(113.953);
        // The address is saved before the change-address screen opens, so it can be the first row
        // clicked below.
        saved.save();
        // The permission is granted before the ongoing screen is built, which reads the location
        // as it sets up.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The same pick-up request OrderOngoingScreenTest makes before opening the ongoing screen,
        // run to completion here.
        com.syrelio.driver.common.Application.getAppComponent().getOrderRepository().reqPickUpPas("ord-1003")
                .toBlocking().single();
        ActivityController<OrderOngoingActivity> ongoing = Robolectric.buildActivity(OrderOngoingActivity.class,
                new Intent(app, OrderOngoingActivity.class).putExtra("ORDER_UUID", "ord-1003")).setup();
        TextView top = (TextView) ongoing.get().findViewById(R.id.tv_top_start);
        // The top label shows the order's current destination once its detail loads, and clicking
        // it opens the change screen.
        await(() -> "宝安国际机场T3".equals(top.getText().toString()));
        top.performClick();
        // The started intent is built into a real ChangeAddrActivity, which becomes screen for
        // text and list.
        screen = Robolectric.buildActivity(ChangeAddrActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals("当前：宝安国际机场T3", text(R.id.tv_current));
        // A null view at position 0 is enough for the list's item-click listener to get the saved
        // address.
        list(R.id.list_address).performItemClick(null, 0, 0);
        // The ongoing screen's label already shows the chosen address right after the click, with
        // no wait.
        assertEquals("科技园", top.getText().toString());
        assertTrue(screen.isFinishing());
        // The ongoing screen is held only through its controller, so its lifecycle is ended here
        // explicitly.
        ongoing.pause().stop().destroy();
    }
}
