package com.syrelio.driver.module.main.mine.wallet;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.MyWalletVO;
import com.syrelio.driver.module.vo.WithdrawaleRecordVO;

import java.util.List;

/**
 * 我的钱包: the logged-in driver's balance and withdrawal rule, and the withdrawal records by page.
 */
public interface WalletContract {

    interface View extends IBaseView<Presenter> {
        void showWallet(MyWalletVO wallet);

        void showRecords(List<WithdrawaleRecordVO> records);
    }

    interface Presenter extends IBasePresenter {
        void loadWallet();

        void loadRecords(int page);
    }
}
