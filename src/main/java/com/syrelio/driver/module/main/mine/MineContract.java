/*
 * Pairs the profile screen's view, which renders driver info and a share entry, with a presenter
 * that also reports the driver type the view branches on.
 */
package com.syrelio.driver.module.main.mine;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.ShareEntity;
import com.syrelio.driver.module.vo.MineVO;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface MineContract {

    interface View extends IBaseView<Presenter> {
        void showShare(ShareEntity shareEntity);

        void showMineInfo(MineVO vo);
    }

    interface Presenter extends IBasePresenter {

        int getDriverType();
    }
}
