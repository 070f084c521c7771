/*
 * Opens OrderPopupActivity for ord-1003 after logging in the seed driver and waits until its map
 * has a polyline. It then checks that the map's markers are exactly the start and the end, in that
 * order, and that the first polyline runs from the origin to the destination.
 */
package com.syrelio.driver.module.amap;

import static com.syrelio.driver.TestServer.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The order map of the new-order popup, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MapPopupTest {
    /**
     * Kept in a field so tearDown can end the screen even when the test fails; it stays null if
     * the test failed before building it.
     */
    private ActivityController<OrderPopupActivity> popup;

    @After
    public void tearDown() {
        // Null when the test stopped before building the screen.
        if (popup != null) {
            popup.pause().stop().destroy();
        }
    }

    @Test
    public void thePopupsMapShowsTheOrdersStartAndEndAndARouteBetweenThem() throws InterruptedException {
        TestServer.reset();
        Application.getAppComponent().getUserRepository()
                .reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345")).toBlocking().single();
        // ord-1003 is an appointment: its map runs from the origin to the destination.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPopupActivity.class)
                .putExtra("ORDER_UUID", "ord-1003");
        popup = Robolectric.buildActivity(OrderPopupActivity.class, intent).setup();
        AMap map = ((TextureMapView) popup.get().findViewById(R.id.map_view)).getMap();
        // The route is drawn only after the order has come back from the server, so the test waits
        // for the first polyline.
        await(() -> !map.getPolylines().isEmpty());

        LatLng origin = new LatLng(22.6393, 113.8107);
        LatLng dest = new LatLng(22.5450, 114.0880);
        List<String> markers = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            // Title and position are joined into one string per marker, so a single list
            // comparison checks the count, the order and both fields.
            markers.add(marker.getTitle() + marker.getPosition());
        }
        // Exactly two markers must be on screen; any extra marker fails the comparison.
        assertEquals(Arrays.asList("起点" + origin, "终点" + dest), markers);
        // Only the first polyline is checked, and only at its two ends.
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        assertEquals(origin, route.get(0));
        assertEquals(dest, route.get(route.size() - 1));
    }
}
