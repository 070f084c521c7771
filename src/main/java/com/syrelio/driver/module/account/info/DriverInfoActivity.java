/*
 * Hosts the driver info screen. onCreate sets a layout with a fragment container and adds a new
 * DriverInfoFragment to it only while no such fragment is known. onAttachFragment records any
 * DriverInfoFragment that gets attached, including one restored during super.onCreate, which is
 * what the null check relies on.
 */
package com.syrelio.driver.module.account.info;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * 司机个人信息管理
 */
public class DriverInfoActivity extends BaseActivity {

    DriverInfoFragment fragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DriverInfoFragment) {
            this.fragment = (DriverInfoFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_info);
        // the fragment survives recreation; only add it the first time
        if (fragment == null) {
            addFragment(R.id.fragment_container, DriverInfoFragment.newInstance());
        }
    }
}
