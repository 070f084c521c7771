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
     * password is the new password and tempPW the current one. Both pass through RandomUtil.encode
     * before reaching the repository. Loading is shown in onResetStart and hidden in
     * onResetFinally.
     */
    @Override
    public void resetPassword(String password, String tempPW) {
        userRepository.resetPw(RandomUtil.encode(password),RandomUtil.encode(tempPW))
                .a(RxUtil.applySchedulers())
                .b(()-> onResetStart())
                .f(()-> onResetFinally())
                .b((String s)-> onResetSuccess(s),throwable -> handleResetError(throwable));

    }

    @Override
    public void logout() {
        userRepository.reqLogout()
                .a(RxUtil.applySchedulers())
                .b(()->onLogoutStart())
                .f(()->onLogoutFinally())
                .b(s->onLogoutSuccess(s),throwable -> handleNetworkError(throwable));
    }

    /**
     * A failed logout request still sends the view to the login screen, the same as a successful
     * password change.
     */
    final void handleNetworkError(Throwable throwable){
        view.onPwdModifySuccess();
    }

    final void onLogoutSuccess(String msg){
        view.showRelogin();
    }

    final void onLogoutFinally(){
        view.hideLoading();
    }

    final void onLogoutStart(){
        view.showLoading(true);
    }


    final void onResetFinally(){
        view.hideLoading();
    }

    final void onResetStart(){
        view.showLoading(true);
    }

    private void onResetSuccess(String msg){
        view.onPwdModifySuccess();
    }

    /**
     * The shared error handling runs first. When the cause is a RequestError, its server code and
     * message are also passed to the view.
     */
    private void handleResetError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error,view,userRepository);
        Throwable cause = throwable.getCause();
        if (cause instanceof RequestError) {
            RequestError error = (RequestError)cause;
            view.showError(error.getErrCode(), error.getMessage());
        }
    }
}
