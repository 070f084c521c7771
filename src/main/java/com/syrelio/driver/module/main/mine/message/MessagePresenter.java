/*
 * Fetches message pages and deletes all messages through UserRepository, reporting results to the
 * view given at construction. Both requests are RxJava chains composed with RxUtil.applySchedulers
 * and subscribed at once. Success goes to showMessages or onDeleteSuccess, and failures go to
 * showErrorWithLogout.
 */
package com.syrelio.driver.module.main.mine.message;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.entity.MessageEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.MessageItemVO;

import java.util.List;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {

    UserRepository userRepository;
    MessageContract.View view;

    @Inject
    public MessagePresenter(UserRepository userRepository, MessageContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadMessages(int page) {
        // Each emitted entity list is flattened, each entity is turned into a MessageItemVO, and
        // all of them are gathered into one list. An empty page still reaches showMessages as an
        // empty list, because toList emits one on completion.
        userRepository.getMsgList(page)
                .flatMapIterable(entities -> entities)
                .map((MessageEntity messageEntity) -> MessageItemVO.createFrom(messageEntity))
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onMessagesLoaded, this::onLoadError);
    }

    @Override
    public void deleteAllMessages() {
        // The loading view shows on subscribe and is hidden after success and error alike.
        userRepository.deleteAllMsg()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::onDeleteSuccess, this::handleNetworkError);
    }

    final void hideLoading() {
        view.hideLoadingView();
    }

    final void showLoading() {
        view.showLoadingView(false);
    }

    private void onMessagesLoaded(List<MessageItemVO> items){
        view.showMessages(items);
    }

    private void onDeleteSuccess(String msg) {
        view.onDeleteSuccess();
    }

    private void onLoadError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }

    private void handleNetworkError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
        // After the generic handling, a RequestError is also shown with its own code and message.
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            view.showError(error.getErrCode(), error.getMessage());
        }

    }
}
