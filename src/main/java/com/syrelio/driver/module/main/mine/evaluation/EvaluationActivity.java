/*
 * Loads the evaluation summary and pages of comments through the injected presenter and shows
 * them. page is the state shared by the refresh callbacks and showComments: onRefresh resets it to
 * 1 and reloads both parts, onLoadMore advances it, and showComments reads it to choose between
 * replacing and appending. Injection in onCreate must come before the first loads.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.cynemex.view.refreshview.ExRefreshView;
import com.cynemex.view.refreshview.RefreshViewListener;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.entity.CommentEntity;
import com.syrelio.driver.module.main.mine.evaluation.dagger.DaggerEvaluationComponent;
import com.syrelio.driver.module.main.mine.evaluation.dagger.EvaluationModule;
import com.syrelio.driver.module.vo.TagVO;

import java.util.List;

import javax.inject.Inject;

/**
 * 乘客评价: the score and tags on top, the comments below (pull to refresh, more pages at the end).
 */
public class EvaluationActivity extends BaseActivity implements EvaluationContract.View, RefreshViewListener {

    @Inject
    EvaluationPresenter presenter;

    TextView tv_evaluate_score;
    TextView tv_tags;
    ExRefreshView ex_refresh_view;
    CommentAdapter adapter;
    /**
     * Counts from 1 and is changed before each request, so it holds the page most recently
     * requested.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        DaggerEvaluationComponent.builder().appComponent(Application.getAppComponent())
                .evaluationModule(new EvaluationModule(this))
                .build().inject(this);

        tv_evaluate_score = findViewById(R.id.tv_evaluate_score);
        tv_tags = findViewById(R.id.tv_tags);
        ex_refresh_view = findViewById(R.id.ex_refresh_view);
        ex_refresh_view.setRefreshListener(this);
        ex_refresh_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentAdapter(this);
        ex_refresh_view.setAdapter(adapter);

        presenter.loadEvaluation();
        presenter.loadComments(page);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Each tag with the number of times passengers chose it, e.g. "车内整洁 36".
     */
    @Override
    public void showEvaluation(double score, List<TagVO> tags) {
        tv_evaluate_score.setText(getString(R.string.mine_score, String.valueOf(score)));
        StringBuilder text = new StringBuilder();
        for (TagVO tag : tags) {
            // The separator goes only between tags: tags A with 3 and B with 5 give "A 3", the
            // separator, then "B 5". An empty list leaves the text empty.
            if (text.length() > 0) {
                text.append("　");
            }
            text.append(tag.title).append(' ').append(tag.number);
        }
        tv_tags.setText(text);
    }

    /**
     * Page 1 replaces the list; an empty page means no more comments.
     */
    @Override
    public void showComments(List<CommentEntity> comments) {
        ex_refresh_view.setRefreshing(false);
        // Whether the list is cleared depends on page at the moment the response arrives, not on
        // which request produced the response.
        if (page == 1) {
            adapter.clear();
        }
        // An empty page adds nothing and turns on the no-more-data state; e.g. if page 3 comes
        // back empty, page stays 3 and the earlier rows remain.
        if (comments.isEmpty()) {
            ex_refresh_view.setNoMoreData(true);
        } else {
            adapter.addAll(comments);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadEvaluation();
        presenter.loadComments(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        presenter.loadComments(page);
    }
}
