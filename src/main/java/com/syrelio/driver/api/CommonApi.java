/*
 * Retrofit endpoint that fetches the system configuration list with a bodyless POST.
 */
package com.syrelio.driver.api;

import com.syrelio.driver.data.entity.ConfigEntity;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface CommonApi {

     /**
     * 获取系统配置项
     */
     @POST("variable.yueyue")
     Observable<List<ConfigEntity>> getConfig();
}
