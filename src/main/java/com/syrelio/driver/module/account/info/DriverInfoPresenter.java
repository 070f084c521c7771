package com.syrelio.driver.module.account.info;

import com.syrelio.driver.common.BasePresenter;

/**
 * 司机个人信息管理
 */
public class DriverInfoPresenter extends BasePresenter implements DriverInfoContract.Presenter {
}
