package com.syrelio.driver.module.main.mine.setting.about;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface AboutContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {

        /**
         * The about page's path on the host, as saved from the server's config key "about".
         */
        String getAboutPath();
    }
}
