/*
 * String codes, each identical to its constant name, so matching needs the exact, case-sensitive
 * string.
 */
package com.syrelio.driver.config;

public class PositionType {

    public static final String SJQX = "SJQX";// 司机取消
    public static final String SJQR = "SJQR";// 司机确认
    public static final String SJSB = "SJSB";
    public static final String SJXB = "SJXB";
    public static final String SJDD = "SJDD";
    public static final String SJCF = "SJCF";
    public static final String SJZF = "SJZF";


    public static final String CKSC = "CKSC";//乘客上车
    public static final String DDPD = "DDPD";
    public static final String CKXC = "CKXC";//乘客下车
    /**
     * AUTO is the only code here that does not follow the four-capital-letter pattern of the
     * others.
     */
    public static final String AUTO = "AUTO";
}
