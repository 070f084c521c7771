/*
 * Loads assessment figures for a date range from the user repository and hands them to the view,
 * or passes failures to showErrorWithLogout with the network_error message.
 */
package com.syrelio.driver.module.main.mine.assess;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class AssessPresenter extends BasePresenter implements AssessContract.Presenter {

    UserRepository userRepository;
    AssessContract.View view;

    @Inject
    public AssessPresenter(UserRepository userRepository, AssessContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadAssessment(String startTime, String endTime) {
        // Adding the subscription to compositeSubscription groups it with the presenter's other
        // subscriptions; each success goes straight to view.showAssessment.
        compositeSubscription.add(userRepository.reqAssessment(startTime, endTime)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showAssessment, this::onLoadError));
    }

    private void onLoadError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }
}
