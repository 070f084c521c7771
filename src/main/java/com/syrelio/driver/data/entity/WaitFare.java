/*
 * A waiting charge paired with the waiting time, each read through its own getter.
 */
package com.syrelio.driver.data.entity;

/**
 * 等候费
 */
public class WaitFare {
    public double waitFare;
    /**
     * 等候时长
     */
    public int waitTime;

    public double getWaitFare() {
        return waitFare;
    }

    public int getWaitTime() {
        return waitTime;
    }
}
