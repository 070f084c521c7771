/*
 * Drives an ExRefreshView holding sixty rows in a real activity with synthetic touches and
 * scrolls, counting the listener's refresh and load-more calls. A downward drag from near the top
 * must give exactly one refresh after two seconds of looper time. Reaching the end must load once,
 * and after setNoMoreData(true) further scrolling must not load again while the footer shows its
 * no-more text.
 */
package com.cynemex.view.refreshview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.adapter.internal.SuperViewHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CynemexRefreshTest {

    private int refreshes;
    private int loads;

    /** Real drawing, so that the pull's spinner animation ends and SwipeRefreshLayout notifies. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullRefreshesAndScrollToEndLoadsMore() {
        ShadowView.setUseRealDrawTraversals(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExRefreshView view = new ExRefreshView(activity);
        // A fixed 480 by 800 size makes the viewport far shorter than sixty rows, so the list can
        // scroll.
        activity.setContentView(view, new ViewGroup.LayoutParams(480, 800));
        view.setLayoutManager(new LinearLayoutManager(activity));
        RefreshAdapter<String> adapter = new RefreshAdapter<String>(activity, new ArrayList<>(), android.R.layout.simple_list_item_1) {
            @Override
            public void onBind(SuperViewHolder holder, int position, int itemViewType, String item) {
                holder.setText(android.R.id.text1, item);
            }
        };
        adapter.addAll(Collections.nCopies(60, "行"));
        view.setAdapter(adapter);
        view.setRefreshListener(new RefreshViewListener() {
            @Override public void onRefresh() { refreshes++; }
            @Override public void onLoadMore() { loads++; }
        });
        // Idling the main looper lets layout and the first binding finish before any touch is
        // sent.
        shadowOf(Looper.getMainLooper()).idle();

        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 50, 0));
        // After a down at y 50, moves from y 80 to 650 in 30-pixel steps make a steady drag of 600
        // pixels.
        for (int y = 80; y <= 650; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 200, 650, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, refreshes);
        view.setRefreshing(false);

        RecyclerView list = (RecyclerView) view.findViewById(com.syrelio.driver.R.id.cynemex_recycler_view);
        // A large scroll reaches the end; the small one after it must not start a second load, so
        // the count stays at one.
        list.scrollBy(0, 100000);
        list.scrollBy(0, 100);
        assertEquals(1, loads);
        view.setNoMoreData(true);
        // Scrolling away and back reaches the end again; with no more data set, the count stays at
        // one.
        list.scrollBy(0, -300);
        list.scrollBy(0, 300);
        assertEquals(1, loads);
        TextView text = (TextView) view.findViewById(com.syrelio.driver.R.id.cynemex_tv_load_more);
        assertEquals("没有更多了", text.getText().toString());
    }
}
