package com.syrelio.driver.api;

import com.syrelio.driver.common.AppConfig;

/**
 * Base URLs of the APIs (AppModule): a DriverApi, b OrderApi, c CarpoolOrderApi,
 * d CarpoolOrderApiNew, e CommonApi. All are served by the one host of the settings.
 */
public final class ApiConfig {

    private ApiConfig() {
    }

    public static String a() {
        return AppConfig.host;
    }

    public static String b() {
        return AppConfig.host;
    }

    public static String c() {
        return AppConfig.host;
    }

    public static String d() {
        return AppConfig.host;
    }

    public static String e() {
        return AppConfig.host;
    }
}
