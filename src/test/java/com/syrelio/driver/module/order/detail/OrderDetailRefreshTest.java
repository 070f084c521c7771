/*
 * Checks that the order detail screen re-reads the order on a timer rather than waiting for a
 * push. After the stub server marks ord-1002 paid, the status label keeps its unpaid text through
 * five seconds of main-looper time. It changes only once the sixth second passes.
 */
package com.syrelio.driver.module.order.detail;

import static com.syrelio.driver.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.stubserver.StubServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The detail of the unpaid ord-1002 (drv-0001) follows the server without a push.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailRefreshTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theDetailRefreshesEverySixSeconds() throws InterruptedException {
        StubServer server = TestServer.reset();
        com.syrelio.driver.common.Application.getAppComponent().getUserRepository()
                .reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345")).toBlocking().single();
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("ORDER_UUID", "ord-1002")).setup();
        TextView status = (TextView) detail.get().findViewById(R.id.tv_status);
        // The first load sets the status text, and the timing below is counted from after it.
        await(() -> "未支付".equals(status.getText().toString()));

        // pay changes only the server's record, and nothing is sent to the app.
        server.pay("ord-1002");
        // idleFor moves Robolectric's main-looper clock forward and runs tasks due in that window,
        // so a refresh scheduled for six seconds has not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("未支付", status.getText().toString());
        // One more second reaches six, and the label is polled because the refreshed detail
        // arrives asynchronously.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> "已支付".equals(status.getText().toString()));
        // The controller is moved through pause, stop and destroy so the screen's lifecycle ends
        // with the test.
        detail.pause().stop().destroy();
    }
}
