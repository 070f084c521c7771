package com.syrelio.driver.module.main.mine.setting;

import rx.functions.Action0;

/**
 * Action0 holding one presenter. Calling it runs hideLoading; each create call makes a new
 * instance.
 */
final class SettingPresenter$$Lambda$2 implements Action0 {
    private static Action0 newInstance(SettingPresenter settingPresenter) {
        return new SettingPresenter$$Lambda$2(settingPresenter);
    }

    private final SettingPresenter presenter;

    private SettingPresenter$$Lambda$2(SettingPresenter settingPresenter) {
        this.presenter = settingPresenter;
    }

    @Override
    public void call() {
        this.presenter.hideLoading();
    }

    public static Action0 create(SettingPresenter settingPresenter) {
        return newInstance(settingPresenter);
    }
}
