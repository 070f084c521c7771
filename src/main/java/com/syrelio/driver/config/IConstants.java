/*
 * String keys whose values equal their constant names. Two screens exchanging data match only if
 * both use the same constant.
 */
package com.syrelio.driver.config;

public class IConstants {


    public final static String REQUESTCODE = "REQUESTCODE";
    public final static String PHONE = "PHONE";
    public final static String CODE = "CODE";
    public final static String PARAMS = "PARAMS";
    public final static String ISFIRSTLOGIN = "ISFIRSTLOGIN";
    public final static String RESETSUCCESS = "RESETSUCCESS";
    public final static String CONFIG = "CONFIG";
    public static final String CITY = "CITY";
    public static final String PROVINCE = "PROVINCE";

    /**
     * The value keeps this exact spelling, so anything stored or passed under this key depends on
     * the string as written.
     */
    public static final String IS_RESSIGN = "IS_RESSIGN";
    public static final String IS_NOT_FIRST = "IS_NOT_FIRST";


    public static final String ORIGIN = "ORIGIN";
    public static final String DEST = "DEST";

    public static final String REFRESH = "REFRESH";

    public static final String ORDER_UUID = "ORDER_UUID";

    public static final String IDCARD = "IDCARD";

    public static final String PRICE = "PRICE";
}
