/*
 * Injects DutyFragment with objects from DutyModule and from the AppComponent it depends on.
 */
package com.syrelio.driver.module.main.duty.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.duty.DutyFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = DutyModule.class)
public interface DutyComponent {
    void inject(DutyFragment fragment);
}
