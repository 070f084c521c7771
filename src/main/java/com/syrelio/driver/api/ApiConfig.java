package com.syrelio.driver.api;

import com.syrelio.driver.common.AppConfig;

/**
 * Base URLs of the APIs (AppModule). All are served by the one host of the settings.
 */
public final class ApiConfig {

    private ApiConfig() {
    }

    public static String driverApiUrl() {
        return AppConfig.host;
    }

    public static String orderApiUrl() {
        return AppConfig.host;
    }

    public static String carpoolOrderApiUrl() {
        return AppConfig.host;
    }

    public static String carpoolOrderApiNewUrl() {
        return AppConfig.host;
    }

    public static String commonApiUrl() {
        return AppConfig.host;
    }
}
