/*
 * Checks the phone, password and agreement input, then sends an encoded login request through the
 * user repository and routes the result to a first-login view or to saving the account and
 * reporting success. A second request loads configuration entries, stores the recognised keys in
 * the config repository and shows the stored agreement. Both requests show the shared loading view
 * when subscribed and hide it when they finish. The configRepository field is filled by member
 * injection after the constructor runs, so loadAgreement must only be called on an injected
 * instance. Between register and unregister calls, the presenter also receives UI events from the
 * default EventBus and forwards type 1 to the view.
 */
package com.syrelio.driver.module.login;

import android.text.TextUtils;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;
import com.cynemex.utils.text.RegUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.LoginStatus;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.UIEvent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    @Inject
    ConfigRepository configRepository;
    private UserRepository userRepository;
    private LoginContract.View view;

    @Inject
    public LoginPresenter(LoginContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    /**
     * The account is saved only on a normal login; a first-time driver goes to onFirstLogin and no
     * phone is stored.
     */
    private void onLoginSuccess(String phone, DriverEntity driverEntity) {
        if (driverEntity.isFirst == LoginStatus.IS_FIRST) {
            view.onFirstLogin(phone);
        } else {
            saveAccount(phone);
            view.loginSuccess();
        }
    }

    /**
     * Any non-RequestError, and any RequestError with another code, falls through to the generic
     * network_error handling, which may also log the user out.
     */
    final void handleLoginError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            // error code 10012 shows the server's message instead of the generic error
            if (error.getErrCode() == 10012) {
                view.showErrorMessage(error.getMessage());
                return;
            }
        }
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Unknown keys are ignored, and a repeated key overwrites the earlier value, so the last one
     * wins. The agreement is read back from the repository after the loop. With an empty list, or
     * no userAgreement entry, the previously stored agreement is shown.
     */
    private void saveConfigs(List<ConfigEntity> configs) {
        for (ConfigEntity config : configs) {
            if (config.key.equals("about")) {
                configRepository.saveAbout(config.valule);
            }
            if (config.key.equals("priceRules")) {
                configRepository.savePriceRules(config.valule);
            }
            if (config.key.equals("ruleExplain")) {
                configRepository.saveRuleExplain(config.valule);
            }
            if (config.key.equals("userAgreement")) {
                configRepository.saveAgress(config.valule);
            }
        }
        view.showAgreement(configRepository.getAgress());
    }

    private void handleNetworkError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Config and login progress drive the same loading view, so whichever request finishes first
     * hides it, even while the other is still running.
     */
    final void hideConfigProgress() {
        view.hideLoadingView();
    }

    final void showConfigProgress() {
        view.showLoadingView(true);
    }

    final void hideLoginProgress() {
        view.hideLoadingView();
    }

    final void showLoginProgress() {
        view.showLoadingView(true);
    }

    @Override
    public void saveDriverType(int type) {
        userRepository.saveDriverType(type);
    }


    @Override
    public void saveAccount(String phone) {
        userRepository.saveAccount(phone);
    }

    @Override
    public void login(String phone, String pwd, boolean agreed) {
        // Checks run in order and stop at the first failure, so only one toast appears; for
        // example, an empty phone with an empty password reports only the empty phone.
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.login_empty_phone);
        } else if (!RegUtils.isMobile(phone)) {
            showToast(R.string.login_error_phone);
        } else if (TextUtils.isEmpty(pwd)) {
            showToast(R.string.login_empty_pwd);
        } else if (!RegUtils.isValidPassword(pwd)) {
            showToast(R.string.hint3);
        } else if (!agreed) {
            showToast(R.string.login_not_agree);
        } else {
            // Only the encoded values are sent. The lambda keeps the raw phone, so the account
            // saved in onLoginSuccess is the unencoded number. doAfterTerminate hides the progress
            // on both success and error.
            userRepository.reqLogin(RandomUtil.encode(phone), RandomUtil.encode(pwd))
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(()->showLoginProgress())
                    .doAfterTerminate(()->hideLoginProgress())
                    .subscribe(driverEntity -> onLoginSuccess(phone, driverEntity), throwable -> handleLoginError(throwable));
        }
    }

    @Override
    public String getPhone() {
        return userRepository.getAccount();
    }

    @Override
    public int getDriverType() {
        return userRepository.getDriverType();
    }


    @Override
    public void loadAgreement() {
        // Relies on configRepository having been injected; it is null if called on an instance
        // built without the members injector.
        configRepository.variable()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()->showConfigProgress())
                .doAfterTerminate(()->hideConfigProgress())
                .subscribe(configEntities -> saveConfigs(configEntities),
                        throwable -> handleNetworkError(throwable));
    }

    /**
     * onUIEvent receives nothing until this is called, and each register needs a matching
     * unregister.
     */
    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent uiEvent) {
        // Only type 1 reaches the view; every other type is dropped.
        switch (uiEvent.type) {
            case 1:
                view.onUiEvent();
                break;
            default:
                break;
        }
    }
}
