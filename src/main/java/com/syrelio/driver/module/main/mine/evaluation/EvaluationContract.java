package com.syrelio.driver.module.main.mine.evaluation;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.CommentEntity;
import com.syrelio.driver.module.vo.TagVO;

import java.util.List;

/**
 * 乘客评价: the driver's score and evaluation tags, and the passengers' comments by page.
 */
public interface EvaluationContract {

    interface View extends IBaseView<Presenter> {
        void showEvaluation(double score, List<TagVO> tags);

        void showComments(List<CommentEntity> comments);
    }

    interface Presenter extends IBasePresenter {
        void loadEvaluation();

        void loadComments(int page);
    }
}
