/*
 * Loads the profile and share data for the profile screen and pushes each result to the view on
 * its own subscription. It also exposes the driver type, which the view needs synchronously.
 */
package com.syrelio.driver.module.main.mine;

import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.MineVO;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter implements MineContract.Presenter {
  private final MineContract.View view;
  private final UserRepository userRepository;
  private final ConfigRepository configRepository;

  @Inject
  public MinePresenter(MineContract.View view,
                       UserRepository userRepository,
                       ConfigRepository configRepository) {
    this.view = view;
    this.userRepository = userRepository;
    this.configRepository = configRepository;
  }

  /**
   * Failures in the profile load show a network-error message through the inherited helper, which
   * also receives the user repository.
   */
  final void handleNetworkError(Throwable t) {
    showErrorWithLogout(t, R.string.network_error, view, userRepository);
  }

  @Override
  public void onStart() {
    // Nothing is loaded while the inherited active flag is false.
    if (!active) return;
    compositeSubscription.add(
        userRepository.getUserInfo()
            .map(MineVO::createFrom)
            .compose(RxUtil.applySchedulers())
            .subscribe(view::showMineInfo, this::handleNetworkError));
    // A failed share request is only logged, whereas a failed profile request goes to
    // handleNetworkError.
    compositeSubscription.add(
        configRepository.shareInfo()
            .compose(RxUtil.applySchedulers())
            .subscribe(view::showShare, e -> KLog.e(e)));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public int getDriverType() {
    // Read straight from the repository on each call; the fragment calls this several times per
    // render.
    return userRepository.getDriverType();
  }
}
