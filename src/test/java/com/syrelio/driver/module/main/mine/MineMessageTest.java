/*
 * Covers the message centre and holds helpers shared with the other tests in this package.
 * loginWithPagesOf resets the server, sets its page size by reflection and logs drv-0001 in. await
 * polls a condition while advancing the main looper and fails if the condition never holds. The
 * test pages the list, refreshes it, opens the newest message, checks the read dot in the open
 * list and in a fresh one, then clears all messages.
 */
package com.syrelio.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.main.mine.message.MessageActivity;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.syrelio.stubserver.StubServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineMessageTest {

    @Test
    public void messageListLoadsPagesOpensAnItemAndClearsAll() throws Exception {
        // Two rows a page: the first load shows 2 and one more page adds the third, 2 + 1 = 3.
        loginWithPagesOf(2);
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.cynemex_recycler_view);
        await(() -> rows.getAdapter().getItemCount() == 2);
        list.onLoadMore();
        await(() -> rows.getAdapter().getItemCount() == 3);
        // a refresh starts again at page 1, so the next page follows it without repeating it
        list.onRefresh();
        // After the refresh only page 1 is shown again, so the count drops back to 2.
        await(() -> rows.getAdapter().getItemCount() == 2);
        list.onLoadMore();
        await(() -> rows.getAdapter().getItemCount() == 3);

        // the newest message is unread; opening it shows its text and marks it read in the list
        await(() -> rows.getChildCount() == 3);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_status).getVisibility());
        rows.getChildAt(0).performClick();
        // The click records the start; the detail screen is then built from that same intent so
        // its extras reach it.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), open.getComponent().getClassName());
        MessageDetailsActivity detail = Robolectric.buildActivity(MessageDetailsActivity.class, open).setup().get();
        assertEquals("端午节期间订单奖励翻倍。", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        // The dot disappears in the list that was already open, without reopening it.
        await(() -> rows.getChildAt(0).findViewById(R.id.iv_status).getVisibility() == View.GONE);
        // the server has it read too: the centre opened again shows no dot
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView againRows = (RecyclerView) again.findViewById(R.id.cynemex_recycler_view);
        // A fresh list shows one page of 2 rows.
        await(() -> againRows.getChildCount() == 2);
        assertEquals(View.GONE, againRows.getChildAt(0).findViewById(R.id.iv_status).getVisibility());

        list.findViewById(R.id.tx_head_right).performClick();
        // Clearing needs confirmation in the dialog that the head button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.cynemex_btn_confirm).performClick();
        await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** Logs the seed's first driver in, with the server paging by pageSize rows. */
    static void loginWithPagesOf(int pageSize) throws ReflectiveOperationException {
        // pageSize is written after reset(), on the server instance it returns, then the driver
        // logs in with a blocking call.
        StubServer server = TestServer.reset();
        Field db = StubServer.class.getDeclaredField("db");
        db.setAccessible(true);
        ((JSONObject) db.get(server)).put("pageSize", pageSize);
        Application.getAppComponent().getUserRepository()
                .reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345")).toBlocking().first();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so the loop returns at once if it already
        // holds. There are up to 500 rounds of a 20 ms sleep plus a 20 ms looper clock advance,
        // about 10 s in all.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // A condition still false after the last round fails the test here.
        assertTrue(done.getAsBoolean());
    }
}
