/*
 * Integer codes 1 to 7 for kinds of driver service, held as plain int constants rather than an
 * enum.
 */
package com.syrelio.driver.config;

public class DriverType {

    public static final int TAXI = 1;
    public static final int SPECIAL = 2;
    public static final int CARPOOL = 3;
    public static final int EXPRESS = 4;
    public static final int TRUCK = 5;
    public static final int RIDER = 6;
    public static final int MOVE = 7;
}
