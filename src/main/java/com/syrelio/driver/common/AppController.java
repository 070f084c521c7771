package com.syrelio.driver.common;

import android.support.v4.app.Fragment;

import com.syrelio.driver.module.main.duty.DutyFragment;
import com.syrelio.driver.module.main.home.HomeFragment;
import com.syrelio.driver.module.order.list.OrderListFragment;

/**
 * The fragments of the main screen: the home and order-list tabs and the duty button.
 */
public class AppController {

    public static Fragment createHomeFragment() {
        return HomeFragment.newInstance();
    }

    public static Fragment createOrderListFragment() {
        return new OrderListFragment();
    }

    /**
     * The going on and off duty button below the pages.
     */
    public static Fragment createHomeBtnFragment() {
        return DutyFragment.newInstance();
    }
}
