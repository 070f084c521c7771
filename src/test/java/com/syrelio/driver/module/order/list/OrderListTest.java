package com.syrelio.driver.module.order.list;

import static com.syrelio.driver.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.stubserver.StubServer;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The order-list tab of the main screen against the server stand-in (driver drv-0001, 4 orders in
 * the seed and 8 more given to him here: 12, pages of 10).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /** Lays the list out on a 320 x 480 screen and scrolls it to its end. */
    private static View lastRow(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 480);
        rows.scrollBy(0, 100000);
        return rows.getChildAt(rows.getChildCount() - 1);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theOrderTabShowsTheDriversOrdersAndPages() throws InterruptedException {
        StubServer server = TestServer.reset();
        Application.getAppComponent().getUserRepository()
                .reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345")).toBlocking().single();
        for (int i = 0; i < 8; i++) {
            String uuid = server.createOrder(2, 22.55, 114.06, "起点" + i, 22.6, 114.1, "终点" + i,
                    System.currentTimeMillis() + 86400000L);
            server.dispatch(uuid, "drv-0001");
        }

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        OrderListFragment list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment) {
                list = (OrderListFragment) f;
            }
        }
        OrderListAdapter adapter = list.adapter;
        RecyclerView rows = (RecyclerView) list.mRefresh.findViewById(R.id.cynemex_recycler_view);
        await(() -> adapter.getItemCount() == 10);
        View end = lastRow(rows);   // newest first: the 8 new ones, ord-1003, ord-1001; scrolling asks for page 2
        assertEquals("深圳北站", text(end, R.id.tv_start));
        assertTrue(text(end, R.id.tv_status).endsWith("已支付"));

        await(() -> adapter.getItemCount() == 12);
        View last = lastRow(rows);
        assertEquals("东门老街", text(last, R.id.tv_start));
        assertEquals("已取消", text(last, R.id.tv_status));

        // the empty page 3 ends the list; after opening an order and coming back, page 2 loads again
        TextView loadMore = (TextView) list.mRefresh.findViewById(R.id.cynemex_tv_load_more);
        await(() -> "没有更多了".contentEquals(loadMore.getText()));
        last.performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        controller.pause().stop().restart().resume();   // back from the order
        await(() -> adapter.getItemCount() == 10);
        rows.scrollBy(0, -100000);   // up, and down again to the end
        lastRow(rows);
        await(() -> adapter.getItemCount() == 12);
    }
}
