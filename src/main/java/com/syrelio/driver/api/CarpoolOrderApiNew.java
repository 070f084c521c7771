/*
 * Retrofit endpoints for carpool start and end points: getStartPoints posts no fields, and
 * getEndPoints posts a start's city and business circle as originCity and originBuscircle.
 */
package com.syrelio.driver.api;

import com.syrelio.driver.data.entity.CarpoolEndEntity;
import com.syrelio.driver.data.entity.CarpoolStartEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CarpoolOrderApiNew {
    @POST("token/route/findOriginInfo.yueyue")
    Observable<List<CarpoolStartEntity>> getStartPoints();

    @FormUrlEncoded
    @POST("token/route/findDestInfo.yueyue")
    Observable<List<CarpoolEndEntity>> getEndPoints(@Field(value = "originCity") String originCity,
                                                    @Field(value = "originBuscircle") String originBusCircle);
}
