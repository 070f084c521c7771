/*
 * Built from an OrderEntity by serialising it with fastjson and parsing the text back into this
 * class, so only the properties whose names match these fields are carried over, and a null entity
 * gives an empty order. The getters turn the raw fields into what the screens show: AMap points
 * for the origin and destination, the tail of a phone number, and the formatted departure time and
 * tip. The phone getters prefer the actual passenger's number and fall back to the nested
 * PassengerVO.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.data.entity.OrderCostItemEntity;
import com.syrelio.driver.data.entity.OrderEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One order as the order screens show it (popup, ongoing, detail).
 */
public class OrderVO {

    public static OrderVO createFrom(OrderEntity orderEntity) {
        if (orderEntity == null) {
            return new OrderVO();
        } else {
            return JSON.parseObject(JSON.toJSONString(orderEntity), OrderVO.class);
        }
    }

    public String uuid;
    public String orderNo;
    /**
     * 订单大状态
     */
    public Integer mainStatus;
    /**
     * 订单子状态 (210 去接乘客, 220 到达起点, 300 行程中, ...)
     */
    public Integer subStatus;
    /**
     * 时间类型，1:实时 2:预约 3:接机 4:送机
     */
    public int typeTime;
    /**
     * 出发时间，13位时间戳
     */
    public Long deparTime;
    /**
     * 包车服务名
     */
    public String title;
    public String remark;
    /**
     * 播报文字
     */
    public String report;
    /**
     * 调度费
     */
    public Double tip;
    public String originAddress;
    public String originDetailAddress;
    public Double originLat;
    public Double originLng;
    public String destAddress;
    public String destDetailAddress;
    public Double destLat;
    public Double destLng;
    /**
     * 实际乘车人手机号
     */
    public String actualPasMob;
    /**
     * May be null; each passenger getter below checks it before reading any of its fields.
     */
    public PassengerVO passenger;
    public Double totalFare;
    public List<OrderCostItemEntity> orderCostItemBean;
    /**
     * 1 可以催款
     */
    public Integer canHurryPay;

    /**
     * Null when a coordinate is missing.
     */
    public LatLng getOriginLatLng() {
        if (originLat == null || originLng == null) {
            return null;
        }
        return new LatLng(originLat, originLng);
    }

    public LatLng getDestLatLng() {
        if (destLat == null || destLng == null) {
            return null;
        }
        return new LatLng(destLat, destLng);
    }

    public String getActualPasMob() {
        return actualPasMob;
    }

    public String getActualPasMobEnd() {
        return phoneEnd(actualPasMob);
    }

    public String getPassengerPhone() {
        return passenger == null ? null : passenger.mobile;
    }

    public String getPassengerPhoneEnd() {
        // Returns an empty string rather than null when there is no passenger, which matches what
        // phoneEnd gives for a null number.
        return passenger == null ? "" : passenger.getPassengerPhoneEnd();
    }

    public String getPassengerUuid() {
        return passenger == null ? null : passenger.uuid;
    }

    /**
     * Last four digits of the number the driver calls: the actual passenger's if given, else the
     * passenger's.
     */
    public String getPhoneTail() {
        // An empty actualPasMob is treated like a null one, so "" falls back to the passenger's
        // number.
        return actualPasMob != null && actualPasMob.length() > 0 ? getActualPasMobEnd()
                : getPassengerPhoneEnd();
    }

    public String getStrDepartTime() {
        if (deparTime == null) {
            return "";
        }
        // A new formatter is made on each call and uses the default locale and time zone; the
        // pattern writes the month and day, then the time on a 24-hour clock.
        return new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(deparTime));
    }

    /**
     * Empty when there is no tip, e.g. 5.0 gives "5" and 2.5 gives "2.5".
     */
    public String getStrTip() {
        if (tip == null || tip <= 0) {
            return "";
        }
        return new DecimalFormat("0.##").format(tip);
    }

    /**
     * Keeps the last four characters, so "12345678" gives "5678". A number of four characters or
     * fewer is returned whole, and null gives an empty string.
     */
    private static String phoneEnd(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() <= 4) {
            return phone;
        }
        return phone.substring(phone.length() - 4);
    }
}
