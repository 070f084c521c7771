/*
 * Presenter for the wallet screen: turns the driver record and each page of withdrawal records
 * into view objects and hands them to the view. Both subscriptions are added to
 * compositeSubscription from BasePresenter, and errors from either load go to one handler.
 */
package com.syrelio.driver.module.main.mine.wallet;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.MyWalletVO;
import com.syrelio.driver.module.vo.WithdrawaleRecordVO;

import javax.inject.Inject;

public class WalletPresenter extends BasePresenter implements WalletContract.Presenter {

    UserRepository userRepository;
    WalletContract.View view;

    @Inject
    public WalletPresenter(UserRepository userRepository, WalletContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadWallet() {
        // The balance changes with each paid order, so the driver is read from the server.
        userRepository.refreshUserInfo();
        // Subscribes right after asking for the refresh; each driver record emitted is mapped and
        // shown.
        compositeSubscription.add(userRepository.getUserInfo()
                .map(MyWalletVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showWallet, this::onLoadError));
    }

    @Override
    public void loadRecords(int page) {
        // Each record entity is mapped, then collected into one list, so the view gets a single
        // possibly empty list per page.
        compositeSubscription.add(userRepository.widthdrawalRecord(page)
                .flatMapIterable(entities -> entities)
                .map(WithdrawaleRecordVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showRecords, this::onLoadError));
    }

    private void onLoadError(Throwable throwable) {
        // Shared error path for both loads: showErrorWithLogout receives the network_error string,
        // the view and the repository.
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }
}
