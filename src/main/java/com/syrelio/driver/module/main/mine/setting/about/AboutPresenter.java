/*
 * Presenter for the about screen. Its one call passes the stored about path straight through from
 * ConfigRepository.
 */
package com.syrelio.driver.module.main.mine.setting.about;

import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;

import javax.inject.Inject;

public class AboutPresenter extends BasePresenter implements AboutContract.Presenter {

    private final AboutContract.View view;
    private final ConfigRepository configRepository;

    @Inject
    public AboutPresenter(AboutContract.View view, ConfigRepository configRepository) {
        this.view = view;
        this.configRepository = configRepository;
    }

    @Override
    public String getAboutPath() {
        // Nothing is cached here; every call asks the repository again.
        return configRepository.getAbout();
    }
}
