/*
 * Builds ConfigRemoteSource instances for dependency injection. It holds one provider per
 * constructor argument, and on each get() it pulls a CommonApi and a DriverApi from them and
 * constructs a new instance, with no caching here.
 */
package com.syrelio.driver.data.config.remote;

import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.DriverApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRemoteSource_Factory implements Factory<ConfigRemoteSource> {
    private final Provider<CommonApi> commonApiProvider;

    private final Provider<DriverApi> driverApiProvider;

    public ConfigRemoteSource_Factory(
            Provider<CommonApi> commonApiProvider, Provider<DriverApi> driverApiProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later when get() calls it.
        assert commonApiProvider != null;
        this.commonApiProvider = commonApiProvider;
        assert driverApiProvider != null;
        this.driverApiProvider = driverApiProvider;
    }

    @Override
    public ConfigRemoteSource get() {
        return new ConfigRemoteSource(commonApiProvider.get(), driverApiProvider.get());
    }

    public static Factory<ConfigRemoteSource> create(
            Provider<CommonApi> commonApiProvider, Provider<DriverApi> driverApiProvider) {
        return new ConfigRemoteSource_Factory(commonApiProvider, driverApiProvider);
    }
}
