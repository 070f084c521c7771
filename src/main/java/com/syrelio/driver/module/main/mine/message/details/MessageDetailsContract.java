/*
 * Declares the details screen's contract: the presenter updates a message's status by uuid, and
 * the view is told when that update succeeds.
 */
package com.syrelio.driver.module.main.mine.message.details;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface MessageDetailsContract {

    interface View extends IBaseView<Presenter> {

        void notifyMessageUpdated();
    }

    interface Presenter extends IBasePresenter {

        void updateMessage(String uuid, int status);
    }
}
