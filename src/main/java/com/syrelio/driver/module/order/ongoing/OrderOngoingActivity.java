/*
 * Hosts an ongoing order with two fragments. An order fragment goes in order_container, created
 * with the order UUID from the launching intent, and a navigation fragment goes in map_container.
 */
package com.syrelio.driver.module.order.ongoing;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivityWithoutIconics;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.module.amap.ANavigateFragment;

public class OrderOngoingActivity extends BaseActivityWithoutIconics {
    OrderOngoingFragment ongoingFragment;
    ANavigateFragment navigateFragment;

    /**
     * Records each fragment as it attaches. On re-creation the framework restores the fragments
     * during super.onCreate, so the null checks in onCreate see them and add no duplicates.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderOngoingFragment)
            this.ongoingFragment = (OrderOngoingFragment) fragment;
        if (fragment instanceof ANavigateFragment)
            this.navigateFragment = (ANavigateFragment) fragment;
    }

    /**
     * The empty body means the back key neither pops fragments nor closes the screen; the screen
     * closes only through the fragment's finish calls.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ongoing);

        String orderUuid = getIntent().getStringExtra(IConstants.ORDER_UUID);
        if (ongoingFragment == null)
            addFragment(R.id.order_container, OrderOngoingFragment.newInstance(orderUuid));
        if (navigateFragment == null)
            addFragment(R.id.map_container, ANavigateFragment.newInstance());
    }
}
