package com.syrelio.driver.data.carpoolOrder;

import com.syrelio.driver.api.CarpoolOrderApi;
import com.syrelio.driver.api.CarpoolOrderApiNew;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 拼车订单仓库. The app calls none of the carpool requests, so it only holds the two APIs.
 */
@Singleton
public class CarpoolOrderRepository {
    private final CarpoolOrderApi mCarpoolOrderApi;
    private final CarpoolOrderApiNew mCarpoolOrderApiNew;

    @Inject
    public CarpoolOrderRepository(CarpoolOrderApi carpoolOrderApi, CarpoolOrderApiNew carpoolOrderApiNew) {
        mCarpoolOrderApi = carpoolOrderApi;
        mCarpoolOrderApiNew = carpoolOrderApiNew;
    }
}
