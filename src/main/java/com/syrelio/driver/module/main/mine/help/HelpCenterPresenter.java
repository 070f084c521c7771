/*
 * Fetches the help-centre problems from UserRepository and hands the list straight to the view's
 * showProblems. The subscription joins the compositeSubscription inherited from BasePresenter, and
 * errors go to showErrorWithLogout with R.string.network_error.
 */
package com.syrelio.driver.module.main.mine.help;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class HelpCenterPresenter extends BasePresenter implements HelpCenterContract.Presenter {

    UserRepository userRepository;
    HelpCenterContract.View view;

    @Inject
    public HelpCenterPresenter(UserRepository userRepository, HelpCenterContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadProblems() {
        // This runs both at start and on each pull to refresh, so every call adds one more
        // subscription.
        compositeSubscription.add(userRepository.getProblems()
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showProblems, this::onLoadError));
    }

    private void onLoadError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }
}
