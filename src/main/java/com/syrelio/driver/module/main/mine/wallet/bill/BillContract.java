/*
 * Pairs the bill screen's view and presenter: the view receives a loaded BillVO, and the presenter
 * loads one page of bills for a date mode, date range and bill type.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.BillVO;

public interface BillContract {
  interface View extends IBaseView<Presenter> {
     void showBills(BillVO bill);
  }

  interface Presenter extends IBasePresenter {
     void loadBills(int page,int dateMode,String start,String end,String billType);
  }
}
