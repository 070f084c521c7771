package com.syrelio.driver.module.order.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.module.amap.AMapFragment;

/**
 * Hosts OrderDetailFragment in detail_container over AMapFragment in map_container, which draws
 * the map events the detail posts.
 */
public class OrderDetailActivity extends BaseActivity {

    OrderDetailFragment detailFragment;
    AMapFragment mapFragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments restored from saved state attach during super.onCreate, so no second copy is
        // added below.
        if (fragment instanceof OrderDetailFragment)
            this.detailFragment = (OrderDetailFragment) fragment;
        if (fragment instanceof AMapFragment)
            this.mapFragment = (AMapFragment) fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        String orderUuid = getIntent().getStringExtra(IConstants.ORDER_UUID);
        boolean refresh = getIntent().getBooleanExtra(IConstants.REFRESH, false);
        if (mapFragment == null)
            addFragment(R.id.map_container, AMapFragment.newInstance());
        if (detailFragment == null)
            addFragment(R.id.detail_container, OrderDetailFragment.newInstance(orderUuid, refresh));
    }
}
