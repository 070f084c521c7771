/*
 * Connects the settings screen to UserRepository. The screen-on flag is read and written straight
 * through the repository, and logout sends a request whose outcome, success or error, ends in the
 * view's navigateToLogin.
 */
package com.syrelio.driver.module.main.mine.setting;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter implements SettingContract.Presenter {

    private SettingContract.View view;

    private UserRepository userRepository;

    @Inject
    public SettingPresenter(SettingContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void setScreenOn(boolean isOn) {
        userRepository.setScreenStatue(isOn);
    }

    @Override
    public boolean isScreenOn() {
        return userRepository.getScreenStatue();
    }

    @Override
    public void logout() {
        // doOnSubscribe shows the loading view when the request is subscribed, and
        // doAfterTerminate hides it after the success or error callback has run.
        userRepository.reqLogout().compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(msg -> onLogoutSuccess(msg), e -> handleNetworkError(e));
    }

    /**
     * The server message is ignored. Success and failure lead to the same navigation, so a failed
     * logout request still returns the user to the login screen.
     */
    final void onLogoutSuccess(String msg) {
        view.navigateToLogin();
    }

    private void handleNetworkError(Throwable throwable) {
        view.navigateToLogin();
    }

    final void showLoading() {
        view.showLoadingView(true);
    }

    final void hideLoading() {
        view.hideLoadingView();
    }
}
