package com.syrelio.driver.common.i;

import android.support.annotation.StringRes;

public interface IBaseView<T> {

    void showProgress();

    void showMessage(@StringRes int errMsg);

    void showMessage(String errMsg);

    void setLoading(boolean isLoading);

    boolean isActive();
}
