/*
 * Builds a row of date cells under a title from today's date and the current mode, and rebuilds it
 * from scratch on each setMode. Each cell keeps its own Calendar as its tag. onClick marks only
 * the tapped cell as selected and, when a listener is set, reports either that day or that month's
 * first and last day, so the mode at the time of the tap picks the callback.
 */
package com.syrelio.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date-window selector under a title (getTitleView). Week mode shows the days of the current week:
 * a tap hands that day ("yyyy-MM-dd") to onDateSelected. Month mode shows the last six months: a
 * tap hands the month's first and last day to onDateRangeSelected.
 */
public class SwitchTable extends LinearLayout implements View.OnClickListener {
    public static final int MODE_MONTH = 0;
    public static final int MODE_WEEK = 1;
    private static final int MONTH_COUNT = 6;
    private static final String[] WEEK_DAYS = {"一", "二", "三", "四", "五", "六", "日"};

    public interface DateListener {
        void onDateSelected(TextView targetView, String date);

        void onDateRangeSelected(TextView targetView, String startDate, String endDate);
    }

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final TextView titleView;
    private final LinearLayout cellLayout;
    /**
     * Starts in week mode, so the constructor's fillCells builds the week row.
     */
    private int mode = MODE_WEEK;
    private DateListener dateListener;

    public SwitchTable(Context context) {
        this(context, null);
    }

    public SwitchTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_switch_table, this, true);
        titleView = findViewById(R.id.tv_switch_title);
        cellLayout = findViewById(R.id.ll_switch_cells);
        fillCells();
    }

    public void setDateListener(DateListener dateListener) {
        this.dateListener = dateListener;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * MODE_MONTH (0) or MODE_WEEK (1); rebuilds the cells.
     */
    public void setMode(int mode) {
        this.mode = mode;
        fillCells();
    }

    /**
     * The current month, "yyyy-MM".
     */
    public String getMonth() {
        // Formats today's date, not the month of any selected cell.
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    private void fillCells() {
        cellLayout.removeAllViews();
        Calendar day = Calendar.getInstance();
        if (mode == MODE_WEEK) {
            // Monday of the current week
            int fromMonday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            day.add(Calendar.DAY_OF_MONTH, -fromMonday);
            for (int i = 0; i < WEEK_DAYS.length; i++) {
                // Each cell gets a clone because the loop keeps moving the same Calendar.
                addCell(WEEK_DAYS[i] + "\n" + day.get(Calendar.DAY_OF_MONTH), (Calendar) day.clone());
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            // Day 1 is set first so each month cell's tag holds the month's first day, which
            // onClick reports as the range start; stepping back 5 months from June gives January
            // to June, oldest first.
            day.set(Calendar.DAY_OF_MONTH, 1);
            day.add(Calendar.MONTH, 1 - MONTH_COUNT);
            for (int i = 0; i < MONTH_COUNT; i++) {
                // Calendar months count from 0, hence the +1 in the label.
                addCell((day.get(Calendar.MONTH) + 1) + "月", (Calendar) day.clone());
                day.add(Calendar.MONTH, 1);
            }
        }
    }

    private void addCell(String label, Calendar date) {
        TextView cell = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.widget_switch_cell, cellLayout, false);
        cell.setText(label);
        cell.setTag(date);
        cell.setOnClickListener(this);
        cellLayout.addView(cell);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < cellLayout.getChildCount(); i++) {
            cellLayout.getChildAt(i).setSelected(cellLayout.getChildAt(i) == v);
        }
        // The selection highlight is updated even when no listener is set.
        if (dateListener == null) {
            return;
        }
        Calendar date = (Calendar) v.getTag();
        if (mode == MODE_WEEK) {
            dateListener.onDateSelected((TextView) v, dayFormat.format(date.getTime()));
        } else {
            String start = dayFormat.format(date.getTime());
            Calendar end = (Calendar) date.clone();
            // getActualMaximum gives that month's own length, e.g. 29 for February in a leap year,
            // so the range ends on its last day.
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
            dateListener.onDateRangeSelected((TextView) v, start, dayFormat.format(end.getTime()));
        }
    }
}
