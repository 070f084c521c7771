package com.syrelio.driver.module.account.info.dagger;

import com.syrelio.driver.module.account.info.DriverInfoContract;

import dagger.Module;

/**
 * Holds the screen as the contract view; the component provides nothing from it.
 */
@Module
public class DriverInfoMoudle {
    private final DriverInfoContract.View view;

    public DriverInfoMoudle(DriverInfoContract.View view) {
        this.view = view;
    }
}
