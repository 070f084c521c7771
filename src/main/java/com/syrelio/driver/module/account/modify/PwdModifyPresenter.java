/*
 * Sends the password change and logout requests for the password screen. Each request comes from
 * UserRepository and goes through RxUtil.applySchedulers. It shows loading when subscribed and
 * hides it after the request ends. A successful reset asks the view to prompt relogin. Logout goes
 * to the login screen whether it succeeds or fails.
 */
package com.syrelio.driver.module.account.modify;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

/**
 * 修改密码
 */
public class PwdModifyPresenter extends BasePresenter implements PwdModifyContract.Presenter{
    UserRepository userRepository;
    PwdModifyContract.View view;

    @Inject
    public PwdModifyPresenter(UserRepository userRepository,PwdModifyContract.View view){
        this.userRepository = userRepository;
        this.view = view;
    }

    /**
     * newPassword is the new password and oldPassword the current one. Both pass through RandomUtil.encode
     * before reaching the repository. Loading is shown in onResetStart and hidden in
     * onResetFinally.
     */
    @Override
    public void resetPassword(String newPassword, String oldPassword) {
        // doAfterTerminate runs after the success or error handler. hideLoadingView therefore
        // follows showRelogin or showError rather than coming before it.
        userRepository.resetPw(RandomUtil.encode(newPassword),RandomUtil.encode(oldPassword))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()-> onResetStart())
                .doAfterTerminate(()-> onResetFinally())
                .subscribe((String s)-> onResetSuccess(s),throwable -> handleResetError(throwable));

    }

    @Override
    public void logout() {
        userRepository.reqLogout()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()->onLogoutStart())
                .doAfterTerminate(()->onLogoutFinally())
                .subscribe(s->onLogoutSuccess(s),throwable -> handleNetworkError(throwable));
    }

    /**
     * A failed logout request still sends the view to the login screen, the same as a successful
     * logout.
     */
    final void handleNetworkError(Throwable throwable){
        view.navigateToLogin();
    }

    final void onLogoutSuccess(String msg){
        view.navigateToLogin();
    }

    final void onLogoutFinally(){
        view.hideLoadingView();
    }

    final void onLogoutStart(){
        view.showLoadingView(true);
    }


    final void onResetFinally(){
        view.hideLoadingView();
    }

    final void onResetStart(){
        view.showLoadingView(true);
    }

    /**
     * The server message is ignored; success only triggers the relogin prompt.
     */
    private void onResetSuccess(String msg){
        view.showRelogin();
    }

    private void handleResetError(Throwable throwable) {
        // After the base handling with network_error as the fallback text, a RequestError also
        // passes its code and message to view.showError.
        showErrorWithLogout(throwable, R.string.network_error,view,userRepository);
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError)throwable;
            view.showError(error.getErrCode(), error.getMessage());
        }
    }
}
