/*
 * Checks services that RetrofitUtil builds, run against an in-process HTTP server on a free local
 * port. The server answers each path with a JSON envelope of code, msg and data: a success
 * envelope for paths ending in ok and an error envelope otherwise. It also records each request's
 * token header. One test expects the success data unwrapped into Payload and the error envelope
 * raised as RequestError; the other expects a token saved through RetrofitRequestTool to arrive on
 * later requests.
 */
package com.cynemex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cynemex.utils.SP;
import com.sun.net.httpserver.HttpServer;
import com.syrelio.driver.common.retrofit.RetrofitUtil;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import retrofit2.http.POST;
import rx.Observable;

/** The app's Retrofit services (RetrofitUtil) against a tiny server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CynemexNetworkTest {

    /**
     * Public fields named after the keys inside the success envelope's data object.
     */
    public static class Payload {
        public String name;
        public int count;
    }

    interface Api {
        @POST("ok") Observable<Payload> ok();
        @POST("fail") Observable<Payload> fail();
    }

    private HttpServer server;
    private String receivedToken;
    private SP sp;
    private Api api;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Stored so a test can check it after a blocking call returns; it is null when the
            // request had no token header.
            receivedToken = exchange.getRequestHeaders().getFirst("token");
            String body = exchange.getRequestURI().getPath().endsWith("ok")
                    ? "{\"code\":200,\"msg\":\"\",\"data\":{\"name\":\"张三\",\"count\":3}}"
                    : "{\"code\":10012,\"msg\":\"密码错误\",\"data\":null}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        sp = new SP(RuntimeEnvironment.getApplication());
        api = RetrofitUtil.createService(Api.class, "http://127.0.0.1:" + server.getAddress().getPort() + "/", sp);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void converterUnwrapsSuccessAndTurnsFailureIntoRequestError() {
        Payload payload = api.ok().toBlocking().single();
        assertEquals("张三", payload.name);
        assertEquals(3, payload.count);
        try {
            api.fail().toBlocking().single();
            fail();
        } catch (RequestError e) {
            assertEquals(10012, e.getErrCode());
            assertEquals("密码错误", e.getMessage());
        }
    }

    @Test
    public void requestCarriesStoredToken() {
        api.ok().toBlocking().single();
        assertEquals(null, receivedToken);
        RetrofitRequestTool.saveToken(sp, "tk-1");
        api.ok().toBlocking().single();
        assertEquals("tk-1", receivedToken);
    }
}
