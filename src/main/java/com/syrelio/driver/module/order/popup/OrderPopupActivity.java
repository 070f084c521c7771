/*
 * Hosts the order popup: reads the order uuid and the reassign flag from the launching intent and
 * places one OrderPopupFragment in the container, keeping a reference to it through
 * onAttachFragment.
 */
package com.syrelio.driver.module.order.popup;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.IConstants;

public class OrderPopupActivity extends BaseActivity {

    OrderPopupFragment fragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderPopupFragment)
            this.fragment = (OrderPopupFragment) fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_popup);

        String uuid = getIntent().getStringExtra(IConstants.ORDER_UUID);
        // A missing extra means the order is not treated as reassigned.
        boolean reassign = getIntent().getBooleanExtra(IConstants.IS_RESSIGN, false);
        // fragment is non-null only when one has already attached, as after a recreation restores
        // it, and then adding a second fragment is skipped.
        if (fragment == null)
            addFragment(R.id.fragment_container, OrderPopupFragment.newInstance(uuid, reassign));
    }
}
