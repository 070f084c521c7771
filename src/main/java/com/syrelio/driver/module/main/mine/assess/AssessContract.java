package com.syrelio.driver.module.main.mine.assess;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.AssessmentEntity;

/**
 * 考核统计 of the period the screen shows.
 */
public interface AssessContract {

    interface View extends IBaseView<Presenter> {
        void showAssessment(AssessmentEntity assessment);
    }

    interface Presenter extends IBasePresenter {
        /**
         * @param startTime first day, "yyyy-MM-dd"
         * @param endTime   last day, "yyyy-MM-dd"
         */
        void loadAssessment(String startTime, String endTime);
    }
}
