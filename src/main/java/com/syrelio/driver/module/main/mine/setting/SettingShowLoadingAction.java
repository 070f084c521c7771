/*
 * Wraps a SettingPresenter in an RxJava Action0 whose call() shows the loading view through that
 * presenter. Outside the class, create is the only way to build one, because the constructor and
 * newInstance are private.
 */
package com.syrelio.driver.module.main.mine.setting;

import rx.functions.Action0;

final class SettingShowLoadingAction implements Action0 {
    private static Action0 newInstance(SettingPresenter settingPresenter) {
        return new SettingShowLoadingAction(settingPresenter);
    }

    private final SettingPresenter presenter;

    private SettingShowLoadingAction(SettingPresenter settingPresenter) {
        this.presenter = settingPresenter;
    }

    @Override
    public void call() {
        this.presenter.showLoading();
    }

    public static Action0 create(SettingPresenter settingPresenter) {
        return newInstance(settingPresenter);
    }
}
