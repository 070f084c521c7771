/*
 * Robolectric tests of SocketService against the stub server. setUp resets the server, grants fine
 * location, logs drv-0001 in and registers this test on the default EventBus. Posting
 * SocketEvent(1) makes the service open its socket, and tearDown posts SocketEvent(2) before
 * destroying any service still held. Order events are gathered in orderEvents under a lock.
 * Subscriber exceptions, which EventBus reposts as SubscriberExceptionEvent, are gathered in
 * failures. The tests cover login and heartbeats, location upload, push handling, an expired
 * token, replacing the socket after a new login, and retrying a connection that is dropped.
 */
package com.syrelio.driver.socket;

import static com.syrelio.driver.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.cynemex.network.RequestError;
import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.data.entity.HomeEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {
    private StubServer server;
    private UserRepository users;
    private ServiceController<SocketService> service;
    /**
     * EventBus delivers on the posting thread by default, and a push can be posted from the
     * socket's thread, so reads and writes lock this list.
     */
    private final List<OrderEvent> orderEvents = new ArrayList<>();
    /**
     * Receives the SubscriberExceptionEvent that EventBus posts when any subscriber throws while
     * handling an event.
     */
    private final List<SubscriberExceptionEvent> failures = new ArrayList<>();

    @Subscribe
    public void onOrderEvent(OrderEvent event) {
        synchronized (orderEvents) {
            orderEvents.add(event);
        }
    }

    @Subscribe
    public void onFailure(SubscriberExceptionEvent event) {
        failures.add(event);
    }

    @Before
    public void setUp() {
        server = TestServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        users = com.syrelio.driver.common.Application.getAppComponent().getUserRepository();
        users.reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345")).toBlocking().single();
        // Registered after the login, so only events from the test itself are collected.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering first keeps the disconnect event and anything posted during destroy out of
        // the lists. Tests that destroy the service themselves set it to null, so it is not
        // destroyed twice.
        EventBus.getDefault().unregister(this);
        if (service != null) {
            EventBus.getDefault().post(new SocketEvent(2));
            service.destroy();
        }
    }

    private void connect() throws InterruptedException {
        // Only create() runs; the socket opens when SocketEvent(1) is posted, not when the service
        // starts.
        service = Robolectric.buildService(SocketService.class).create();
        EventBus.getDefault().post(new SocketEvent(1));
        // The socket counts as connected only once the server has accepted its LOGIN frame for
        // drv-0001.
        await(() -> server.socketLoggedIn("drv-0001"));
    }

    @Test
    public void logsInWithTheTokenThenSendsHeartbeatsAndLocations() throws InterruptedException {
        connect();
        assertEquals("DRIVER", server.socketFrames("LOGIN").get(0).getString("from"));
        // a heartbeat goes out on the first tick after 15 s without a frame from the server
        for (int i = 0; i < 250 && server.socketFrames("HEART_BEAT").isEmpty(); i++) {
            // Each round moves the looper clock on by 1 s and sleeps 100 ms of real time for the
            // socket thread, for at most 250 rounds. That is ample for the 15 s of silence the
            // heartbeat needs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        assertFalse(server.socketFrames("HEART_BEAT").isEmpty());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5512);
        fix.setLongitude(114.0633);
        fix.setTime(System.currentTimeMillis());
        // The shadow LocationManager delivers the fix to the listeners registered for location
        // updates, so the service's location handling runs and sends it up.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);

        await(() -> !server.socketFrames("UPLOAD_LOCATION").isEmpty());
        assertEquals("drv-0001", server.socketFrames("UPLOAD_LOCATION").get(0).getString("driverUuid"));
        // The server stores the uploaded latitude of 22.5512 on the driver's record.
        assertEquals(22.5512, server.driver("drv-0001").getDoubleValue("lat"), 1e-9);
    }

    @Test
    public void aPushBecomesTheOrderEventAndIsAcknowledged() throws InterruptedException {
        connect();
        // The server assigns order ord-1005 to drv-0001 and pushes it over the open socket.
        server.dispatch("ord-1005", "drv-0001");

        // The PUSH_RESPONSE frame is the app's acknowledgement. By then the push has become
        // exactly one OrderEvent of type 2001 whose data holds the order uuid.
        await(() -> !server.socketFrames("PUSH_RESPONSE").isEmpty());
        synchronized (orderEvents) {
            assertEquals(1, orderEvents.size());
            assertEquals(2001, orderEvents.get(0).type);
            assertEquals("ord-1005", ((SocketPushContent) orderEvents.get(0).data).orderUuid);
        }
    }

    @Test
    public void aTokenTheServerNoLongerKnowsEndsInLogInAgain() {
        server.reset();   // the server forgets every login; the app still holds its token
        assertTrue(users.isLogin());

        TestSubscriber<HomeEntity> subscriber = new TestSubscriber<>();
        users.reqWorkInfo().subscribe(subscriber);
        // Blocks until reqWorkInfo ends with either an error or completion.
        subscriber.awaitTerminalEvent();

        // The first error must be a RequestError with the code for logging in again and a
        // non-empty message.
        RequestError error = (RequestError) subscriber.getOnErrorEvents().get(0);
        assertEquals(RequestError.CODE_RELOGIN, error.getErrCode());
        assertFalse(error.getMessage().isEmpty());
    }

    @Test
    public void aNewLoginReplacesTheSocketAndDestroyingTheServiceClosesItAndStopsLocation() throws InterruptedException {
        connect();
        // A second login while the first socket is open, followed by SocketEvent(1) again. The
        // wait needs two LOGIN frames in all and the driver logged in on the server.
        users.reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345")).toBlocking().single();
        EventBus.getDefault().post(new SocketEvent(1));
        await(() -> server.socketFrames("LOGIN").size() == 2 && server.socketLoggedIn("drv-0001"));

        // service is set to null so tearDown does not destroy it a second time.
        service.destroy();
        service = null;
        await(() -> !server.socketLoggedIn("drv-0001"));   // neither the old socket nor the new one stays
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // An empty listener list shows the service removed its location updates when destroyed.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aDutyPointBeforeTheFirstFixFailsNothing() throws InterruptedException {
        connect();
        // Posted before any location fix has arrived; an empty failures list shows no subscriber
        // threw while handling it.
        EventBus.getDefault().post(new SocketEvent(108, 3, "SJSB"));
        assertTrue(failures.isEmpty());
    }

    @Test
    public void aServerThatDropsTheFirstConnectionIsTriedAgain() throws IOException, InterruptedException {
        // Counts connections accepted by the listening socket, which closes each one at once.
        AtomicInteger attempts = new AtomicInteger();
        String wsUrl = AppConfig.wsUrl;
        // Port 0 picks a free port on the loopback address. Closing the socket at the end of the
        // try makes accept() throw IOException, which ends the accepting thread.
        try (ServerSocket down = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                try {
                    while (true) {
                        down.accept().close();   // no WebSocket handshake: the socket never opens
                        attempts.incrementAndGet();
                    }
                } catch (IOException closed) {
                }
            }).start();
            // AppConfig.wsUrl is static and shared by every test, so the finally block puts the
            // old value back.
            AppConfig.wsUrl = "ws://127.0.0.1:" + down.getLocalPort() + "/";
            service = Robolectric.buildService(SocketService.class).create();
            EventBus.getDefault().post(new SocketEvent(1));
            // Runs at most 100 rounds of 1 s looper time plus 100 ms real time, stopping once two
            // attempts are counted. The first failed connection must lead to a second one.
            for (int i = 0; i < 100 && attempts.get() < 2; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(100);
            }
            assertEquals(2, attempts.get());
        } finally {
            AppConfig.wsUrl = wsUrl;
        }
    }
}
