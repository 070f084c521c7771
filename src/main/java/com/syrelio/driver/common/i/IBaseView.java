package com.syrelio.driver.common.i;

import android.content.Context;
import android.support.annotation.StringRes;

public interface IBaseView<T> {

    void showProgress();

    void showMessage(@StringRes int errMsg);

    void showMessage(String errMsg);

    void setLoading(boolean isLoading);

    boolean isActive();

    /**
     * Shows the screen's loading view; modal blocks touches on the screen while it shows.
     */
    void showLoadingView(boolean modal);

    void hideLoadingView();

    void toast(String msg);

    void toast(@StringRes int msg);

    Context getContext();
}
