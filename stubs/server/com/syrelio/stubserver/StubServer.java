// Server stand-in (stubs/server; compiled with the tests and the start): a small working stand-in for the
// product's server, which can't be had. It serves, on 127.0.0.1, only the HTTP endpoints the app's
// api/*.java call (form-encoded POSTs; replies in the envelope {"code":200,"msg":..,"data":..}, code 401 =
// log in again) and the WebSocket that socket/SocketService keeps open (login, heartbeat, location
// uploads, order pushes). State lives in memory, seeded from stubs/server/seed.json. Own code written from
// the app's callers. The public methods under "passenger side and back office" play those parties.
package com.syrelio.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StubServer {
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    /** {apiPath} of OrderApi → driver type (OrderRemoteSource.getApiPath). */
    private static final Map<String, Integer> API_PATHS = new HashMap<>();

    static {
        API_PATHS.put("order", 1);
        API_PATHS.put("specialOrder", 2);
        API_PATHS.put("ExpressOrder", 4);
        API_PATHS.put("truck/order", 5);
        API_PATHS.put("rider/order", 6);
        API_PATHS.put("move/order", 7);
    }

    private final String seedPath;
    private final int httpPort;
    private HttpServer http;
    private Push push;

    private JSONObject db;                                              // the whole state (seed + changes)
    private final Map<String, String> tokens = new HashMap<>();        // token → driver uuid
    private final Map<String, String> smsCodes = new HashMap<>();      // mobile → identify code
    private final Map<String, LinkedHashMap<String, String>> pending = new HashMap<>(); // driver → pushUuid → frame
    private final List<JSONObject> frames = new ArrayList<>();         // socket frames received (+ "_driver")
    private final Random random = new Random();
    private int seq = 9000;

    private StubServer(String seedPath, int httpPort) {
        this.seedPath = seedPath;
        this.httpPort = httpPort;
        reset();
    }

    // ------------------------------------------------------------------ start / stop

    public static StubServer start(int httpPort, int wsPort) {
        return start(httpPort, wsPort, System.getProperty("stubserver.seed", DEFAULT_SEED));
    }

    public static StubServer start(int httpPort, int wsPort, String seedPath) {
        StubServer server = new StubServer(seedPath, httpPort);
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
            server.http.createContext("/", server::serve);
            server.http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-http");
                t.setDaemon(true);
                return t;
            }));
            server.http.start();
            server.push = server.new Push(wsPort);
            server.push.setReuseAddr(true);
            server.push.start();
            if (!server.push.started.await(10, TimeUnit.SECONDS) || server.push.failure != null) {
                throw new IllegalStateException("WebSocket port " + wsPort + " not opened", server.push.failure);
            }
        } catch (IOException | InterruptedException e) {
            server.stop();
            throw new IllegalStateException(e);
        }
        return server;
    }

    public void stop() {
        if (http != null) http.stop(0);
        try {
            if (push != null) push.stop(1000);
        } catch (InterruptedException ignored) {
        }
    }

    /** Runs the stand-in alone: {@code main [httpPort [wsPort [seed.json]]]}, default 18380 18381. */
    public static void main(String[] args) {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 18380;
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : 18381;
        start(httpPort, wsPort, args.length > 2 ? args[2] : DEFAULT_SEED);
        System.out.println("[stub-server] HTTP http://127.0.0.1:" + httpPort + "/  WebSocket ws://127.0.0.1:" + wsPort + "/");
    }

    /** Fresh state: reloads the seed, forgets tokens, codes, pending pushes and socket logins. */
    public synchronized void reset() {
        try {
            String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
            db = (JSONObject) resolve(JSON.parseObject(text), System.currentTimeMillis());
        } catch (IOException e) {
            throw new IllegalStateException("seed " + seedPath, e);
        }
        for (JSONObject o : all("orders")) {
            int main = o.getIntValue("mainStatus");
            if ((main == 3 || main == 4) && o.get("totalFare") == null) o.put("totalFare", fare(o));
        }
        tokens.clear();
        smsCodes.clear();
        pending.clear();
        frames.clear();
        if (push != null) {
            for (WebSocket c : push.getConnections()) c.setAttachment(null);
        }
    }

    /** Seed values: "now", "now-2d", "now+90m", "now-3h" become epoch ms; "{host}" the HTTP base URL. */
    private Object resolve(Object v, long now) {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            for (Map.Entry<String, Object> e : o.entrySet()) e.setValue(resolve(e.getValue(), now));
        } else if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i), now));
        } else if (v instanceof String) {
            Matcher m = Pattern.compile("now(?:([+-]\\d+)([dhm]))?").matcher((String) v);
            if (m.matches()) {
                if (m.group(1) == null) return now;
                long unit = "d".equals(m.group(2)) ? 86400000L : "h".equals(m.group(2)) ? 3600000L : 60000L;
                return now + Long.parseLong(m.group(1)) * unit;
            }
            return ((String) v).replace("{host}", "http://127.0.0.1:" + httpPort + "/");
        }
        return v;
    }

    // ------------------------------------------------------------------ HTTP

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 200;
        String type = "application/json;charset=UTF-8";
        String body;
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                String page;
                synchronized (this) {
                    page = db.getJSONObject("pages").getString(path);
                }
                if (page == null) throw new Fail(404, "页面不存在");
                type = "text/html;charset=UTF-8";
                body = page;
            } else {
                Map<String, String> form = form(ex);
                Object data;
                synchronized (this) {
                    data = api(path, form, ex.getRequestHeaders().getFirst("token"));
                }
                body = envelope(200, "成功", data);
            }
        } catch (Fail f) {
            body = envelope(f.code, f.getMessage(), null);
            if (f.code == 404) status = 404;
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = envelope(500, "服务器错误：" + e, null);
            status = 500;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String envelope(int code, String msg, Object data) {
        JSONObject env = new JSONObject(true);
        env.put("code", code);
        env.put("msg", msg);
        env.put("data", data);
        return JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n);
        }
        String q = ex.getRequestURI().getRawQuery();
        String all = bo.toString("UTF-8") + (q == null ? "" : "&" + q);
        for (String kv : all.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            f.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return f;
    }

    /** One request; runs under the server's lock. Returns the payload of the envelope. */
    private Object api(String path, Map<String, String> f, String token) {
        String p = path.endsWith(".yueyue") ? path.substring(0, path.length() - 7) : path;
        switch (p) {  // endpoints without a driver
            case "variable":
                return config();
            case "login/login":
                return login(f);
            case "identifyCode/send":
            case "common/newIdentify":
                return sendCode(arg(f.get("mobile")));
            case "user/verifyCode":
                checkCode(arg(f.get("mobile")), arg(f.get("identifyCode")));
                return "验证成功";
            case "user/validate":
                checkIdcard(byMobile(arg(f.get("mobile"))), arg(f.get("idcard")));
                return "验证成功";
            case "user/reset":
                return resetPassword(f);
            case "tag/complain":
                return db.get("complainReasons");
            case "tag/cancelMsg":
                return db.get("cancelReasons");
            case "tag/problem":
                return db.get("problems");
            default:
                break;
        }
        String uuid = token == null ? null : tokens.get(token);
        JSONObject d = uuid == null ? null : byUuid("drivers", uuid);
        if (d == null) throw new Fail(401, "登录已失效，请重新登录");
        if (p.startsWith("token/")) return driverApi(p.substring(6), f, d, token);
        return orderApi(p, f, d);
    }

    private Object driverApi(String p, Map<String, String> f, JSONObject d, String token) {
        String me = d.getString("uuid");
        long now = System.currentTimeMillis();
        switch (p) {
            case "user/info":
                return driverView(d, token);
            case "login/logout":
                tokens.remove(token);
                return "退出成功";
            case "user/resetByPsw":
                if (!b64(f.get("oldPsw")).equals(d.getString("password"))) throw new Fail(10015, "原密码错误");
                d.put("password", b64(f.get("newPsw")));
                return "修改成功";
            case "user/remind":
                d.put("remindType", num(f.get("remindType")).intValue());
                d.put("appointTimeStart", f.get("appointTimeStart"));
                d.put("appointTimeEnd", f.get("appointTimeEnd"));
                return "设置成功";
            case "work/on":
                if (!d.getBooleanValue("onDuty")) d.put("dutySince", now);
                d.put("onDuty", true);
                moveDriver(d, num(f.get("onWorkLat")), num(f.get("onWorkLng")));
                return "出车成功";
            case "work/isWork":
                return d.getBooleanValue("onDuty") ? "2" : "1";
            case "work/off":
                d.put("onlineMinutes", onlineMinutes(d, now));
                d.put("onDuty", false);
                moveDriver(d, num(f.get("offWorkLat")), num(f.get("offWorkLng")));
                return "收车成功";
            case "order/taxi/home": {
                long today = dayStart(now);
                List<JSONObject> done = mine("orders", me, o -> o.getIntValue("mainStatus") >= 3
                        && o.getIntValue("mainStatus") <= 4 && o.getLongValue("finishTime") >= today);
                JSONObject h = new JSONObject(true);
                h.put("orderCount", done.size());
                h.put("orderIncome", round(done.stream().mapToDouble(o -> o.getDoubleValue("totalFare")).sum()));
                h.put("onlineTime", onlineMinutes(d, now));
                return h;
            }
            case "accDetail/list":
                return bills(me, f);
            case "accDetail/listCash":
                return page(sorted(mine("withdrawals", me, o -> true), "createTime"), f);
            case "user/cashInfo": {
                JSONObject w = byUuid("withdrawals", f.get("cashUuid"));
                if (w == null || !me.equals(w.getString("userUuid"))) throw new Fail(10020, "提现记录不存在");
                return w;
            }
            case "user/cash":
                return withdraw(d, f, now);
            case "message/list":
                return page(sorted(mine("messages", me, o -> true), "sendTime"), f);
            case "message/homePageMessage": {
                JSONObject h = new JSONObject();
                h.put("sysMsg", page(sorted(mine("messages", me, o -> true), "sendTime"), f));
                return h;
            }
            case "message/update": {
                JSONObject m = byUuid("messages", f.get("uuid"));
                if (m == null || !me.equals(m.getString("driverUuid"))) throw new Fail(10021, "消息不存在");
                // the detail posts this on opening a message: it was read, whatever status it sends
                m.put("status", 2);
                m.put("readTime", now);
                JSONObject r = new JSONObject(true);
                r.put("uuid", m.getString("uuid"));
                r.put("status", m.getIntValue("status"));
                return r;
            }
            case "message/del": {
                List<String> ids = java.util.Arrays.asList(String.valueOf(f.get("uuids")).split(","));
                arr("messages").removeIf(o -> me.equals(((JSONObject) o).getString("driverUuid"))
                        && ids.contains(((JSONObject) o).getString("uuid")));
                return "删除成功";
            }
            case "message/delAllMsg":
                arr("messages").removeIf(o -> me.equals(((JSONObject) o).getString("driverUuid")));
                return "删除成功";
            case "feedback/add": {
                JSONObject fb = new JSONObject(true);
                fb.put("uuid", "fb-" + (++seq));
                fb.put("driverUuid", me);
                fb.put("title", f.get("title"));
                fb.put("content", f.get("content"));
                fb.put("createTime", now);
                arr("feedbacks").add(fb);
                return "提交成功";
            }
            case "feedback/list":
                return page(sorted(mine("feedbacks", me, o -> true), "createTime"), f);
            case "user/findEvaluateData": {
                JSONObject e = db.getJSONObject("evaluateData").getJSONObject(me);
                return e == null ? new JSONObject() : e;
            }
            case "user/examination":
                return assessment(d, f);
            case "user/evaluate":
                return page(sorted(mine("comments", me, o -> true), "createTime"), f);
            case "share/info":
                return db.get("share");
            default:
                throw new Fail(404, "接口不存在：token/" + p);
        }
    }

    private Object orderApi(String p, Map<String, String> f, JSONObject d) {
        String me = d.getString("uuid");
        long now = System.currentTimeMillis();
        switch (p) {
            case "order/waitFare": {
                JSONObject o = own(f, me);
                JSONObject w = new JSONObject(true);
                w.put("waitTime", waitSeconds(o, now));
                w.put("waitFare", waitFee(waitSeconds(o, now)));
                return w;
            }
            case "specialOrder/confirmFare": {
                JSONObject o = step(own(f, me), 2, 400);
                o.put("mainStatus", 3);
                o.put("subStatus", 500);
                return "确认成功";
            }
            case "specialOrder/getRealtimeFare":
            case "specialOrder/orderFare":
            case "order/fareItems":
                return cost(own(f, me));
            case "order/cancel": {
                JSONObject o = own(f, me);
                int sub = o.getIntValue("subStatus");
                if (o.getIntValue("mainStatus") != 2 || sub < 200 || sub > 220) throw new Fail(20001, "当前状态不能取消订单");
                o.put("mainStatus", 5);
                o.put("subStatus", 910);
                o.put("cancelMsg", f.get("cancelMsg"));
                return "取消成功";
            }
            case "order/getAppointmentToBeStart": {
                JSONObject o = mine("orders", me, x -> x.getIntValue("mainStatus") == 2 && x.getIntValue("subStatus") == 200
                        && x.getIntValue("typeTime") != 1 && x.getLongValue("deparTime") > now - 3600000L).stream()
                        .min(Comparator.comparingLong(x -> x.getLongValue("deparTime"))).orElse(null);
                if (o == null) throw new Fail(20002, "暂无即将开始的预约订单");
                JSONObject a = new JSONObject(true);
                a.put("orderUuid", o.getString("uuid"));
                a.put("deparTime", o.getLongValue("deparTime"));
                a.put("originAddress", o.getString("originAddress"));
                a.put("destAddress", o.getString("destAddress"));
                return a;
            }
            case "order/rushFare": {
                JSONObject o = own(f, me);
                if (o.getIntValue("mainStatus") != 3) throw new Fail(20001, "订单不是待支付状态");
                o.put("rushCount", o.getIntValue("rushCount") + 1);
                return "已提醒乘客支付";
            }
            case "order/cancelDescription": {
                JSONObject c = new JSONObject();
                c.put("content", db.getString("cancelDescription"));
                JSONObject r = new JSONObject();
                r.put("data", c);
                return r;
            }
            case "order/isComplain": {
                JSONObject o = own(f, me);
                JSONObject r = new JSONObject(true);
                r.put("isComplain", o.get("complaint") == null ? 0 : 1);
                r.put("contents", o.getJSONObject("complaint") == null ? null : o.getJSONObject("complaint").getString("contents"));
                r.put("result", o.get("complaint") == null ? null : "处理中");
                return r;
            }
            case "complaint/add": {
                JSONObject o = own(f, me);
                JSONObject c = new JSONObject(true);
                c.put("contents", f.get("contents"));
                c.put("remark", f.get("remark"));
                c.put("createTime", now);
                o.put("complaint", c);
                return "投诉成功";
            }
            case "pay/wx/tradeUrl": {   // an unpaid prepay order; WeChat never reports it paid here
                JSONObject o = unpaid(own(f, me));
                JSONObject w = new JSONObject(true);
                w.put("appid", "wx-stub");
                w.put("partnerid", "stub-partner");
                w.put("prepayid", "prepay-" + o.getString("orderNo"));
                w.put("package", "Sign=WXPay");
                w.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                w.put("timestamp", String.valueOf(now / 1000));
                w.put("sign", "unsigned");
                return w;
            }
            case "pay/alipay/tradeUrl": {
                JSONObject o = unpaid(own(f, me));
                return "out_trade_no=" + o.getString("orderNo") + "&total_amount=" + o.getDoubleValue("totalFare");
            }
            case "pay/balance/tradeUrl": {
                JSONObject o = unpaid(own(f, me));
                JSONObject pas = byUuid("passengers", o.getString("passengerUuid"));
                if (pas == null || pas.getDoubleValue("balance") < o.getDoubleValue("totalFare")) throw new Fail(30001, "乘客余额不足");
                pas.put("balance", round(pas.getDoubleValue("balance") - o.getDoubleValue("totalFare")));
                paid(o, "balance");
                return "支付成功";
            }
            default:
                break;
        }
        int slash = p.lastIndexOf('/');
        Integer type = slash < 0 ? null : API_PATHS.get(p.substring(0, slash));
        if (type == null || type != d.getIntValue("driverType")) throw new Fail(404, "接口不存在：" + p);
        switch (p.substring(slash + 1)) {
            case "status":
                return homeStatus(me, now);
            case "list":
                return page(sorted(mine("orders", me, o -> o.getIntValue("driverType") == type), "createTime"), f)
                        .stream().map(this::summary).collect(Collectors.toList());
            case "info": {
                JSONObject o = byUuid("orders", f.get("orderUuid"));
                if (o == null || !(me.equals(o.getString("driverUuid")) || o.getIntValue("mainStatus") == 1)) {
                    throw new Fail(20001, "订单不存在");
                }
                return orderView(o);
            }
            case "grab":
                return orderView(grab(d, f.get("orderUuid"), type));
            case "pickUpPas":
                step(own(f, me), 2, 200).put("subStatus", 210);
                return "操作成功";
            case "depart": {
                JSONObject o = step(own(f, me), 2, 210);
                o.put("subStatus", 220);
                o.put("arriveOriginTime", now);
                return "操作成功";
            }
            case "geton": {
                JSONObject o = step(own(f, me), 2, 220);
                o.put("waitSeconds", waitSeconds(o, now));
                o.put("subStatus", 300);
                o.put("getOnTime", now);
                o.put("pickupMileage", num(f.get("waitMile")));
                return "操作成功";
            }
            case "arrive": {
                JSONObject o = step(own(f, me), 2, 300);
                double dist = num(f.get("tripDistance"));
                if (dist > 0) o.put("mileage", dist);
                for (String k : new String[]{"destAddress", "destDetailAddress", "destCity"}) {
                    if (f.get(k) != null && !f.get(k).isEmpty()) o.put(k, f.get(k));
                }
                if (num(f.get("destLat")) != 0 && num(f.get("destLng")) != 0) {
                    o.put("destLat", num(f.get("destLat")));
                    o.put("destLng", num(f.get("destLng")));
                }
                o.put("tripMinutes", tripMinutes(o, now));
                o.put("subStatus", 400);
                o.put("finishTime", now);
                o.put("totalFare", fare(o));
                return "操作成功";
            }
            case "updFare": {
                JSONObject o = step(own(f, me), 2, 400);
                double fare = num(f.get("actualFare"));
                if (fare <= 0) throw new Fail(20001, "金额必需大于0");
                o.put("totalFare", round(fare));
                o.put("mainStatus", 3);
                o.put("subStatus", 500);
                return "操作成功";
            }
            case "finish": {   // the driver confirms the fare was paid in cash
                JSONObject o = unpaid(own(f, me));
                paid(o, "cash");
                return "操作成功";
            }
            default:
                throw new Fail(404, "接口不存在：" + p);
        }
    }

    // ------------------------------------------------------------------ driver side

    private JSONArray config() {
        JSONArray out = new JSONArray();
        for (JSONObject c : all("config")) {
            JSONObject e = new JSONObject(true);
            e.put("key", c.getString("key"));
            e.put("value", c.getString("value"));
            out.add(e);
        }
        return out;
    }

    private JSONObject login(Map<String, String> f) {
        String mobile = arg(f.containsKey("mobile") ? f.get("mobile") : f.get("phone"));
        JSONObject d = byMobile(mobile);
        if (d == null || !b64(f.get("password")).equals(d.getString("password"))) {
            throw new Fail(10012, "手机号或密码错误");
        }
        tokens.values().removeIf(d.getString("uuid")::equals);
        String token = "tk-" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, d.getString("uuid"));
        return driverView(d, token);
    }

    private static JSONObject driverView(JSONObject d, String token) {
        JSONObject v = (JSONObject) d.clone();
        v.remove("password");
        v.put("token", token);
        v.put("phone", d.getString("mobile"));
        return v;
    }

    private String sendCode(String mobile) {
        if (byMobile(mobile) == null) throw new Fail(10013, "手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stub-server] 验证码 " + mobile + ": " + code);
        return "发送成功";
    }

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) throw new Fail(10014, "验证码错误");
    }

    private static void checkIdcard(JSONObject d, String idcard) {
        if (d == null || idcard == null || !idcard.equalsIgnoreCase(d.getString("idcard"))) {
            throw new Fail(10016, "手机号与身份证号不匹配");
        }
    }

    /** user/reset: every field comes Base64-encoded (NewPwdPresenter). */
    private String resetPassword(Map<String, String> f) {
        String mobile = b64(f.get("mobile"));
        JSONObject d = byMobile(mobile);
        checkIdcard(d, b64(f.get("idcard")));
        checkCode(mobile, b64(f.get("identifyCode")));
        smsCodes.remove(mobile);
        d.put("password", b64(f.get("password")));
        d.put("isFirst", 0);
        return "密码设置成功";
    }

    private JSONObject bills(String me, Map<String, String> f) {
        String type = f.get("type");
        long[] range = range(f.get("start"), f.get("end"));
        List<JSONObject> list = sorted(mine("bills", me, b -> {
            int t = b.getIntValue("type");
            boolean in = t == 1 || t == 4;
            return ("1".equals(type) ? in : !"2".equals(type) || !in)
                    && b.getLongValue("createTime") >= range[0] && b.getLongValue("createTime") < range[1];
        }), "createTime");
        JSONObject r = new JSONObject(true);
        r.put("total", String.format("%.2f", list.stream().mapToDouble(b -> b.getDoubleValue("money")).sum()));
        r.put("bills", page(list, f));
        return r;
    }

    private String withdraw(JSONObject d, Map<String, String> f, long now) {
        if (!b64(f.get("password")).equals(d.getString("password"))) throw new Fail(10017, "密码错误");
        double cash = num(f.get("cash"));
        double fee = d.getIntValue("poundageType") == 1 ? d.getDoubleValue("poundageMoney") : cash * d.getDoubleValue("percent");
        if (cash < 10) throw new Fail(10018, "单笔提现最低10元");
        if (cash + fee > d.getDoubleValue("balance")) throw new Fail(10019, "余额不足");
        d.put("balance", round(d.getDoubleValue("balance") - cash - fee));
        d.put("withdrawalCash", round(d.getDoubleValue("withdrawalCash") + cash));
        JSONObject w = new JSONObject(true);
        w.put("uuid", "cash-" + (++seq));
        w.put("userUuid", d.getString("uuid"));
        w.put("cash", cash);
        w.put("status", 1);
        w.put("createTime", now);
        w.put("updateTime", now);
        w.put("collectType", num(f.get("collectType")).intValue());
        w.put("collectAccount", f.get("collectAccount"));
        w.put("collectName", d.getString("name"));
        arr("withdrawals").add(w);
        addBill(d.getString("uuid"), cash, 2, now);
        return "提现申请已提交";
    }

    private JSONObject assessment(JSONObject d, Map<String, String> f) {
        long[] range = range(f.get("startTime"), f.get("endTime"));
        String me = d.getString("uuid");
        Predicate<JSONObject> in = o -> o.getLongValue("createTime") >= range[0] && o.getLongValue("createTime") < range[1];
        JSONObject a = db.getJSONObject("assessments").getJSONObject(me);
        a = a == null ? new JSONObject(true) : (JSONObject) a.clone();
        a.put("orderCount", mine("orders", me, in.and(o -> o.getIntValue("mainStatus") >= 3 && o.getIntValue("mainStatus") <= 4)).size());
        a.put("cancelCount", mine("orders", me, in.and(o -> o.getIntValue("subStatus") == 910)).size());
        a.put("startTime", f.get("startTime"));
        a.put("endTime", f.get("endTime"));
        return a;
    }

    private JSONObject homeStatus(String me, long now) {
        JSONObject s = new JSONObject(true);
        s.put("status", 0);
        for (JSONObject o : mine("orders", me, x -> true)) {
            int main = o.getIntValue("mainStatus"), sub = o.getIntValue("subStatus");
            int st = main == 2 && sub >= 210 ? 2 : main == 3 ? 3
                    : main == 2 && sub == 200 && o.getLongValue("deparTime") <= now ? 1
                    : main == 2 && sub == 200 && o.getLongValue("deparTime") - now < 30 * 60000L ? 4 : 0;
            if (st != 0 && (s.getIntValue("status") == 0 || st == 2)) {
                s.put("status", st);
                s.put("orderUuid", o.getString("uuid"));
            }
        }
        return s;
    }

    private JSONObject grab(JSONObject d, String uuid, int type) {
        JSONObject o = byUuid("orders", uuid);
        if (o == null || o.getIntValue("mainStatus") == 5) throw new Fail(1002, "抢单失败，乘客已取消该订单");
        if (o.getString("driverUuid") != null || o.getIntValue("mainStatus") != 1) throw new Fail(1001, "抢单失败，订单已被其他司机抢走");
        if (!d.getBooleanValue("onDuty") || o.getIntValue("driverType") != type) throw new Fail(1003, "抢单失败，您当前不能接此订单");
        if (!mine("orders", d.getString("uuid"), x -> x.getIntValue("mainStatus") == 2 && x.getIntValue("subStatus") >= 210).isEmpty()) {
            throw new Fail(1100, "抢单失败，您有进行中的订单");
        }
        assign(o, d.getString("uuid"));
        return o;
    }

    // ------------------------------------------------------------------ orders, fares

    private JSONObject own(Map<String, String> f, String me) {
        JSONObject o = byUuid("orders", f.get("orderUuid"));
        if (o == null || !me.equals(o.getString("driverUuid"))) throw new Fail(20001, "订单不存在");
        return o;
    }

    /** Refuses a step out of order: the order must stand at mainStatus/subStatus. */
    private static JSONObject step(JSONObject o, int main, int sub) {
        if (o.getIntValue("mainStatus") != main || o.getIntValue("subStatus") != sub) {
            throw new Fail(20001, "订单状态已变更，请刷新后重试");
        }
        return o;
    }

    private static JSONObject unpaid(JSONObject o) {
        if (o.getIntValue("mainStatus") != 3) throw new Fail(20001, "订单不是待支付状态");
        return o;
    }

    private void assign(JSONObject o, String driver) {
        o.put("driverUuid", driver);
        o.put("mainStatus", 2);
        o.put("subStatus", 200);
        o.put("acceptTime", System.currentTimeMillis());
    }

    private void paid(JSONObject o, String how) {
        long now = System.currentTimeMillis();
        o.put("mainStatus", 4);
        o.put("subStatus", 600);
        o.put("payType", how);
        o.put("payTime", now);
        JSONObject d = byUuid("drivers", o.getString("driverUuid"));
        double fare = o.getDoubleValue("totalFare"), cut = round(fare * rule().getDoubleValue("commission"));
        addBill(d.getString("uuid"), fare, 1, now);
        addBill(d.getString("uuid"), cut, 3, now);
        if (!"cash".equals(how)) d.put("balance", round(d.getDoubleValue("balance") + fare - cut));
    }

    private void addBill(String driver, double money, int type, long time) {
        JSONObject b = new JSONObject(true);
        b.put("uuid", "bill-" + (++seq));
        b.put("driverUuid", driver);
        b.put("money", round(money));
        b.put("type", type);
        b.put("createTime", time);
        arr("bills").add(b);
    }

    private JSONObject rule() {
        return db.getJSONObject("fareRule");
    }

    private static int waitSeconds(JSONObject o, long now) {
        if (o.getIntValue("subStatus") == 220 && o.get("arriveOriginTime") != null) {
            return (int) ((now - o.getLongValue("arriveOriginTime")) / 1000);
        }
        return o.getIntValue("waitSeconds");
    }

    private static int tripMinutes(JSONObject o, long now) {
        if (o.getIntValue("subStatus") == 300 && o.get("getOnTime") != null) {
            return (int) Math.ceil((now - o.getLongValue("getOnTime")) / 60000.0);
        }
        return o.getIntValue("tripMinutes");
    }

    private double waitFee(int seconds) {
        return round(Math.max(0, seconds / 60 - rule().getIntValue("freeWaitMin")) * rule().getDoubleValue("waitPerMin"));
    }

    /** Cost items of the order's data: start fare, distance beyond the start km, trip minutes, waiting. */
    private List<JSONObject> costItems(JSONObject o) {
        long now = System.currentTimeMillis();
        JSONObject r = rule();
        double km = o.getDoubleValue("mileage");
        int min = tripMinutes(o, now);
        List<JSONObject> items = new ArrayList<>();
        items.add(item("起步价", r.getDoubleValue("startFare")));
        items.add(item("里程费(" + String.format("%.1f", km) + "公里)", Math.max(0, km - r.getDoubleValue("startKm")) * r.getDoubleValue("perKm")));
        items.add(item("时长费(" + min + "分钟)", min * r.getDoubleValue("perMin")));
        items.add(item("等候费", waitFee(waitSeconds(o, now))));
        return items;
    }

    private static JSONObject item(String name, double fare) {
        JSONObject i = new JSONObject(true);
        i.put("name", name);
        i.put("fare", round(fare));
        return i;
    }

    private double fare(JSONObject o) {
        return round(costItems(o).stream().mapToDouble(i -> i.getDoubleValue("fare")).sum());
    }

    /** OrderCostEntity: the fixed total once the fare is set, the running one before. */
    private JSONObject cost(JSONObject o) {
        JSONObject c = new JSONObject(true);
        c.put("costItems", costItems(o));
        c.put("totalFare", o.getIntValue("subStatus") >= 400 && o.get("totalFare") != null ? o.getDoubleValue("totalFare") : fare(o));
        return c;
    }

    /** OrderEntity as the app reads it: the order with its passenger, cost items and pay reminder. */
    private JSONObject orderView(JSONObject o) {
        JSONObject v = (JSONObject) o.clone();
        JSONObject pas = byUuid("passengers", o.getString("passengerUuid"));
        v.put("passenger", pas == null ? null : pas.clone());
        v.put("canHurryPay", o.getIntValue("mainStatus") == 3 ? 1 : 0);
        if (o.getIntValue("subStatus") >= 400) v.put("orderCostItemBean", costItems(o));
        return v;
    }

    private JSONObject summary(JSONObject o) {
        JSONObject s = new JSONObject(true);
        for (String k : new String[]{"uuid", "mainStatus", "subStatus", "originAddress", "destAddress", "deparTime",
                "typeTrip", "typeTime", "totalFare"}) {
            s.put(k, o.get(k));
        }
        s.put("actualPasNum", 1);
        return s;
    }

    // ------------------------------------------------------------------ passenger side and back office

    /** The passenger books an order; on-duty drivers of its type near the origin get push 2000. */
    public synchronized String createOrder(int typeTime, double originLat, double originLng, String originAddress,
                                           double destLat, double destLng, String destAddress, long deparTime) {
        long now = System.currentTimeMillis();
        JSONObject o = new JSONObject(true);
        o.put("uuid", "ord-" + (++seq));
        o.put("orderNo", "SP" + now);
        o.put("driverType", 2);
        o.put("passengerUuid", all("passengers").get(0).getString("uuid"));
        o.put("mainStatus", 1);
        o.put("subStatus", 100);
        o.put("typeTime", typeTime);
        o.put("typeTrip", typeTime == 1 ? 1 : 2);
        o.put("createTime", now);
        o.put("deparTime", deparTime);
        o.put("originAddress", originAddress);
        o.put("originDetailAddress", originAddress);
        o.put("originLat", originLat);
        o.put("originLng", originLng);
        o.put("destAddress", destAddress);
        o.put("destDetailAddress", destAddress);
        o.put("destLat", destLat);
        o.put("destLng", destLng);
        o.put("title", typeTime == 1 ? "实时订单" : "预约订单");
        o.put("report", "新订单，从" + originAddress + "到" + destAddress);
        o.put("remark", "");
        o.put("mileage", 0.0);
        arr("orders").add(o);
        double near = db.getDoubleValue("nearKm");
        for (JSONObject d : all("drivers")) {
            if (d.getBooleanValue("onDuty") && d.getIntValue("driverType") == 2
                    && km(d.getDoubleValue("lat"), d.getDoubleValue("lng"), originLat, originLng) <= near) {
                pushTo(d.getString("uuid"), 2000, o);
            }
        }
        return o.getString("uuid");
    }

    /** A realtime order starting about 500 m from the driver's last position, going about 5 km. */
    public String createOrderNear(String driverUuid) {
        JSONObject d;
        synchronized (this) {
            d = byUuid("drivers", driverUuid);
        }
        double lat = d.getDoubleValue("lat"), lng = d.getDoubleValue("lng");
        return createOrder(1, lat + 0.0045, lng, "附近上车点", lat + 0.045, lng + 0.01, "附近目的地", System.currentTimeMillis());
    }

    /** The back office gives an open order to a driver: push 2001. */
    public synchronized void dispatch(String orderUuid, String driverUuid) {
        JSONObject o = live(orderUuid);
        if (o.getIntValue("mainStatus") != 1) throw new IllegalStateException("order not open: " + orderUuid);
        assign(o, driverUuid);
        pushTo(driverUuid, 2001, o);
    }

    /** The passenger cancels before boarding: push 2002 to the driver (or to the drivers told of it). */
    public synchronized void passengerCancel(String orderUuid) {
        JSONObject o = live(orderUuid);
        int main = o.getIntValue("mainStatus"), sub = o.getIntValue("subStatus");
        if (main > 2 || sub >= 300) throw new IllegalStateException("order can't be cancelled: " + orderUuid);
        o.put("mainStatus", 5);
        o.put("subStatus", main == 1 ? 900 : sub == 220 ? 902 : 901);
        if (o.getString("driverUuid") != null) {
            pushTo(o.getString("driverUuid"), 2002, o);
        } else {
            for (Object to : o.getJSONArray("notified") == null ? new JSONArray() : o.getJSONArray("notified")) {
                pushTo((String) to, 2002, o);
            }
        }
    }

    /** The passenger pays an unpaid order (mainStatus 3): push 2003. */
    public synchronized void pay(String orderUuid) {
        JSONObject o = live(orderUuid);
        if (o.getIntValue("mainStatus") != 3) throw new IllegalStateException("order not unpaid: " + orderUuid);
        paid(o, "online");
        pushTo(o.getString("driverUuid"), 2003, o);
    }

    /** The back office moves a taken order to another driver: 2004 to the old one, 2005 to the new. */
    public synchronized void reassign(String orderUuid, String newDriverUuid) {
        JSONObject o = live(orderUuid);
        String old = o.getString("driverUuid");
        if (old == null || o.getIntValue("mainStatus") != 2 || o.getIntValue("subStatus") >= 300) {
            throw new IllegalStateException("order can't be reassigned: " + orderUuid);
        }
        assign(o, newDriverUuid);
        pushTo(old, 2004, o);
        pushTo(newDriverUuid, 2005, o);
    }

    /** The back office closes an order: push 3004. */
    public synchronized void close(String orderUuid) {
        JSONObject o = live(orderUuid);
        o.put("mainStatus", 5);
        o.put("subStatus", 990);
        if (o.getString("driverUuid") != null) pushTo(o.getString("driverUuid"), 3004, o);
    }

    /** The back office changes the fare: push 3007. */
    public synchronized void changeFare(String orderUuid, double fare) {
        JSONObject o = live(orderUuid);
        o.put("totalFare", round(fare));
        if (o.getString("driverUuid") != null) pushTo(o.getString("driverUuid"), 3007, o);
    }

    // ------------------------------------------------------------------ state for tests and runs

    /** A copy of the order (as stored, with driverUuid and passengerUuid). */
    public synchronized JSONObject order(String uuid) {
        return (JSONObject) live(uuid).clone();
    }

    public synchronized int mainStatus(String orderUuid) {
        return live(orderUuid).getIntValue("mainStatus");
    }

    public synchronized int subStatus(String orderUuid) {
        return live(orderUuid).getIntValue("subStatus");
    }

    /** A copy of the driver, by uuid or mobile. */
    public synchronized JSONObject driver(String uuidOrMobile) {
        JSONObject d = byUuid("drivers", uuidOrMobile);
        return (JSONObject) (d != null ? d : byMobile(uuidOrMobile)).clone();
    }

    /** The identify code last sent to this mobile (what the SMS would say). */
    public synchronized String identifyCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Frames received on the socket (JSON objects; "_driver" = the driver logged in on that socket). */
    public synchronized List<JSONObject> socketFrames(String type) {
        return frames.stream().filter(j -> type == null || type.equals(j.getString("type"))).collect(Collectors.toList());
    }

    /** Whether a socket is open and logged in as this driver. */
    public synchronized boolean socketLoggedIn(String driverUuid) {
        return push != null && push.getConnections().stream().anyMatch(c -> driverUuid.equals(c.getAttachment()));
    }

    // ------------------------------------------------------------------ WebSocket

    private void pushTo(String driverUuid, int opCode, JSONObject o) {
        String[] text = pushText(opCode, o);
        JSONObject data = new JSONObject(true);
        data.put("orderUuid", o.getString("uuid"));
        data.put("orderType", o.getIntValue("driverType"));
        data.put("title", text[0]);
        data.put("report", text[1]);
        data.put("content", text[1]);
        JSONObject c = new JSONObject(true);
        c.put("pushUuid", "push-" + (++seq));
        c.put("opCode", opCode);
        c.put("needJPush", false);
        c.put("alert", text[0]);
        c.put("title", text[0]);
        c.put("report", text[1]);
        c.put("data", data);
        c.put("createTime", System.currentTimeMillis());
        c.put("retry", 0);
        c.put("to", driverUuid);
        c.put("appId", "driver");
        JSONObject msg = new JSONObject(true);
        msg.put("type", "PUSH");
        msg.put("content", c.toJSONString());
        String frame = msg.toJSONString();
        pending.computeIfAbsent(driverUuid, k -> new LinkedHashMap<>()).put(c.getString("pushUuid"), frame);
        if (opCode == 2000) {
            if (o.getJSONArray("notified") == null) o.put("notified", new JSONArray());
            o.getJSONArray("notified").add(driverUuid);
        }
        if (push != null) {
            for (WebSocket ws : push.getConnections()) {
                if (driverUuid.equals(ws.getAttachment()) && ws.isOpen()) ws.send(frame);
            }
        }
    }

    private static String[] pushText(int opCode, JSONObject o) {
        String route = "从" + o.getString("originAddress") + "到" + o.getString("destAddress");
        switch (opCode) {
            case 2000: return new String[]{"新订单", "您有新的订单，" + route};
            case 2001: return new String[]{"系统派单", "系统为您派了一个订单，" + route};
            case 2002: return new String[]{"乘客已取消订单", "乘客已取消该订单"};
            case 2003: return new String[]{"乘客已支付", "乘客已支付车费" + o.getDoubleValue("totalFare") + "元"};
            case 2004: return new String[]{"订单已改派", "您的订单已改派给其他司机"};
            case 2005: return new String[]{"收到改派订单", "您收到一个改派订单，" + route};
            case 3004: return new String[]{"订单已关闭", "该订单已被客服关闭"};
            default: return new String[]{"订单金额已修改", "订单金额已修改为" + o.getDoubleValue("totalFare") + "元"};
        }
    }

    private synchronized void onFrame(WebSocket ws, String text) {
        JSONObject m;
        try {
            m = JSON.parseObject(text);
        } catch (RuntimeException e) {
            return;
        }
        String type = m.getString("type");
        String me = ws.getAttachment();
        if ("LOGIN".equals(type)) {
            me = tokens.get(m.getString("token"));
            ws.setAttachment(me);
        }
        m.put("_driver", me);
        frames.add(m);
        if (frames.size() > 2000) frames.remove(0);
        JSONObject reply = new JSONObject(true);
        if ("LOGIN".equals(type)) {
            reply.put("type", "LOGIN_RESPONSE");
            reply.put("success", me != null);
            reply.put("msg", me != null ? "登录成功" : "登录失败，token无效");
            ws.send(reply.toJSONString());
            if (me != null && pending.containsKey(me)) pending.get(me).values().forEach(ws::send);
            return;
        }
        if ("HEART_BEAT".equals(type)) {
            reply.put("type", "HEART_BEAT");
            ws.send(reply.toJSONString());
            return;
        }
        if (me == null) {   // anything else needs a logged-in socket
            reply.put("type", "LOGIN_RESPONSE");
            reply.put("success", false);
            reply.put("msg", "未登录");
            ws.send(reply.toJSONString());
            return;
        }
        JSONObject d = byUuid("drivers", me);
        JSONObject o = byUuid("orders", m.getString("orderUuid"));
        if (o != null && !me.equals(o.getString("driverUuid"))) o = null;
        switch (String.valueOf(type)) {
            case "PUSH_RESPONSE":
                if (pending.containsKey(me)) pending.get(me).remove(m.getString("pushUuid"));
                return;
            case "UPLOAD_LOCATION":
                moveDriver(d, m.getDoubleValue("lat"), m.getDoubleValue("lng"));
                reply.put("type", "UPLOAD_LOCATION_RESPONSE");
                reply.put("locationUuid", m.getString("locationUuid"));
                if (o != null && o.getIntValue("mainStatus") == 2 && o.getIntValue("subStatus") == 300) {
                    double mileage = m.getDoubleValue("mileage") > 0 ? m.getDoubleValue("mileage")
                            : o.getDoubleValue("mileage") + m.getDoubleValue("distance");
                    o.put("mileage", Math.max(o.getDoubleValue("mileage"), mileage));
                    reply.put("orderUuid", o.getString("uuid"));
                    reply.put("totalFare", fare(o));
                }
                ws.send(reply.toJSONString());
                return;
            case "GET_LOCATION_ORDER":
                reply.put("type", "GET_LOCATION_ORDER_RESPONSE");
                if (o != null) {
                    reply.put("orderUuid", o.getString("uuid"));
                    reply.put("mileage", o.getDoubleValue("mileage"));
                    reply.put("totalFare", fare(o));
                }
                ws.send(reply.toJSONString());
                return;
            default:
                break;
        }
    }

    class Push extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;

        Push(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            onFrame(conn, message);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failure = ex;
                started.countDown();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    // ------------------------------------------------------------------ small helpers

    private JSONObject live(String uuid) {
        JSONObject o = byUuid("orders", uuid);
        if (o == null) throw new IllegalArgumentException("no order " + uuid);
        return o;
    }

    private JSONArray arr(String name) {
        return db.getJSONArray(name);
    }

    private List<JSONObject> all(String name) {
        return arr(name).stream().map(o -> (JSONObject) o).collect(Collectors.toList());
    }

    private JSONObject byUuid(String list, String uuid) {
        return uuid == null ? null : all(list).stream().filter(o -> uuid.equals(o.getString("uuid"))).findFirst().orElse(null);
    }

    private JSONObject byMobile(String mobile) {
        return all("drivers").stream().filter(o -> o.getString("mobile").equals(mobile)).findFirst().orElse(null);
    }

    /** Rows of a list owned by this driver (driverUuid, or userUuid for withdrawals). */
    private List<JSONObject> mine(String list, String me, Predicate<JSONObject> p) {
        return all(list).stream().filter(o -> me.equals(o.getString("driverUuid")) || me.equals(o.getString("userUuid")))
                .filter(p).collect(Collectors.toList());
    }

    private static List<JSONObject> sorted(List<JSONObject> l, String timeKey) {
        l.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(timeKey)).reversed());
        return l;
    }

    /** Page nowPage (from 1) of pageSize rows (seed "pageSize", 10). */
    private List<JSONObject> page(List<JSONObject> l, Map<String, String> f) {
        int size = db.getIntValue("pageSize");
        int page = Math.max(1, num(f.get("nowPage")).intValue());
        int from = Math.min(l.size(), (page - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private void moveDriver(JSONObject d, double lat, double lng) {
        if (lat != 0 && lng != 0) {
            d.put("lat", lat);
            d.put("lng", lng);
        }
    }

    private static long onlineMinutes(JSONObject d, long now) {
        return d.getLongValue("onlineMinutes") + (d.getBooleanValue("onDuty") ? (now - d.getLongValue("dutySince")) / 60000 : 0);
    }

    private static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** [start, end) from "yyyy-MM-dd" or "yyyy-MM" texts (end inclusive as a day or month); open if absent. */
    private static long[] range(String start, String end) {
        long[] r = {Long.MIN_VALUE, Long.MAX_VALUE};
        try {
            if (start != null && !start.isEmpty()) {
                r[0] = new SimpleDateFormat(start.length() == 7 ? "yyyy-MM" : "yyyy-MM-dd").parse(start).getTime();
            }
            if (end != null && !end.isEmpty()) {
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat(end.length() == 7 ? "yyyy-MM" : "yyyy-MM-dd").parse(end));
                c.add(end.length() == 7 ? Calendar.MONTH : Calendar.DAY_OF_MONTH, 1);
                r[1] = c.getTimeInMillis();
            }
        } catch (java.text.ParseException ignored) {
        }
        return r;
    }

    private static Double num(String s) {
        try {
            return s == null || s.isEmpty() ? 0.0 : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    /** A credential sent as RandomUtil.encode sends it: Base64 of the UTF-8 bytes. */
    private static String b64(String s) {
        if (s == null) return "";
        try {
            return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "\u0000not-base64";
        }
    }

    /** A mobile, code or ID number: taken as is when plain digits (ID: may end in X), else Base64-decoded. */
    private static String arg(String s) {
        return s == null || s.matches("[0-9]+[Xx]?") ? s : b64(s);
    }
}
