/*
 * Supplies the bindings that need hand-written construction: the Context given to the constructor,
 * an SP built on that Context, and five Retrofit service interfaces. Each service is made by
 * RetrofitUtil.createService from its interface, a base URL read from ApiConfig and the shared SP.
 * Every method here is singleton-scoped, so each API exists once per component.
 */
package com.syrelio.driver.common.dagger;

import android.content.Context;

import com.cynemex.utils.SP;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.api.CarpoolOrderApi;
import com.syrelio.driver.api.CarpoolOrderApiNew;
import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.common.retrofit.RetrofitUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    /**
     * Kept for the module's whole lifetime and returned as the graph's only Context, so whatever
     * is passed in stays referenced as long as the component lives.
     */
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext(){
        return context;
    }

    @Provides
    @Singleton
    public SP provideSP(Context context){
        return new SP(context);
    }

    @Provides
    @Singleton
    public DriverApi provideDriverApi(SP sp){
        return RetrofitUtil.createService(DriverApi.class, ApiConfig.driverApiUrl(),sp);
    }

    @Provides
    @Singleton
    public OrderApi provideOrderApi(SP sp){
        return RetrofitUtil.createService(OrderApi.class, ApiConfig.orderApiUrl(),sp);
    }

    @Provides
    @Singleton
    public CarpoolOrderApi provideCarpoolOrderApi(SP sp){
        return RetrofitUtil.createService(CarpoolOrderApi.class, ApiConfig.carpoolOrderApiUrl(),sp);
    }

    @Provides
    @Singleton
    public CarpoolOrderApiNew provideCarpoolOrderApiNew(SP sp){
        return RetrofitUtil.createService(CarpoolOrderApiNew.class, ApiConfig.carpoolOrderApiNewUrl(),sp);
    }

    @Provides
    @Singleton
    public CommonApi provideCommonApi(SP sp){
        return RetrofitUtil.createService(CommonApi.class, ApiConfig.commonApiUrl(),sp);
    }
}
