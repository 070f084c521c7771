/*
 * Shows the driver info layout. onAttach builds a DaggerDriverInfoComponent from the app component
 * and a DriverInfoMoudle wrapping this fragment, then passes the fragment to the component's
 * inject method. This runs before onCreateView, which inflates fragment_driver_info into the
 * inherited rootView field and returns it.
 */
package com.syrelio.driver.module.account.info;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.account.info.dagger.DaggerDriverInfoComponent;
import com.syrelio.driver.module.account.info.dagger.DriverInfoMoudle;

import javax.inject.Inject;

/**
 * 司机个人信息管理
 */
public class DriverInfoFragment extends BaseFragment implements DriverInfoContract.View {

    public static DriverInfoFragment newInstance() {
        return new DriverInfoFragment();
    }

    @Inject
    DriverInfoPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerDriverInfoComponent.builder()
                .appComponent(getAppComponent())
                .module(new DriverInfoMoudle(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        rootView = inflater.inflate(R.layout.fragment_driver_info, container, false);
        return rootView;
    }
}
