package com.syrelio.driver.module.main.mine.help;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.ProblemEntity;

import java.util.List;

/**
 * 帮助中心: the common problems, each with the page that answers it.
 */
public interface HelpCenterContract {

    interface View extends IBaseView<Presenter> {
        void showProblems(List<ProblemEntity> problems);
    }

    interface Presenter extends IBasePresenter {
        void loadProblems();
    }
}
