/*
 * Loads bill pages from UserRepository and hands them to the view. loadBills maps each response to
 * a BillVO, applies RxUtil's schedulers and keeps the subscription in compositeSubscription.
 * Success goes to view.showBills, and failure goes to showErrorWithLogout with the network error
 * message.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.BillVO;

import javax.inject.Inject;

public class BillPresenter extends BasePresenter implements BillContract.Presenter {
    UserRepository userRepository;
    BillContract.View view;

    @Inject
    public BillPresenter(UserRepository userRepository, BillContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    private void showBills(BillVO bills) {
        view.showBills(bills);
    }


    private void handleNetworkError(Throwable error) {
        showErrorWithLogout(error, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadBills(int page,int dateMode, String start, String end,String billType) {
        // Each call adds a new subscription and earlier ones are not cancelled, so answers to
        // overlapping calls may each reach showBills.
        compositeSubscription.add(userRepository.reqBills(page,dateMode, start, end,billType)
                .map(BillVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showBills, this::handleNetworkError));
    }
}
