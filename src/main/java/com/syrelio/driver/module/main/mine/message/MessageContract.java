/*
 * Declares the message screen's view and presenter roles: the presenter loads a page or deletes
 * everything, and answers through showMessages, showError or onDeleteSuccess.
 */
package com.syrelio.driver.module.main.mine.message;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.MessageItemVO;

import java.util.List;

public interface MessageContract {

    interface View extends IBaseView<Presenter> {
        void showError(int errCode, String errStr);

        void showMessages(List<MessageItemVO> items);

        void onDeleteSuccess();
    }

    interface Presenter extends IBasePresenter {
        void loadMessages(int page);

        void deleteAllMessages();
    }
}
