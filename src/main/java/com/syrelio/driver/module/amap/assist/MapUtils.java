/*
 * Holds the map helpers for the driver screens. Static methods convert between the three AMap
 * coordinate types, add start, end and own-location markers, set up the navigation view's icons
 * and options, spin a view, and zoom the camera to fit two points. Each instance also tracks
 * moving car markers in two maps keyed by car id, carMarkers and carNodes, which stay in step.
 * updateCarMarker creates a marker on a car's first sighting and afterwards slides it from its
 * stored position to the new one. removeCarMarker and clearMarkers drop entries from both maps
 * together.
 */
package com.syrelio.driver.module.amap.assist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.cynemex.utils.imagebitmap.BitmapUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.config.DriverType;
import com.syrelio.driver.data.entity.Car;
import com.syrelio.driver.data.user.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MapUtils {

    /**
     * Smooth-moving marker per car id; an id has an entry here exactly when it has one in
     * carNodes.
     */
    private Map<String, SmoothMoveMarker> carMarkers = new HashMap<>();
    /**
     * Last position each car marker was moved to, which updateCarMarker uses as the start of the
     * next slide.
     */
    private Map<String, Node> carNodes = new HashMap<>();

    /**
     * An empty or inverted range returns min; otherwise the result is uniform in [min, max), e.g.
     * min 2, max 4 and nextFloat 0.5 give 3.
     */
    private static float randomFloat(float min, float max) {
        return min >= max ? min : min + random.nextFloat() * (max - min);
    }

    public static LatLng toLatLng(NaviLatLng naviLatLng) {
        return new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude());
    }
    public static LatLng toLatLng(LatLonPoint latLng) {
        return new LatLng(latLng.getLatitude(), latLng.getLongitude());
    }

    /**
     * Decodes the drawable again on every call and returns the marker, so the caller owns its
     * later removal.
     */
    public static Marker addStartMarker(Context context, LatLng latLng, AMap aMap) {
        return aMap.addMarker(new MarkerOptions().position(latLng)
                .title("起点")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.public_pic_qidian))));
    }
    public static Marker addEndMarker(Context context, LatLng latLng, AMap aMap) {
        return aMap.addMarker(new MarkerOptions().position(latLng)
                .title("终点")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.public_pic_zhongdian))));
    }

    /**
     * Static, so it is shared by every MapUtils instance and holds only the marker from the most
     * recent showMyLocation call.
     */
    private static Marker myLocationMarker = null;

    /**
     * Adds a new marker and replaces the stored reference; any earlier marker stays on the map
     * unless the caller removes it.
     */
    public static void showMyLocation(Context context, LatLng latLng, AMap aMap) {
        myLocationMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                .title("我的位置")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.map_icon_car))));
    }

    /**
     * Returns null until showMyLocation has run once.
     */
    public static Marker getMyLocationMarker() {
        return myLocationMarker;
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLonPoint toLatLonPoint(NaviLatLng naviLatLng) {
        return new LatLonPoint(naviLatLng.getLatitude(), naviLatLng.getLongitude());
    }

    public static NaviLatLng toNaviLatLng(LatLonPoint latLng) {
        return new NaviLatLng(latLng.getLatitude(), latLng.getLongitude());
    }
    public static NaviLatLng toNaviLatLng(LatLng latLng) {
        return new NaviLatLng(latLng.latitude, latLng.longitude);
    }

    /**
     * Turns off rotate, tilt and compass on the map, then picks the car icon and a start/end icon
     * from AppConfig and the driver type. If no branch matches, for example a special build with
     * an unlisted driver type, the car icon is left unchanged and bitmap stays null when it is
     * passed to the corner, start and end setters.
     */
    public static void configureNaviView(Context context, AMap mAMap, AMapNaviView amapNaviView, UserRepository userRepository) {
        //地图控件设置
        UiSettings mUiSettings = mAMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setCompassEnabled(false);

        AMapNaviViewOptions mNaviViewOptions = amapNaviView.getViewOptions();
        // One image serves as the four-corner arrow, the start point and the end point.
        Bitmap bitmap = null;
        if (AppConfig.isTaxi()) {
            //车辆图片
            mNaviViewOptions.setCarBitmap(BitmapUtil.rotateBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.chuzuche_map_icon_car), 180));
            //出发点终点
            bitmap = BitmapUtil.rotateBitmap(ImageUtil.adjustBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.chuzuche_map_icon_car), 0), 180);
        } else if (AppConfig.isSpecial()) {
            // getDriverType is called again for each comparison. SPECIAL and EXPRESS use the icon
            // unrotated; TRUCK and MOVE rotate only the start/end image by 180; RIDER rotates it
            // by 270.
            if (userRepository.getDriverType() == DriverType.SPECIAL) {
                //车辆图片
                mNaviViewOptions.setCarBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.map_icon_car));
                //出发点终点
                bitmap = ImageUtil.adjustBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.map_icon_car), 0);
            } else if (userRepository.getDriverType() == DriverType.EXPRESS) {
                //车辆图片
                mNaviViewOptions.setCarBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.map_icon_car_kuaiche));
                //出发点终点
                bitmap = ImageUtil.adjustBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.map_icon_car_kuaiche), 0);
            } else if (userRepository.getDriverType() == DriverType.TRUCK) {
                //车辆图片
                mNaviViewOptions.setCarBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.huodi_map_icon_car));
                //出发点终点
                bitmap = BitmapUtil.rotateBitmap(ImageUtil.adjustBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.huodi_map_icon_car), 0), 180);
            } else if (userRepository.getDriverType() == DriverType.MOVE) {
                //车辆图片
                mNaviViewOptions.setCarBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.banjia_map_icon_car));
                //出发点终点
                bitmap = BitmapUtil.rotateBitmap(ImageUtil.adjustBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.banjia_map_icon_car), 0), 180);
            } else if (userRepository.getDriverType() == DriverType.RIDER) {
                //车辆图片
                mNaviViewOptions.setCarBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.paotui_map_icon_car));
                //出发点终点
                bitmap = BitmapUtil.rotateBitmap(ImageUtil.adjustBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.paotui_map_icon_car), 0), 270);
            }
        }

        // Zero tilt matches the tilt gestures disabled above, so the view stays flat.
        mNaviViewOptions.setTilt(0);
        mNaviViewOptions.setLayoutVisible(false);

        mNaviViewOptions.setFourCornersBitmap(bitmap);//设置箭头在四角时的图标
        mNaviViewOptions.setStartPointBitmap(bitmap);//设置导航起点的图标

        mNaviViewOptions.setEndPointBitmap(bitmap);//设置终点的图标
        mNaviViewOptions.setAutoDrawRoute(true);//设置是否自动绘制进度路径功能
        mNaviViewOptions.setLaneInfoShow(true);//设置车道线显示开关
        mNaviViewOptions.setRouteListButtonShow(false);//禁止全览

        mNaviViewOptions.setCompassEnabled(false);//关闭指南针
        mNaviViewOptions.setTrafficBarEnabled(false);//关闭路况条
        mNaviViewOptions.setScreenAlwaysBright(true);//设置常亮

        mNaviViewOptions.setCameraBubbleShow(false);
        // Automatic zoom is off so the fixed zoom of 15 set next is kept during navigation.
        mNaviViewOptions.setAutoChangeZoom(false);
        mNaviViewOptions.setZoom(15);
        // All option changes are handed back to the view in this one call at the end.
        amapNaviView.setViewOptions(mNaviViewOptions);
    }

    /**
     * Spins the view one full turn every 500 ms at constant speed, restarting forever, around the
     * pivot read from the view at call time.
     */
    public static void startRotateAnimation(View view) {
        RotateAnimation ra = new RotateAnimation(0, 360,
                view.getPivotX(), view.getPivotY());   //构造动画
        ra.setInterpolator(new LinearInterpolator());
        ra.setRepeatCount(android.view.animation.Animation.INFINITE);
        ra.setDuration(500);
        view.setAnimation(ra);
        ra.setRepeatMode(android.view.animation.Animation.RESTART);  //设置反复模式
        ra.start();//开始动画
    }

    /**
     * The padding values frame the two points inside the visible rect, and the camera moves over
     * 500 ms with no completion callback.
     */
    public static void zoomToBounds(AMap aMap, LatLng origion, LatLng dest, int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        bounds.include(origion);
        bounds.include(dest);

        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds.build(), leftPadding, topPadding, rightPadding,
                bottomPadding), 500, null);
    }

    /**
     * Shared source of randomness for randomFloat.
     */
    private static final Random random = new Random();

    /**
     * Destroys every marker first, then empties both maps together so no id is left in only one of
     * them.
     */
    public void clearMarkers() {
        for (Map.Entry<String, SmoothMoveMarker> entry : carMarkers.entrySet()) {
            entry.getValue().destroy();
        }
        carMarkers.clear();
        carNodes.clear();
    }

    /**
     * A null car is ignored. An unknown id creates a marker. For a known id, a move of under 1 m
     * only refreshes the attached car. Otherwise the marker slides along STEP_COUNT equal
     * segments. Example: last (30.000, 120.000), new (30.004, 120.008) gives points at latitudes
     * 30.000, 30.001, 30.002, 30.003, 30.004, with longitude rising 0.002 per step.
     */
    public void updateCarMarker(Car car, AMap aMap) {
        if (car == null) {
            return;
        }

        if (!carMarkers.containsKey(car.getId())) {
            addCarMarker(car, aMap);
        } else {
            if (carMarkers.containsKey(car.getId())) {
                SmoothMoveMarker smoothMarker = carMarkers.get(car.getId());
                List<LatLng> points = new ArrayList<>();
                LatLng lastPosition = carNodes.get(car.getId()).position;
                LatLng latLng = new LatLng(car.getLat(), car.getLng());
                // calculateLineDistance returns metres as a float, widened here to double.
                double dis = Double.parseDouble(AMapUtils.calculateLineDistance(lastPosition, latLng) + "");

                // The stored position is not updated on this path, so several small drifts add up
                // until the total distance from it reaches 1 m. The info window is only shown
                // here, never hidden.
                if (dis < 1) {
                    if (car.isShowInfoWindow()) {
                        smoothMarker.getMarker().showInfoWindow();
                    }
                    smoothMarker.getMarker().setObject(car);
                } else {
                    // 将上次位置到当前位置之间均分为STEP_COUNT段，平滑移动
                    for (int i = 0; i <= STEP_COUNT; i++) {
                        double lat = lastPosition.latitude + (latLng.latitude - lastPosition.latitude) * i / STEP_COUNT;
                        double lng = lastPosition.longitude + (latLng.longitude - lastPosition.longitude) * i / STEP_COUNT;
                        points.add(new LatLng(lat, lng));
                    }
                    smoothMarker.setPoints(points);
                    // The duration reuses STEP_COUNT, so changing the segment count also changes
                    // how long each move lasts.
                    smoothMarker.setTotalDuration(STEP_COUNT);
                    smoothMarker.startSmoothMove();
                    smoothMarker.getMarker().setObject(car);

                    // The Node is changed in place; the put re-stores the same object under the
                    // same id.
                    Node node = carNodes.get(car.getId());
                    node.position = new LatLng(car.getLat(), car.getLng());
                    carNodes.put(car.getId(), node);
                }
            }
        }
    }

    /**
     * Number of equal segments per move, giving STEP_COUNT + 1 points including both ends; it must
     * stay positive for the division in the interpolation.
     */
    public static final int STEP_COUNT = 4;

    /**
     * Replaces any existing marker for the id. It uses the default car icon when resId is 0 and
     * places the marker with a single-point path. The rotation angle is set only here, never on
     * later updates, and both maps are registered at the end.
     */
    private void addCarMarker(Car car, AMap aMap) {
        if (car == null) return;

        if (carMarkers.containsKey(car.getId())) {
            removeCarMarker(car.getId());
        }

        SmoothMoveMarker smoothMarker = new SmoothMoveMarker(aMap);
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(car.getResId() == 0 ? R.drawable.map_icon_car : car.getResId()));

        List<LatLng> points = new ArrayList<>();
        points.add(new LatLng(car.getLat(), car.getLng()));
        smoothMarker.setPoints(points);

        smoothMarker.getMarker().setRotateAngle(car.getAngle());
        smoothMarker.startSmoothMove();
        smoothMarker.getMarker().setObject(car);
        if (car.isShowInfoWindow()) {
            smoothMarker.getMarker().showInfoWindow();
        } else {
            smoothMarker.getMarker().hideInfoWindow();
        }
        carMarkers.put(car.getId(), smoothMarker);
        carNodes.put(car.getId(), new Node(new LatLng(car.getLat(), car.getLng())));
    }

    /**
     * position is the target of the last slide, or the creation point.
     */
    private class Node {
        long timestamp;
        LatLng position;

        Node(LatLng position) {
            this.position = position;
        }
    }

    /**
     * Unknown ids do nothing. Both map entries go before the marker is destroyed, and the null
     * check covers a null value stored under the id.
     */
    public void removeCarMarker(String carId) {
        if (carMarkers.containsKey(carId)) {
            SmoothMoveMarker marker = carMarkers.get(carId);
            carMarkers.remove(carId);
            carNodes.remove(carId);
            if (marker != null) {
                marker.destroy();
            }
        }
    }


}
