/*
 * Loads the driver's score and tags, and the passengers' comments, from UserRepository and passes
 * each result to the view. Both loads compose the observable with RxUtil.applySchedulers() and add
 * the subscription to the compositeSubscription inherited from BasePresenter. Any error from
 * either load goes through one handler, which uses R.string.network_error.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.entity.EvaluateEntity;
import com.syrelio.driver.data.entity.TagEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.TagVO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EvaluationPresenter extends BasePresenter implements EvaluationContract.Presenter {

    UserRepository userRepository;
    EvaluationContract.View view;

    @Inject
    public EvaluationPresenter(UserRepository userRepository, EvaluationContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadEvaluation() {
        compositeSubscription.add(userRepository.getEvaluates()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onEvaluationLoaded, this::onLoadError));
    }

    @Override
    public void loadComments(int page) {
        // The page number goes to the repository unchanged, and the loaded list reaches
        // view.showComments as it is.
        compositeSubscription.add(userRepository.getComments(page)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showComments, this::onLoadError));
    }

    private void onEvaluationLoaded(EvaluateEntity evaluate) {
        List<TagVO> tags = new ArrayList<>();
        // A null tag list becomes an empty one, so showEvaluation always receives a list. For
        // example, three TagEntity items give three TagVOs in the same order.
        if (evaluate.tags != null) {
            for (TagEntity tag : evaluate.tags) {
                tags.add(TagVO.createFrom(tag));
            }
        }
        view.showEvaluation(evaluate.score, tags);
    }

    private void onLoadError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }
}
