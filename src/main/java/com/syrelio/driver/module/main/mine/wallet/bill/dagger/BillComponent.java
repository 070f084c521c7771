/*
 * Dagger component for BillActivity, drawing bindings from AppComponent and BillModule;
 * DaggerBillComponent implements it.
 */
package com.syrelio.driver.module.main.mine.wallet.bill.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = BillModule.class)
public interface BillComponent {
    void inject(BillActivity billActivity);
}
