/*
 * Robolectric tests of the fare-check screen, PriceCheckActivity, for order ord-1003. Each test
 * first calls OrderPriceInputTest.atFareStep, which resets the stub server and drives the order to
 * sub-status 400. It then opens the activity through open() and checks the screen or the server's
 * order state. The slide helper fakes a drag on the slide_view knob and then runs the main looper
 * and a draw pass so the knob's movement completes. The tests cover confirming the fare by
 * sliding, reloading the fare on push 3007 after a pause and resume, and the rules link.
 */
package com.syrelio.driver.module.order.price;

import static com.syrelio.driver.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.stubserver.StubServer;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The special-car fare check for drv-0001's order ord-1003 at the fare step.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPriceCheckTest {

    /** Drags the slider's knob from its start to x and lets its animation run. */
    private static void slide(View slider, float x) {
        // The knob is the slider's child with id foreground, and the drag events go to it
        // directly.
        View knob = slider.findViewById(R.id.foreground);
        long t = SystemClock.uptimeMillis();
        // All three events share down time t and y 10. The drag starts at x 0, so the distance
        // dragged equals the x passed in.
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 10, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 10, 0));
        // Each round moves the main looper clock on by 500 ms and then draws the whole window into
        // an off-screen bitmap, so work the views do only while drawing also runs. The second
        // round lets work posted during the first round finish.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            View root = slider.getRootView();
            // The bitmap takes the root view's measured size, and Bitmap.createBitmap throws on a
            // width or height of 0, so the window must already be laid out.
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /**
     * setup() takes the activity through create, start, post-create and resume and makes it
     * visible. The controller is returned so a test can pause and resume it later.
     */
    private static ActivityController<PriceCheckActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceCheckActivity.class)
                .putExtra("ORDER_UUID", "ord-1003");
        return Robolectric.buildActivity(PriceCheckActivity.class, intent).setup();
    }

    /**
     * Reads the fare as shown, for example "88.00元" after the server's fare is changed to 88.
     */
    private static String price(PriceCheckActivity check) {
        return ((TextView) check.findViewById(R.id.tv_price)).getText().toString();
    }

    @Test
    public void slidingTheFareCheckConfirmsTheFare() throws InterruptedException {
        StubServer server = OrderPriceInputTest.atFareStep("ord-1003");
        PriceCheckActivity check = open().get();
        RecyclerView items = (RecyclerView) check.findViewById(R.id.recycler_view);

        // Four items in the list and a price ending in 元 show that the order's data has loaded
        // before any sliding starts.
        await(() -> items.getAdapter().getItemCount() == 4);
        assertTrue(price(check).endsWith("元"));

        View slider = check.findViewById(R.id.slide_view);
        slide(slider, slider.getWidth() * 0.3f);   // a short drag stays closed and sends nothing
        // The real-time sleep gives any request from the short drag time to reach the server, and
        // idle() runs the callbacks queued meanwhile. The sub-status staying at 400 shows nothing
        // was sent.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(check.isFinishing());
        assertEquals(400, server.subStatus("ord-1003"));
        // 0.9 of the width is far enough for the slide to confirm. The server then moves the order
        // to main status 3 and sub-status 500 and the activity finishes.
        slide(slider, slider.getWidth() * 0.9f);

        await(check::isFinishing);
        assertEquals(3, server.mainStatus("ord-1003"));
        assertEquals(500, server.subStatus("ord-1003"));
    }

    @Test
    public void afterAPauseTheFareChangePushStillReloadsTheFare() throws InterruptedException {
        StubServer server = OrderPriceInputTest.atFareStep("ord-1003");
        ActivityController<PriceCheckActivity> controller = open();
        PriceCheckActivity check = controller.get();
        // Waits for the first fare load, so that clearing the text afterwards makes the reload on
        // resume visible.
        await(() -> price(check).endsWith("元"));

        ((TextView) check.findViewById(R.id.tv_price)).setText("");
        controller.pause().resume();   // registers again: the slip registered twice here and threw
        await(() -> price(check).endsWith("元"));   // the reload of the resume
        // The fare changes only on the server. The screen shows "88.00元" only if the push reaches
        // the resumed activity and it loads the order again.
        server.changeFare("ord-1003", 88);
        EventBus.getDefault().post(new OrderEvent(3007));   // as the socket service posts push 3007
        await(() -> price(check).equals("88.00元"));
    }

    @Test
    public void withoutPriceRulesTheRulesLinkOnlyTellsSo() {
        // The returned server is not needed here; only the screen's reaction to a click on the
        // rules link is checked.
        OrderPriceInputTest.atFareStep("ord-1003");
        PriceCheckActivity check = open().get();

        check.findViewById(R.id.tv_rule).performClick();
        assertEquals("未获取到计价规则", ShadowToast.getTextOfLatestToast());
        // No Intent was started, so the click only showed the toast.
        assertNull(shadowOf(check).getNextStartedActivity());
    }
}
