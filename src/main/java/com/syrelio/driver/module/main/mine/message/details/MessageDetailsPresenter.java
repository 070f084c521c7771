/*
 * Sends a message status update through UserRepository and, on success, calls the contract view's
 * notifyMessageUpdated.
 */
package com.syrelio.driver.module.main.mine.message.details;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.entity.UpdateMsg;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class MessageDetailsPresenter extends BasePresenter implements MessageDetailsContract.Presenter {

    @Inject
    public MessageDetailsPresenter(MessageDetailsContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    private MessageDetailsContract.View view;
    private UserRepository userRepository;

    @Override
    public void onStart() {

    }

    @Override
    public void updateMessage(String uuid, int status) {
        // The result data is not inspected. A failure reaches the empty error handler, so the view
        // is only told when the update succeeds.
        userRepository.updateMsg(uuid, status)
                .compose(RxUtil.applySchedulers())
                .subscribe(data -> onUpdateSuccess(data), error -> { });
    }

    final void onUpdateSuccess(UpdateMsg data) {
        view.notifyMessageUpdated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
