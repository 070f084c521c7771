/*
 * Robolectric checks of two widgets. SwitchTable, in month mode, reports the clicked current month
 * as a range from the first to the last day. XScrollView calls loadMore when scrolled to the
 * bottom only while its listener allows it. After that it does not ask again until stopLoadMore.
 */
package com.syrelio.driver.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void switchTableHandsTheChosenMonthRangeToItsListener() {
        SwitchTable table = new SwitchTable(activity);
        String[] range = new String[2];
        table.setDateListener(new SwitchTable.DateListener() {
            @Override
            public void onDateSelected(TextView targetView, String date) {
            }

            @Override
            public void onDateRangeSelected(TextView targetView, String startDate, String endDate) {
                range[0] = startDate;
                range[1] = endDate;
            }
        });
        table.setMode(0); // month, as BillActivity switches it
        ViewGroup cells = (ViewGroup) table.findViewById(R.id.ll_switch_cells);
        // The last cell is the current month, so the expected range is worked out from today's
        // Calendar.
        cells.getChildAt(cells.getChildCount() - 1).performClick(); // the current month

        Calendar now = Calendar.getInstance();
        // "%tY-%<tm" formats the four-digit year and the two-digit month from the same Calendar.
        // The range must run from day "01" to getActualMaximum, which is 28, 29, 30 or 31.
        String month = String.format(Locale.CHINA, "%tY-%<tm", now);
        assertEquals(month + "-01", range[0]);
        assertEquals(month + "-" + now.getActualMaximum(Calendar.DAY_OF_MONTH), range[1]);
    }

    @Test
    public void xScrollViewAsksForMoreAtTheBottomOnlyWhileAllowed() {
        // With 2000 px of content in a 500 px viewport the furthest scroll is 1500.
        // ScrollView.scrollTo clamps, so scrollTo(0, 2000) lands on the bottom at 1500.
        XScrollView scrollView = new XScrollView(activity);
        View rows = new View(activity);
        rows.setMinimumHeight(2000);
        scrollView.addView(rows, new FrameLayout.LayoutParams(400, 2000));
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 400, 500);
        // One-element arrays let the anonymous listener read and change these values.
        boolean[] enabled = {false};
        int[] asked = {0};
        scrollView.setXScrollViewListener(new XScrollView.XScrollViewListener() {
            @Override
            public boolean isLoadMoreEnabled() {
                return enabled[0];
            }

            @Override
            public void loadMore() {
                asked[0]++;
            }
        });

        scrollView.scrollTo(0, 2000);
        assertEquals(0, asked[0]);   // the listener does not allow it

        enabled[0] = true;
        // 1000 is short of the bottom at 1500, so there is no call even though loading is allowed.
        scrollView.scrollTo(0, 1000);
        assertEquals(0, asked[0]);   // not at the bottom
        scrollView.scrollTo(0, 2000);
        assertEquals(1, asked[0]);
        scrollView.scrollTo(0, 0);
        scrollView.scrollTo(0, 2000);
        assertEquals(1, asked[0]);   // the page asked for has not arrived yet

        // stopLoadMore ends the pending load, so the next time it reaches the bottom loadMore is
        // called again, bringing the count to 2.
        scrollView.stopLoadMore();
        scrollView.scrollTo(0, 0);
        scrollView.scrollTo(0, 2000);
        assertEquals(2, asked[0]);
    }
}
