package com.syrelio.driver.common;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.cynemex.network.RequestError;
import com.cynemex.utils.ToastUtil;
import com.cynemex.utils.RxUtil;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.util.Navigate;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

/**
 * The base of the presenters: their subscriptions and the shared handling of request errors.
 */
public class BasePresenter {

    /**
     * Usable from construction on; onDestroy empties it and it takes new subscriptions after.
     */
    protected CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * True from construction on; a presenter sets it false to have its next start reload.
     */
    protected boolean active = true;

    public void onStart() {
    }

    public void onDestroy() {
        compositeSubscription.clear();
    }

    /**
     * Shows the server's message for a refused request and msg for any other failure. On the
     * server's "log in again" the driver is logged out: UserEvent 2, then the login screen.
     */
    protected void showErrorWithLogout(Throwable e, @StringRes int msg, IBaseView<?> view, UserRepository userRepository) {
        if (!(e instanceof RequestError)) {
            view.showMessage(msg);
            return;
        }
        RequestError error = (RequestError) e;
        if (TextUtils.isEmpty(error.getMessage())) {
            view.showMessage(msg);
        } else {
            view.showMessage(error.getMessage());
        }
        if (error.getErrCode() == RequestError.CODE_RELOGIN) {
            userRepository.reqLogout().compose(RxUtil.applySchedulers())
                    .subscribe(o -> onLoggedOut(view), t -> onLoggedOut(view));
        }
    }

    /**
     * Shows the server's message for a refused request and msg for any other failure, without the
     * logout of showErrorWithLogout.
     */
    protected void showErrorOnView(Throwable e, @StringRes int msg, IBaseView<?> view) {
        if (e instanceof RequestError && !TextUtils.isEmpty(e.getMessage())) {
            view.showMessage(e.getMessage());
        } else {
            view.showMessage(msg);
        }
    }

    /**
     * A toast for presenters that check input before any request.
     */
    protected void showToast(@StringRes int msg) {
        ToastUtil.getInstance().showToast(msg);
    }

    protected void showToast(String msg) {
        ToastUtil.getInstance().showToast(msg);
    }

    private void onLoggedOut(IBaseView<?> view) {
        EventBus.getDefault().post(new UserEvent(2));
        Navigate.openLogin(view.getContext());
    }
}
