/*
 * Checks the home tab of MainActivity on a small w320dp-h400dp screen, with drv-0001 logged in
 * after a server reset. home(id) finds HomeFragment among the attached fragments and looks views
 * up in it. The other helpers read texts, the message count and the list's end. One test sets the
 * server's page size to 1 by reflection to watch paging and deletion. The other taps the booking
 * block after the order moves on.
 */
package com.syrelio.driver.module.main;

import static com.syrelio.driver.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.home.HomeFragment;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;
import com.syrelio.stubserver.StubServer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The home tab of the main screen against the server stand-in (driver drv-0001: three messages,
 * 95 minutes online today, a booking ord-1003 about to begin).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h400dp")
public class MainHomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private AppComponent component;
    /**
     * Set by each test; tearDown pauses, stops and destroys it when present.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        server = TestServer.reset();
        component = com.syrelio.driver.common.Application.getAppComponent();
        // The login blocks until answered, before any activity is built.
        component.getUserRepository().reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345"))
                .toBlocking().single();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private View home(int id) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            // The tab is found by type among all attached fragments. An AssertionError is thrown
            // when none is a HomeFragment.
            if (f instanceof HomeFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no home tab");
    }

    private RecyclerView list() {
        return (RecyclerView) home(R.id.cynemex_recycler_view);
    }

    /** Messages shown: the rows between the header and the footer. */
    private int messages() {
        // The adapter holds a header and a footer around the messages, so 3 items mean 1 message.
        return list().getAdapter().getItemCount() - 2;
    }

    private String text(int id) {
        return ((TextView) home(id)).getText().toString();
    }

    private void scrollToTheEnd() {
        // The list goes back to the top first, then scrolls 100,000 px down, far past its height,
        // to reach the end. Each step is idled so the RecyclerView lays out before the next.
        list().scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list().scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHomeTabShowsTheFiguresAndMessagesPagesAndDeletes() throws Exception {
        // one message a page, so that paging shows with the three seeded messages
        Field db = StubServer.class.getDeclaredField("db");
        // db is private in StubServer, so it is read by reflection. pageSize is set before the
        // activity is built, so the first load already uses it.
        db.setAccessible(true);
        ((JSONObject) db.get(server)).put("pageSize", 1);
        main = Robolectric.buildActivity(MainActivity.class).setup();

        // The top text must end with the online time: 95 minutes shown as 1 hour 35 minutes.
        await(() -> text(R.id.tvTopInfo).endsWith("，已出车1小时35分钟"));
        assertEquals("0", text(R.id.tv_left));
        assertEquals("0.00", text(R.id.tv_right));
        // With one message per page, the first load shows 1; reaching the end loads page 2 for 2.
        await(() -> messages() == 1);
        scrollToTheEnd();
        await(() -> messages() == 2);

        // Position 0 is the header, so position 1 is the first message; scrolling there makes its
        // view holder bound.
        list().scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View first = list().findViewHolderForAdapterPosition(1).itemView;
        assertEquals("端午节期间订单奖励翻倍。", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        first.findViewById(R.id.iv_delete).performClick();
        // After the delete the list reloads from page 1: 2 messages remain and one page of size 1
        // shows 1.
        await(() -> messages() == 1);

        // after the reload the next page is page 2 again
        scrollToTheEnd();
        await(() -> messages() == 2);
    }

    @Test
    public void anOngoingOrderTappedOnTheHomeTabOpensTheOngoingOrder() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The test waits until the booking block is visible before moving the order on.
        await(() -> home(R.id.ll_appointment).getVisibility() == View.VISIBLE);
        // The order repository moves ord-1003 on before the tap, which is then expected to open
        // OrderOngoingActivity with that order's uuid.
        component.getOrderRepository().reqPickUpPas("ord-1003").toBlocking().single();

        home(R.id.ll_appointment).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderOngoingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ord-1003", next.getStringExtra("ORDER_UUID"));
    }
}
