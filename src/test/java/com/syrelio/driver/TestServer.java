// shared test helper
package com.syrelio.driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syrelio.stubserver.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Starts the server stand-in (stubs/server) once per JVM on 127.0.0.1:18380 / 18381, the ports the
 * app's settings name; reset() gives a test the seed state again. Each Robolectric sandbox loads
 * its own copy of this class, so the running server is registered as a handler of a JDK logger,
 * which all copies share: a copy that finds another's server stops it before starting its own.
 */
public final class TestServer {
    private static final Logger REGISTRY = Logger.getLogger("com.syrelio.stubserver");
    private static StubServer server;
    private static Handler owner;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null || !Arrays.asList(REGISTRY.getHandlers()).contains(owner)) {
            for (Handler h : REGISTRY.getHandlers()) {
                REGISTRY.removeHandler(h);
                h.close();
            }
            StubServer s = StubServer.start(18380, 18381);
            owner = new Handler() {
                @Override public void publish(LogRecord record) { }
                @Override public void flush() { }
                @Override public void close() { s.stop(); }
            };
            REGISTRY.addHandler(owner);
            server = s;
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds, without moving its clock (timers on it stay
     * where they are); the server's replies and the socket arrive on other threads.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The running server with the seed state reloaded. Also lets taps through again: ButterKnife's
     * debouncing click listener turns itself back on by a post that a previous test's end dropped.
     */
    public static StubServer reset() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        StubServer s = get();
        s.reset();
        return s;
    }
}
