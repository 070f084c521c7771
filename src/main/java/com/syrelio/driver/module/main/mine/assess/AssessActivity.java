/*
 * Shows assessment figures for the current calendar month. onCreate injects the presenter, works
 * out the month's first and last day, shows them as the period and asks the presenter to load that
 * range. The presenter answers through showAssessment, which fills six text views.
 */
package com.syrelio.driver.module.main.mine.assess;

import android.os.Bundle;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.entity.AssessmentEntity;
import com.syrelio.driver.module.main.mine.assess.dagger.AssessModule;
import com.syrelio.driver.module.main.mine.assess.dagger.DaggerAssessComponent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 考核统计 of this month, from its first day to its last.
 */
public class AssessActivity extends BaseActivity implements AssessContract.View {

    @Inject
    AssessPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess);
        DaggerAssessComponent.builder().appComponent(Application.getAppComponent())
                .assessModule(new AssessModule(this))
                .build().inject(this);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar month = Calendar.getInstance();
        // Moving to day 1 and then to getActualMaximum keeps the range inside the current month
        // whatever its length; in a 30-day month the end falls on day 30.
        month.set(Calendar.DAY_OF_MONTH, 1);
        String start = format.format(month.getTime());
        month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        String end = format.format(month.getTime());
        text(R.id.tv_period, getString(R.string.mine_assess_period, start, end));
        // Both dates go out in the yyyy-MM-dd form the contract expects, and the call comes after
        // injection has set presenter.
        presenter.loadAssessment(start, end);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showAssessment(AssessmentEntity assessment) {
        text(R.id.tv_order_count, getString(R.string.mine_assess_orders, assessment.orderCount));
        text(R.id.tv_online_time, getString(R.string.mine_assess_online,
                assessment.onlineTime / 60, assessment.onlineTime % 60));
        text(R.id.tv_complete_rate, getString(R.string.mine_assess_complete_rate,
                Math.round(assessment.completeRate * 100)));
        text(R.id.tv_cancel_count, getString(R.string.mine_assess_cancels, assessment.cancelCount));
        text(R.id.tv_complain_count, getString(R.string.mine_assess_complaints, assessment.complainCount));
        text(R.id.tv_score, getString(R.string.mine_assess_score, String.valueOf(assessment.score)));
    }

    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
