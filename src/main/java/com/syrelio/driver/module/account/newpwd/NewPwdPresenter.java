/*
 * Checks the new password, sends the reset request through UserRepository and reports the outcome
 * to the view. resetPwd rejects an empty password, or one shorter than six characters, with a
 * toast. Otherwise it subscribes an RxJava chain kept in compositeSubscription. The loading view
 * shows on subscribe and hides after either success or error. Success goes to onResetSuccess and
 * failures go to handleNetworkError.
 */
package com.syrelio.driver.module.account.newpwd;

import android.text.TextUtils;

import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class NewPwdPresenter extends BasePresenter implements NewPwdContract.Presenter{
    NewPwdContract.View view;
    UserRepository userRepository;

    @Inject
    public NewPwdPresenter(UserRepository userRepository, NewPwdContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void resetPwd(String phone, String code, String idCard, String newPwd) {
        // Only newPwd is validated. For example, "abc12" has length 5, so it stops at the second
        // toast and no request is sent. Phone, code and idCard go on unchecked.
        if (TextUtils.isEmpty(newPwd)) {
            view.toast("请输入密码");
            return;
        } else if (newPwd.length() < 6) {
            view.toast("密码最少6位");
            return;
        }
        // Each of the four values passes through RandomUtil.encode before the call. The driver
        // type comes from the repository itself.
        compositeSubscription.add(userRepository.resetPwd(RandomUtil.encode(phone), RandomUtil.encode(code), RandomUtil.encode(idCard),
                RandomUtil.encode(newPwd), userRepository.getDriverType())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(this::onResetSuccess, this::handleNetworkError));
    }

    final void showLoading() {
        view.showLoadingView(true);
    }

    final void hideLoading() {
        view.hideLoadingView();
    }

    final void onResetSuccess(String data) {
        view.toast("密码修改成功，请重新登录");
        // hasTempDriver is true only when a temporary driver entity exists. The activity uses it to choose
        // the first-login screen over the login screen.
        view.onResetPwdSuccess(userRepository.getTempDriverEntity() != null);
    }

    final void handleNetworkError(Throwable throwable) {
        // Passes the error, the network_error fallback message, the view and the repository to
        // BasePresenter.showErrorWithLogout.
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }
}
