/*
 * Keeps a WebSocket link to the server for the driver app: it logs in with the stored token, sends
 * heartbeats and location reports, acknowledges pushes and turns them into OrderEvents. The
 * started service owns an AMapLocationClient, whose fixes update the shared position fields. It
 * also owns an inner SocketClient, whose Handler-driven heartbeat loop reconnects on close or
 * after repeated silence. Other components steer it by posting SocketEvents, handled on the main
 * thread, to open or close the link, set the current order, order status or upload switch, and
 * request queries. The static instance is set in onCreate and cleared in onDestroy, and
 * getInstance works only in between.
 */
package com.syrelio.driver.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.TypeUtils;
import com.socks.library.KLog;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.config.PositionType;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.UploadOrderEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.socket.message.GetLocationOrderMessage;
import com.syrelio.driver.socket.message.GetLocationOrderResponseMessage;
import com.syrelio.driver.socket.message.HeartBeatMessage;
import com.syrelio.driver.socket.message.LoginMessage;
import com.syrelio.driver.socket.message.LoginResponseMessage;
import com.syrelio.driver.socket.message.PushMessage;
import com.syrelio.driver.socket.message.PushResponseMessage;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.UploadLocationResponseMessage;
import com.syrelio.driver.socket.message.base.Message;

import java.net.URI;
import java.net.URISyntaxException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Socket长连接服务类
 */
public class SocketService extends Service implements AMapLocationListener {
    /**
     * Read from AppConfig in onCreate, and parsed again by connect on every attempt.
     */
    private static String serverUrl = "";// socket服务器地址

    /**
     * Set in onCreate and cleared in onDestroy; isRunning and getInstance rely on it.
     */
    private static SocketService instance;

    /**
     * Kept statically so a listener given before the service exists fires in the next onCreate; it
     * is never cleared here, so it also fires on any later recreation.
     */
    private static ServiceReadyListener readyListener;

    /**
     * The current client; replaced on every connect and nulled by disconnect. Old clients compare
     * themselves with it to decide whether to close or reconnect.
     */
    private SocketClient socketClient;
    /**
     * Filled by updateDriverInfo after the socket opens and cleared by disconnect; a mismatch with
     * the repository's token triggers a reconnect.
     */
    private String token;

    @Inject
    public UserRepository userRepository;

    /**
     * Null between disconnect and the user info arriving after onOpen; buildLocationMessage
     * returns null in that window.
     */
    private String driverUuid;

    private LatLng currentPoint;// 当前坐标
    private float bearing;// 当前角度
    private double elevation;// 当前海拔
    private float speed;// 当前速度
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Sent, as a string, as the locationUuid of each upload; set from the clock on each fix or
     * from an order's timestamp.
     */
    private long locationTime;// 当前位置对应的时间

    /**
     * While set, built uploads use the order's point and extra fields instead of the live fix.
     */
    private UploadOrderEntity currentOrder;// 当前的订单

    /**
     * Gates the periodic and first-fix uploads; switched by event 105 and by the SJSB and SJXB
     * cases of event 108, whose manual points are sent regardless.
     */
    private boolean locationUploadEnabled = true;// 是否上传位置信息

    /**
     * Cleared after the first non-zero fix, so the immediate upload in onLocationChanged happens
     * once per service instance.
     */
    boolean firstLocation = true;//第一次定位成功的标志
    /**
     * Set by event 106 and cleared by the 2002, 2004 and 3004 pushes; every built location message
     * carries it.
     */
    private String orderUuid = null;// 上传位置时存入订单id
    private String uploadDriverUuid = null;// 上传位置时存入司机id
    /**
     * Stays 3 until event 106 sets it; event 108 uses its own value without touching this one.
     */
    private int bizStatus = 3;// 点的状态
    private int carLevelType;// 车辆类型
    private String areaCode = null;// 区域编码

    /**
     * instance is set before onReady runs, so the listener may call getInstance. But onReady fires
     * before EventBus registration, injection and location start, so userRepository is still null
     * then and this service misses events the listener posts.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        serverUrl = AppConfig.wsUrl;
        instance = this;
        if (readyListener != null) {
            readyListener.onReady();
        }
        EventBus.getDefault().register(this);
        // Must precede initLocation, since location callbacks write through userRepository.
        Application.getAppComponent().inject(this);
        initLocation();
    }

    @Override
    public void onDestroy() {
        // disconnect nulls socketClient, so the old client's onClose sees it is no longer current
        // and schedules no reconnect.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disconnect();
        locationClient.onDestroy();
        instance = null;
    }

    /**
     * The service is only started, never bound, so no binder is returned.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Starting a running service does not rerun onCreate, and onCreate opens no socket; the link
     * opens on a SocketEvent of type 1.
     */
    public static void startService(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(context, SocketService.class);
        context.startService(intent);
    }

    /**
     * If the service already runs, onReady is called at once, because onCreate will not run again;
     * otherwise the coming onCreate calls it.
     */
    public static void startServiceWhenReady(Context context,
                                             ServiceReadyListener listener) {
        SocketService.readyListener = listener;
        if (isRunning() && SocketService.readyListener != null)
            listener.onReady();
        startService(context);
    }

    private void reconnectIfTokenChanged(DriverEntity driverEntity) {
        // After disconnect token is null, so any repository token differs and forces a reconnect;
        // an equal token keeps the open link.
        if (!driverEntity.token.equals(token))
            connect();
    }

    public static boolean isRunning() {
        return instance != null;
    }

    public static SocketService getInstance() {
        if (!isRunning())
            throw new RuntimeException("SocketService还没有初始化！");
        return instance;
    }

    /**
     * 链接Socket
     */
    private void connect() {
        // Each call closes the previous client and builds a new one, since a WebSocketClient
        // connects only once. On a bad URI the previous socketClient, possibly null, stays in
        // place and nothing retries.
        try {
            URI uri = new URI(serverUrl);
            // disconnect also clears token and driverUuid, so nothing that needs them is sent
            // until updateDriverInfo runs for the new client.
            disconnect();
            socketClient = new SocketClient(uri);
            socketClient.connect();
            KLog.d("长链接开始链接");

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * A client that is still connecting is not closed here; its onOpen finds it is no longer
     * socketClient and closes itself. Its heartbeat is stopped first so a queued tick cannot
     * reconnect.
     */
    private void disconnect() {
        if (socketClient != null) {
            socketClient.stopHeartbeat();
            if (socketClient.isOpen())
                socketClient.close();
        }
        socketClient = null;
        token = null;
        driverUuid = null;
    }

    /**
     * 初始化定位服务
     */
    public void initLocation() {
        // The service is its own listener, so fixes arrive in onLocationChanged at the requested
        // 5000 ms interval.
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        //设置定位监听
        locationClient.setLocationListener(this);

        // 设置定位模式，选择高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔 5000毫秒
        locationOption.setInterval(5000);
        // 是否采用传感器和定位信号融合优化算法
        locationOption.setSensorEnable(true);

        locationClient.setLocationOption(locationOption);// 设置定位参数
        locationClient.startLocation();// 启动定位
    }

    /**
     * 生成上传位置的信息体
     */
    public UploadLocationMessage buildLocationMessage() {
        // Returns null until a driver is known and a non-zero fix exists; a point with latitude or
        // longitude exactly 0 counts as no fix. Callers pass the result straight to sendLocation,
        // which ignores null.
        UploadLocationMessage message = null;
        if (driverUuid != null && currentPoint != null && currentPoint.latitude != 0
                && currentPoint.longitude != 0) {
            uploadDriverUuid = driverUuid;
            String locationUuid = String.valueOf(locationTime);
            // The last point is kept by the repository, and saving current right after makes each
            // call advance it.
            LatLng lastPoint = userRepository.getLatLng();
            LatLng current;// 如果没订单则位置为当前位置
            if (currentOrder == null) {
                current = currentPoint;
            } else {
                // While an order is set, live fixes still update currentPoint, but the upload uses
                // the order's point.
                current = currentOrder.currentPoint;// 有订单则位置为订单上的位置
            }

            // Example: a line distance of 1500 between current and lastPoint gives 1.5; a second
            // call with the same point then gives 0.
            double distance = (lastPoint == null ? 0 : AMapUtils.calculateLineDistance(current, lastPoint) / 1000);// 当前位置与上一次位置的距离
            userRepository.saveLatLng(current);// 将当前坐标设为上一次的坐标

            double lat = current.latitude;// 不要写成currentPoint.latitude
            double lng = current.longitude;// 不要写成currentPoint.longitude
            message = new UploadLocationMessage(locationUuid,
                    uploadDriverUuid, userRepository.getDriverType(), distance, lat,
                    lng, bearing, speed, elevation, areaCode, bizStatus,
                    PositionType.AUTO);
            // Order-only fields; without an order they keep the message's defaults.
            if (currentOrder != null) {
                message.setPassengerUuid(currentOrder.passengerUuid);
                message.setMileage(currentOrder.mileage);
                message.setUploadTime(currentOrder.uploadTime);
                message.setAccuracy(currentOrder.accuracy);
            }
            message.setClientUuid(driverUuid);
            // Comes from event 106, not from the order, and may be null.
            message.setOrderUuid(orderUuid);
            message.setCarLevelType(carLevelType);
        }
        return message;
    }

    /**
     * 创建当前位置的信息体
     *
     * @param bizStatus    点状态
     * @param positionType SJXB下班 SJSB上班 AUTO自动
     * @param orderUuid    订单号
     * @return 当前位置信息
     */
    private UploadLocationMessage createLocationMessage(int bizStatus,
                                                        String positionType, String orderUuid) {
        // Builds a manual point from the live fix alone. It ignores currentOrder, neither reads
        // nor updates the saved last point, and sets distance to 0. The caller must check
        // currentPoint, which is dereferenced here.
        String locationUuid = String.valueOf(locationTime);
        uploadDriverUuid = driverUuid;
        UploadLocationMessage message = new UploadLocationMessage();
        message.setDriverUuid(uploadDriverUuid);
        message.setDriverType(userRepository.getDriverType());
        message.setLat(currentPoint.latitude);
        message.setLng(currentPoint.longitude);
        // 距离固定为0
        message.setDistance(0.0);
        message.setAngle(bearing);
        message.setSpeed(speed);
        message.setElevation(elevation);
        message.setAreaCode(areaCode);
        message.setBizStatus(bizStatus);
        message.setPositionType(positionType);
        message.setOrderUuid(orderUuid);
        message.setClientUuid(driverUuid);
        message.setLocationUuid(locationUuid);
        message.setCarLevelType(carLevelType);
        return message;
    }

    /**
     * 更新位置信息
     *
     * @param aMapLocation 定位
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Events are posted for every non-null callback, even one with zero coordinates;
        // currentPoint then becomes (0,0), which the upload paths treat as no fix.
        if (aMapLocation != null) {
            //发送坐标
            EventBus.getDefault().post(new SocketEvent(109, new LatLng(aMapLocation.getLatitude(),
                    aMapLocation.getLongitude())));

            EventBus.getDefault().post(new MapEvent(205, aMapLocation));


            locationTime = System.currentTimeMillis();
            // Replaces any point written by event 102 or 104. On the first non-zero fix the point
            // is saved as the last one before the message is built, so that upload's distance is 0
            // when no order is set.
            currentPoint = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            //第一次定位成功时保存并发送坐标
            if (firstLocation && currentPoint.latitude != 0 && currentPoint.longitude != 0) {
                //已经定位成功,并上传了坐标
                firstLocation = false;
                //保存坐标为上一次定位的坐标
                userRepository.saveLatLng(currentPoint);

                //发送坐标
                if (socketClient != null && locationUploadEnabled)
                    socketClient.sendLocation(buildLocationMessage());
            }

            //保存城市信息
            userRepository.saveProvince(aMapLocation.getProvince());//定位的省份
            // Example: 杭州市 is saved as 杭州; a null city is saved as null.
            String city = aMapLocation.getCity();// 定位的城市
            if (city != null && city.endsWith("市"))
                city = city.substring(0, city.length() - 1);// 去掉末尾的"市"
            userRepository.saveCity(city);

            // These are read by the next built message, so the first-fix upload above carries the
            // values from before this fix.
            bearing = aMapLocation.getBearing();//方向
            elevation = aMapLocation.getAltitude();// 高度
            speed = aMapLocation.getSpeed();// 速度
            areaCode = aMapLocation.getAdCode();//城市编码
        }
    }

    /**
     * Runs on the main thread; data, extra and tag are cast per case, so each sender must pass the
     * matching types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(final SocketEvent event) {
        switch (event.type) {
            case 1:// 打开长链接
                // "Not open" also covers a client still connecting; that one is replaced and
                // closes itself in onOpen. When already open, the user info is fetched and the
                // link is rebuilt only if the token changed; errors are ignored.
                if (socketClient == null || !socketClient.isOpen())// 链接状态为关闭才重新连接
                    connect();
                else
                    userRepository.getUserInfo().compose(RxUtil.applySchedulers()).subscribe(
                            this::reconnectIfTokenChanged, error -> {
                            });
                break;
            case 2:// 关闭长链接
                disconnect();
                break;
            case 103:// 清除当前订单
                currentOrder = null;
                break;
            case 102:// 订单开始
                if (event.data != null) {
                    // Kept until event 103, so every later built upload uses this order's point
                    // and fields.
                    currentOrder = (UploadOrderEntity) event.data;
                    locationTime = currentOrder.timeStamp;
                    currentPoint = currentOrder.currentPoint;
                    bearing = currentOrder.angle;
                }
                break;
            case 104:// 接到订单
                if (event.data != null) {
                    // Set only for this one upload; the time, point and bearing it writes stay
                    // until the next fix.
                    currentOrder = (UploadOrderEntity) event.data;
                    locationTime = currentOrder.timeStamp;
                    currentPoint = currentOrder.currentPoint;
                    bearing = currentOrder.angle;
                    // 上传
                    if (socketClient != null)
                        socketClient.sendLocation(buildLocationMessage());
                    // Cleared so later periodic uploads fall back to the live fix.
                    currentOrder = null;
                }
                break;
            case 105:// 位置上传开关
                // data must be a Boolean.
                locationUploadEnabled = (Boolean) event.data;
                break;
            case 106:// 订单状态
                // Both are read by buildLocationMessage on later uploads.
                bizStatus = (Integer) event.data;// 点的状态
                orderUuid = (String) event.extra;// 订单id
                break;
            case 108://司机自己手动上下班 位置
                // This local value shadows the bizStatus field, which stays unchanged.
                int bizStatus = (Integer) event.data;
                String positionType = (String) event.extra;
                String pointOrderUuid = (String) event.tag;
                // SJSB turns periodic uploads on and SJXB turns them off; the manual point itself
                // is sent either way when connected and a non-zero fix exists.
                if (PositionType.SJSB.equals(positionType)) {// 上班点
                    locationUploadEnabled = true;// 手动上班，也进行位置上传
                }
                if (PositionType.SJXB.equals(positionType)) {// 下班点
                    locationUploadEnabled = false;
                }
                if (socketClient != null) {
                    if (currentPoint != null && currentPoint.latitude != 0 && currentPoint.longitude != 0) {
                        UploadLocationMessage message = createLocationMessage(
                                bizStatus, positionType, pointOrderUuid);
                        socketClient.sendLocation(message);
                    }
                }
                break;
            case 101:
                // Asks for the latest mileage of the order id in data; the reply arrives as
                // GET_LOCATION_ORDER_RESPONSE and is posted as OrderEvent 4.
                if (event.data != null && socketClient != null) {
                    socketClient.sendLocationOrderQuery((String) event.data);
                }
                break;
            // Other types, including 109 posted by onLocationChanged, are ignored here.
            default:
                break;
        }
    }

    /**
     * 监听Socket服务的就绪状态
     */
    public interface ServiceReadyListener {
        void onReady();
    }

    /**
     * An inner class, so it reads and writes the service's fields (token, driverUuid, orderUuid,
     * upload state) directly; connect builds one per attempt.
     */
    class SocketClient extends WebSocketClient {
        private boolean loggedIn;// 是否登陆了
        /**
         * Starts at 0 for each new client, so the first heartbeat tick always finds it idle and
         * sends a heartbeat.
         */
        private long lastReceiveTime;// 最后收到消息的时间
        /**
         * Reset by any received frame; the tick after three counted silent intervals reconnects.
         */
        private int heartbeatTimeouts;// 心跳超时的次数，超过3次重新连接
        /**
         * Bound to the Looper of the thread that builds the client, so heartbeat ticks and
         * reconnects run there rather than on the socket's callback thread.
         */
        private Handler handler = new Handler();

        /**
         * Used both as the tick period and, through HEARTBEAT_TIMEOUT, as the idle threshold.
         */
        private static final int HEARTBEAT_INTERVAL = 15000;

        public SocketClient(URI serverUri) {
            super(serverUri);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            KLog.d("长链接已启动");
            // A client that disconnect dropped while it was still connecting closes on opening.
            if (socketClient != this) {
                close();
                return;
            }
            // The login reply sets this again; the user info triggers updateDriverInfo, which
            // sends the login.
            loggedIn = false;
            userRepository.getUserInfo().compose(RxUtil.applySchedulers())
                    .subscribe(this::updateDriverInfo, error -> {
                    });
            // Posting instead of calling run keeps every tick on the handler's thread.
            handler.post(heartbeatTask);
        }

        @Override
        public void onMessage(String message) {
            // Any frame, even an empty or unparseable one, counts as proof of life and resets the
            // heartbeat timeout count.
            lastReceiveTime = System.currentTimeMillis();
            heartbeatTimeouts = 0;
            if (!TextUtils.isEmpty(message)) {
                try {
                    // Parsed first as the base type to read the type, then again as the concrete
                    // class.
                    Message msg = JSON.parseObject(message, Message.class);

                    switch (msg.getType()) {
                        case PUSH:
                            PushMessage pushMsg = JSON.parseObject(message,
                                    PushMessage.class);
                            // Only a non-empty push id is acknowledged; a failed parse yields an
                            // empty one and no reply.
                            String pushUuid = handlePush(pushMsg);// 返回推送的id
                            if (!TextUtils.isEmpty(pushUuid))
                                sendPushResponse(pushUuid);
                            break;
                        case LOGIN_RESPONSE:
                            loggedIn = JSON.parseObject(message,
                                    LoginResponseMessage.class).getSuccess();
                            KLog.d("收到，登录反馈报文");
                            break;
                        case HEART_BEAT:
                            KLog.d("收到，心跳反馈报文");
                            break;
                        case UPLOAD_LOCATION_RESPONSE:
                            KLog.d("收到，上传位置反馈报文\n" + message);
                            UploadLocationResponseMessage uploadLocationResponseMessage = JSON.parseObject(message,
                                    UploadLocationResponseMessage.class);
                            //修改车费
                            if (!TextUtils.isEmpty(uploadLocationResponseMessage.getOrderUuid())) {
                                EventBus.getDefault().post(new OrderEvent(5, uploadLocationResponseMessage.getOrderUuid(),
                                        TypeUtils.toDouble(uploadLocationResponseMessage.getTotalFare())));
                            }
                            break;
                        case GET_LOCATION_ORDER_RESPONSE:// 订单查询返回
                            KLog.d("收到，最近一次专车里程信息的反馈报文\n" + message);
                            GetLocationOrderResponseMessage locationOrderResponseMessage = JSON.parseObject(message,
                                    GetLocationOrderResponseMessage.class);
                            EventBus.getDefault().post(new OrderEvent(4, locationOrderResponseMessage));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    KLog.d("解析数据出现异常");
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            KLog.d("长链接关闭");
            // Unless disconnect dropped it, the next tick reconnects, also when it never opened.
            if (socketClient == this)
                handler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL);
        }

        /**
         * Only logs; recovery relies on onClose or the idle check.
         */
        @Override
        public void onError(Exception ex) {
            KLog.d("长链接出现异常");
        }


        /**
         * 处理推送过来的信息
         *
         * @param message 推送过来的信息体
         * @return 推送过来报文ID
         */
        private String handlePush(PushMessage message) {
            // Returns pushUuid for every push that parses, order-related or not, so all of them
            // are acknowledged.
            String pushJson = message.getContent();
            try {
                SocketPushContent pushContent = JSON.parseObject(pushJson,
                        SocketPushContent.class);
                // Example: an empty mainOrderUuid with orderUuid set picks orderUuid; a non-empty
                // mainOrderUuid always wins.
                if (pushContent.data != null) {
                    //订单id
                    pushContent.orderUuid = TextUtils.isEmpty(pushContent.data.mainOrderUuid) ? pushContent.data.orderUuid : pushContent.data.mainOrderUuid;
                }

                // Pushes without an opCode or an order id are only acknowledged.
                if (pushContent.opCode != null && !TextUtils.isEmpty(pushContent.orderUuid)) {
                    //有操作码与订单id的才是订单类型的推送
                    switch (pushContent.opCode) {
                        //收到订单
                        case 2000:
                            KLog.d("可抢订单推送");
                            EventBus.getDefault().post(new OrderEvent(2000, pushContent));
                            break;
                        //订单派送
                        case 2001:
                            KLog.d("订单派送");
                            EventBus.getDefault().post(new OrderEvent(2001, pushContent));
                            break;
                        //乘客取消订单
                        case 2002:
                            KLog.d("乘客取消订单");
                            //删除订单id
                            orderUuid = null;
                            EventBus.getDefault().post(new OrderEvent(2002, pushContent));
                            break;
                        //订单支付成功推送
                        case 2003:
                            KLog.d("用户已支付");
                            EventBus.getDefault().post(new OrderEvent(2003, pushContent));
                            break;
                        //订单被改派
                        case 2004:

                            KLog.d("订单被改派");
                            //删除订单id
                            orderUuid = null;
                            EventBus.getDefault().post(new OrderEvent(2004, pushContent));
                            break;
                        //收到改派订单
                        case 2005:
                            KLog.d("收到改派订单");
                            EventBus.getDefault().post(new OrderEvent(2005, pushContent));
                            break;
                        //行程申请推送
                        case 2006: {
                            KLog.d("乘客申请行程");
                            EventBus.getDefault().post(new OrderEvent(2006, pushContent));
                            break;
                        }
                        //订单匹配成功
                        case 2007: {
                            KLog.d("订单匹配成功");
                            EventBus.getDefault().post(new OrderEvent(2007, pushContent));
                            break;
                        }
                        //后台关闭订单
                        case 3004: {
                            //后台关闭订单
                            KLog.d("后台关闭订单");
                            // Same as 2002 for an order closed by the back end.
                            orderUuid = null;
                            EventBus.getDefault().post(new OrderEvent(3004, pushContent));
                            break;
                        }
                        //修改金额推送
                        case 3007: {
                            KLog.d("修改金额");
                            // Posted without the push content.
                            EventBus.getDefault().post(new OrderEvent(3007));
                            break;
                        }
                        //系统消息推送
                        case 6001: {
                            // Only logged; nothing is posted.
                            KLog.d("系统消息推送");
                            break;
                        }
                        default:
                            break;
                    }
                    KLog.d("\n" + pushJson);
                }
                return pushContent.pushUuid;// 推送反馈的id
            } catch (Exception e) {
                KLog.d("-----> 解析数据出现异常");
                e.printStackTrace();
                return "";
            }
        }

        /**
         * 更新Socket服务中的司机登陆信息
         */
        private void updateDriverInfo(DriverEntity entity) {
            // Writes the service's fields, which the login, heartbeat, push replies and uploads
            // read.
            token = entity.token;
            driverUuid = entity.uuid;
            carLevelType = entity.carLevelType;
            sendLogin();
        }

        private void sendLogin() {
            LoginMessage loginMsg = new LoginMessage(LoginMessage.From.DRIVER);
            loginMsg.setToken(token);
            loginMsg.setClientUuid(driverUuid);
            String json = JSON.toJSONString(loginMsg);
            send(json);
            KLog.d("发送，登录报文");
        }

        /**
         * 发送位置信息
         */
        private void sendLocation(UploadLocationMessage message) {
            if (message != null) {
                String json = JSON.toJSONString(message);
                send(json);
                KLog.d("发送，推送位置报文\n" + json);
            }
        }

        private void sendHeartBeat() {
            // Carries driverUuid as set by the last updateDriverInfo.
            HeartBeatMessage heartBeatMsg = new HeartBeatMessage(driverUuid);
            heartBeatMsg.setClientUuid(driverUuid);
            String json = JSON.toJSONString(heartBeatMsg);
            send(json);
            KLog.d("发送，心跳报文\n" + json);
        }

        /**
         * 发送推送反馈信息
         */
        private void sendPushResponse(String pushUuid) {
            // Acknowledges the push id as successful, with an empty message.
            PushResponseMessage responseMsg = new PushResponseMessage(pushUuid, true,
                    "");
            responseMsg.setClientUuid(driverUuid);
            responseMsg.setToken(token);
            String json = JSON.toJSONString(responseMsg);
            send(json);
            KLog.d("发送，推送反馈报文");
        }

        /**
         * 获取最后一次行程的里程信息
         *
         * @param orderUUid 订单ID
         */
        private void sendLocationOrderQuery(String orderUUid) {
            // An empty order id sends nothing.
            if (!TextUtils.isEmpty(orderUUid)) {
                GetLocationOrderMessage msg = new GetLocationOrderMessage(orderUUid);
                msg.setClientUuid(driverUuid);
                String json = JSON.toJSONString(msg);
                send(json);
                KLog.d("发送，获取最近一次上传的专车信息" + "\n" + json);
            }
        }

        /**
         * 心跳超时时间
         */
        private static final long HEARTBEAT_TIMEOUT = HEARTBEAT_INTERVAL;

        private Runnable heartbeatTask = new Runnable() {
            @Override
            public void run() {

                // 停止心跳
                stopHeartbeat();

                // onClose posts this tick, so a closed socket is noticed here. Each connect makes a
                // new client whose own loop starts in its onOpen, so this loop ends without
                // reposting.
                if (isClosed()) {
                    KLog.d("长链接已关闭");
                    SocketService.this.connect();
                    return;
                } else {
                    // Example: with no replies, tick 1 (lastReceiveTime 0) raises the count to 1,
                    // and ticks 2 and 3 raise it to 2 and 3. Tick 4 reconnects, about 45 s after
                    // the first. A frame received at any point resets the count, and a heartbeat
                    // is sent only while idle longer than the timeout.
                    long idleTime = idleTime();
                    if (idleTime > HEARTBEAT_TIMEOUT) {
                        if (heartbeatTimeouts >= 3) {
                            SocketService.this.connect();
                            return;
                        }
                        heartbeatTimeouts++;
                        sendHeartBeat();
                    }
                    // While enabled, a location is uploaded on every tick, about every 15 s,
                    // besides the first-fix and event uploads.
                    if (locationUploadEnabled)
                        sendLocation(buildLocationMessage());
                    // 启动下一个心跳
                    handler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL);
                }

            }
        };

        /**
         * 停止心跳
         */
        private void stopHeartbeat() {
            // Removes every pending post of the task, so a tick queued by onClose and one queued
            // by the loop never both run.
            if (heartbeatTask != null)
                handler.removeCallbacks(heartbeatTask);
        }

        /**
         * 返回距离最后一次收到消息的时间
         */
        private long idleTime() {
            // Counts from 0 until the first frame, so a new client starts out idle.
            return System.currentTimeMillis() - lastReceiveTime;
        }
    }
}
