/*
 * Exercises MainActivity's duty buttons together with a SocketService created beside it. Each test
 * logs in drv-0001 after a server reset. start() creates the service before the activity, locate()
 * feeds a GPS fix, and startOnDuty() puts the driver on duty on the server first. The tests then
 * follow server state, button visibility, network broadcasts and order pushes. Both controllers
 * are torn down after each test.
 */
package com.syrelio.driver.module.main;

import static com.syrelio.driver.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.stubserver.StubServer;


import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The duty panel of the main screen, with the socket service giving the location, against the
 * server stand-in (driver drv-0001).
 */
@RunWith(RobolectricTestRunner.class)
public class MainDutyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The StubServer returned by reset(), used to read driver state and socket frames and to
     * create or dispatch orders.
     */
    private StubServer server;
    private AppComponent component;
    /**
     * Set by start(); null in tearDown if a test never started.
     */
    private ServiceController<SocketService> service;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // reset() returns the server instance that the tests query and drive.
        server = TestServer.reset();
        // Only fine location is granted here.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        component = com.syrelio.driver.common.Application.getAppComponent();
        // The login blocks until answered, so every test begins with drv-0001 logged in.
        component.getUserRepository().reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345"))
                .toBlocking().single();
    }

    @After
    public void tearDown() {
        if (main != null) {
            // The activity is paused, stopped and destroyed before the service is torn down.
            main.pause().stop().destroy();
        }
        if (service != null) {
            // The event is posted while the service is still created, ahead of destroy().
            EventBus.getDefault().post(new SocketEvent(2));
            service.destroy();
        }
    }

    /**
     * The lookup goes through the current activity, so it needs start() to have run first.
     */
    private View view(int id) {
        return main.get().findViewById(id);
    }

    private void start() {
        // The service is created directly, without a start intent, and before the activity.
        service = Robolectric.buildService(SocketService.class).create();
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private void locate() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5512);
        fix.setLongitude(114.0633);
        fix.setTime(System.currentTimeMillis());
        // Sets the shadow LocationManager's GPS fix and notifies its listeners. It is called after
        // start() so that listeners registered during creation receive it.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    private void startOnDuty() throws InterruptedException {
        // The arguments are longitude then latitude (114.0579, 22.5431). The server marks the
        // driver on duty before the screen exists, so the screen opens in the on-duty state.
        component.getDutyRepository().reqOnDuty(114.0579, 22.5431).toBlocking().single();
        start();
        await(() -> view(R.id.tv_off_duty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void goingOnDutySendsTheRequestAndShowsTheOnDutyState() throws InterruptedException {
        start();
        locate();
        // The click comes after locate(), so a location is already available to the service and
        // the screen.
        view(R.id.tv_on_duty).performClick();

        // The server flag is checked first, then the screen's state.
        await(() -> server.driver("drv-0001").getBooleanValue("onDuty"));
        await(() -> view(R.id.tv_off_duty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.tv_on_duty).getVisibility());
        // While on duty, iv_bg carries an animation; going off duty clears it, as checked below.
        assertNotNull(view(R.id.iv_bg).getAnimation());
    }

    @Test
    public void goingOffDutySendsTheRequestAndShowsTheOffDutyState() throws InterruptedException {
        startOnDuty();
        locate();
        view(R.id.tv_off_duty).performClick();

        await(() -> !server.driver("drv-0001").getBooleanValue("onDuty"));
        await(() -> view(R.id.tv_on_duty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.tv_off_duty).getVisibility());
        assertNull(view(R.id.iv_bg).getAnimation());
    }

    @Test
    public void anOrderPushWhileOnDutyOpensTheOrderPopup() throws InterruptedException {
        startOnDuty();
        // The dispatch waits until the driver's socket has logged in on the server, so the push
        // reaches a logged-in connection.
        await(() -> server.socketLoggedIn("drv-0001"));
        server.dispatch("ord-1005", "drv-0001");

        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderPopupActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("ord-1005", popup.getStringExtra("ORDER_UUID"));
        // A dispatched order arrives with IS_RESSIGN set to true.
        assertTrue(popup.getBooleanExtra("IS_RESSIGN", false));
    }

    @Test
    public void theNetworkEventEnablesTheButtonsOnlineAndDisablesThemOffline() throws InterruptedException {
        start();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network plus the connectivity broadcast simulates going offline; idle()
        // delivers the broadcast on the main looper.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view(R.id.tv_on_duty).isEnabled());
        assertFalse(view(R.id.tv_off_duty).isEnabled());

        // A connected Wi-Fi network followed by the same broadcast must enable both buttons again.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view(R.id.tv_on_duty).isEnabled());
        assertTrue(view(R.id.tv_off_duty).isEnabled());
    }

    @Test
    public void aBookedOrderDepartingAfterAComingRemindWindowOpensNoPopup() throws InterruptedException {
        long now = System.currentTimeMillis();
        OrderListenerEntity window = new OrderListenerEntity();
        window.remindType = 3;   // booked orders inside the window only
        // The window runs from one hour to two hours after now: 3,600,000 to 7,200,000 ms.
        window.startTime = now + 3600_000;
        window.endTime = now + 2 * 3600_000;
        // The setting is saved before the screen starts.
        component.getDutyRepository().saveListenerSetting("drv-0001", window);
        startOnDuty();
        await(() -> server.socketLoggedIn("drv-0001"));

        // This order departs at now + 3 h, after the window's end, so no popup is expected for it.
        server.createOrder(2, 22.5431, 114.0579, "起点", 22.6, 114.1, "终点", now + 3 * 3600_000);
        // Waiting for one PUSH_RESPONSE frame shows the app answered the first push before the
        // second order is created.
        await(() -> server.socketFrames("PUSH_RESPONSE").size() == 1);
        // now + 5,400,000 ms is 1.5 h, which falls between the window's 1 h start and 2 h end.
        String inside = server.createOrder(2, 22.5431, 114.0579, "起点", 22.6, 114.1, "终点", now + 5400_000);

        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The first recorded start carries the inside order's uuid, and no second start follows.
        assertEquals(inside, shadowOf(app).getNextStartedActivity().getStringExtra("ORDER_UUID"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
