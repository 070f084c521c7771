/*
 * Follows ord-1003 from the detail screen's start button through each slide step of
 * OrderOngoingActivity to the fare detail and price check. After each step it reads the subStatus
 * the stub server records. The static helpers started, slide and slideText are shared with
 * OrderOngoingScreenTest. setUp logs in, grants fine location and saves a driver position before
 * any screen is built.
 */
package com.syrelio.driver.module.order.ongoing;

import static com.syrelio.driver.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.price.PriceCheckActivity;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.stubserver.StubServer;


import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * ord-1003 (drv-0001, subStatus 200) carried from the detail through the ongoing screen to the fare.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderOngoingFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.reset();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppComponent component = com.syrelio.driver.common.Application.getAppComponent();
        component.getUserRepository().reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345"))
                .toBlocking().single();
        // A stored driver position is in place before any screen that reads it is created.
        component.getUserRepository().saveLatLng(new LatLng(22.6300, 113.8000));
    }

    /** The next started screen of this class. */
    static Intent started(Application app, Class<?> screen) throws InterruptedException {
        // Every started intent polled here is removed from the queue, including ones of other
        // classes, which are dropped. Once a match is found, later polls leave found[0] alone.
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Drags the slider of the ongoing screen all the way to the right. */
    static void slide(OrderOngoingActivity activity) {
        View slider = activity.findViewById(R.id.slide_view);
        View handle = slider.findViewById(R.id.foreground);
        // Both events share a down time of t, and the up event is stamped 100 ms later.
        long t = SystemClock.uptimeMillis();
        // The down event lands at the left edge, 10 px from the top of the handle.
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
        // No move events are sent. The up event at x equal to the slider's full width is what
        // makes the drag count as complete.
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slider.getWidth(), 10, 0));
    }

    static String slideText(OrderOngoingActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void anOrderGoesFromPickUpToTheFareWithTheServerFollowing() throws InterruptedException {
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("ORDER_UUID", "ord-1003")).setup();
        // The begin button shows only once the detail has loaded, and a click before that could go
        // nowhere.
        await(() -> detail.get().findViewById(R.id.tv_begin).getVisibility() == View.VISIBLE);
        detail.get().findViewById(R.id.tv_begin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cynemex_btn_confirm).performClick();

        // The ongoing screen being started shows the confirm completed, so the server's subStatus
        // is read only after this.
        Intent next = started(app, OrderOngoingActivity.class);
        assertEquals(210, server.subStatus("ord-1003"));
        assertTrue(detail.get().isFinishing());
        // The detail is destroyed before the ongoing screen is built, so only one order screen
        // stays alive.
        detail.pause().stop().destroy();

        ActivityController<OrderOngoingActivity> ongoing = Robolectric.buildActivity(OrderOngoingActivity.class, next).setup();
        OrderOngoingActivity screen = ongoing.get();
        // The slider's first label appears once the ongoing screen has loaded the order.
        await(() -> "到达上车地点".equals(slideText(screen)));
        slide(screen);
        await(() -> "乘客已上车".equals(slideText(screen)));
        // Each slide moves the server one step: 210 to 220 here, then 300 and 400 below.
        assertEquals(220, server.subStatus("ord-1003"));

        slide(screen);
        await(() -> "到达目的地".equals(slideText(screen)));
        assertEquals(300, server.subStatus("ord-1003"));

        // the socket service's location fix
        EventBus.getDefault().post(new SocketEvent(109, new LatLng(22.5450, 114.0880)));
        // The location event must arrive before the last slide, because the final step is taken
        // with that position.
        slide(screen);
        Intent fare = started(app, OrderDetailActivity.class);
        assertEquals(400, server.subStatus("ord-1003"));
        assertTrue(screen.isFinishing());
        ongoing.pause().stop().destroy();

        // The fare detail is started with REFRESH set to true.
        assertTrue(fare.getBooleanExtra("REFRESH", false));
        ActivityController<OrderDetailActivity> confirm = Robolectric.buildActivity(OrderDetailActivity.class, fare).setup();
        // Setting up the fare detail with that intent starts PriceCheckActivity for the same order
        // by itself.
        Intent check = started(app, PriceCheckActivity.class);
        assertEquals("ord-1003", check.getStringExtra("ORDER_UUID"));
        confirm.pause().stop().destroy();
    }
}
