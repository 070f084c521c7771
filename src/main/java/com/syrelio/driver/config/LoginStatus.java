package com.syrelio.driver.config;

/**
 * DriverEntity.isFirst: whether the driver logs in for the first time (and must set a password).
 */
public interface LoginStatus {
    int IS_FIRST = 1;
}
