/*
 * Shows the help centre's problem list. onCreate injects the presenter, sets up the refreshing
 * list and its adapter, and then asks for the problems; the presenter answers through
 * showProblems. Pulling to refresh repeats the same load, and tapping a row opens that problem's
 * link and title in WebActivity.
 */
package com.syrelio.driver.module.main.mine.help;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.cynemex.view.refreshview.ExRefreshView;
import com.cynemex.view.refreshview.RefreshViewListener;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.entity.ProblemEntity;
import com.syrelio.driver.module.main.mine.help.dagger.DaggerHelpCenterComponent;
import com.syrelio.driver.module.main.mine.help.dagger.HelpCenterModule;
import com.syrelio.driver.module.web.WebActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * 帮助中心: the common problems in one list (pull to refresh); a problem opens its page.
 */
public class HelpCenterActivity extends BaseActivity implements HelpCenterContract.View, RefreshViewListener {

    @Inject
    HelpCenterPresenter presenter;

    ExRefreshView ex_refresh_view;
    ProblemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // Injection must run before loadProblems below, because presenter is null until inject()
        // sets it. Passing this as the module's view makes the presenter call back into this
        // activity.
        DaggerHelpCenterComponent.builder().appComponent(Application.getAppComponent())
                .helpCenterModule(new HelpCenterModule(this))
                .build().inject(this);

        ex_refresh_view = findViewById(R.id.ex_refresh_view);
        ex_refresh_view.setRefreshListener(this);
        ex_refresh_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProblemAdapter(this);
        adapter.setOnClickListener((position, view, item) -> {
            // The adapter holds ProblemEntity items, so this cast matches the rows it binds.
            ProblemEntity problem = (ProblemEntity) item;
            WebActivity.start(this, problem.linkUrl, problem.title);
        });
        ex_refresh_view.setAdapter(adapter);

        presenter.loadProblems();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showProblems(List<ProblemEntity> problems) {
        // The refresh indicator is turned off and the old rows are cleared, so a refresh replaces
        // the list rather than appending to it.
        ex_refresh_view.setRefreshing(false);
        adapter.clear();
        adapter.addAll(problems);
    }

    @Override
    public void onRefresh() {
        presenter.loadProblems();
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * The problems come in one list.
     */
    @Override
    public boolean isLoadMoreDisabled() {
        return true;
    }
}
