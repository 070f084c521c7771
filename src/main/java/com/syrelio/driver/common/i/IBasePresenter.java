/*
 * Two lifecycle callbacks that every presenter implements: onStart and onDestroy.
 */
package com.syrelio.driver.common.i;

public interface IBasePresenter {

    void onStart();

    void onDestroy();
}
