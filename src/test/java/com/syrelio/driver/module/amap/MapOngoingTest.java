/*
 * Tests the navigation map of OrderOngoingActivity for ord-1003. setUp resets the server, grants
 * fine location, logs in the seed driver, stores a driver position and sends the pickup request,
 * then opens the screen and waits for its navigate button. One test feeds a GPS fix and expects
 * the remaining distance to the pickup; the other taps navigate and checks that the route screen
 * gets the stored driver position and the pickup. tearDown ends the screen's lifecycle after each
 * test.
 */
package com.syrelio.driver.module.amap;

import static com.syrelio.driver.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;

import java.text.DecimalFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The navigation map of the ongoing screen, on ord-1003 after the driver set off to the pickup.
 */
@RunWith(RobolectricTestRunner.class)
public class MapOngoingTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    /**
     * Stored through saveLatLng in setUp and expected back as the route's origin.
     */
    private final LatLng driver = new LatLng(22.6300, 113.8000);
    /**
     * Pickup point of ord-1003 in the seed data, expected as the route's destination and as the
     * distance target.
     */
    private final LatLng origin = new LatLng(22.6393, 113.8107);
    private ActivityController<OrderOngoingActivity> ongoing;

    @Before
    public void setUp() throws InterruptedException {
        TestServer.reset();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppComponent component = Application.getAppComponent();
        component.getUserRepository()
                .reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345")).toBlocking().single();
        component.getUserRepository().saveLatLng(driver);
        // Sent before the screen is built, so the order the screen loads has already passed this
        // step.
        component.getOrderRepository().reqPickUpPas("ord-1003").toBlocking().single();
        ongoing = Robolectric.buildActivity(OrderOngoingActivity.class,
                new Intent(app, OrderOngoingActivity.class).putExtra("ORDER_UUID", "ord-1003")).setup();
        // Uses TestServer.await: main looper idles without moving its clock, up to 400 rounds of
        // 25 ms, and an assertion failure if the button never shows.
        await(() -> ongoing.get().findViewById(R.id.tv_navigate).getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        // Ends the screen's lifecycle after each test so it doesn't remain running when the next
        // test builds a new one.
        ongoing.pause().stop().destroy();
    }

    @Test
    public void aLocationReceivedShowsTheDistanceLeftToThePickup() throws InterruptedException {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.6350);
        here.setLongitude(113.8050);
        // Time and elapsed-realtime are filled in as on a real fix.
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The distance from the fed fix to the pickup, computed with the same map library as the
        // screen.
        float metres = AMapUtils.calculateLineDistance(new LatLng(22.6350, 113.8050), origin);
        // Rounds to whole metres, divides by 1000 and formats with at most two decimals: 1504.4 m
        // gives 1504, then 1.504, then "1.5", followed by the unit text.
        String expected = new DecimalFormat("#.##").format(Math.round(metres) / 1000.0) + "公里";

        TextView left = (TextView) ongoing.get().findViewById(R.id.tv_left);
        // The fix is sent again each round, because the screen may not be listening yet on the
        // first tries; await fails after about 10 s if the text never matches.
        await(() -> {
            shadowOf(manager).simulateLocation(here);
            return expected.equals(left.getText().toString());
        });
    }

    @Test
    public void theNavigateButtonOpensTheRouteFromTheDriverToThePickup() throws InterruptedException {
        ongoing.get().findViewById(R.id.tv_navigate).performClick();

        // The start is read from the application's shadow, where Robolectric records it, and it is
        // consumed from there.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SingleRouteCalculateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(driver, intent.getParcelableExtra(IConstants.ORIGIN));
        assertEquals(origin, intent.getParcelableExtra(IConstants.DEST));
        ActivityController<SingleRouteCalculateActivity> route =
                Robolectric.buildActivity(SingleRouteCalculateActivity.class, intent).setup();
        // Lets the route screen run its posted work, so a screen that closes itself on bad extras
        // shows up as finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(route.get().isFinishing());
        // Ended here because tearDown only handles the ongoing screen.
        route.pause().stop().destroy();
    }
}
