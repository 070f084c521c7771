/*
 * Robolectric tests of SlideView and SlideSwitch. slideView() lays a SlideView out at 400 by 100
 * px with a listener that sets opened. drag() fakes a drag on its foreground knob and then runs
 * the looper and two draw passes so the knob settles. A drag to 250 px, past half of 400, opens
 * it; a drag to 120 px springs back. At xhdpi, text sizes given in sp must be scaled to pixels
 * only once.
 */
package com.syrelio.driver.widget.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.syrelio.driver.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SlideViewTest {

    /**
     * An array so the listener lambda can set it; each test gets a new instance, so it starts
     * false.
     */
    private final boolean[] opened = new boolean[1];

    private SlideView slideView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty attribute set, so the view uses its defaults.
        SlideView view = new SlideView(activity, Robolectric.buildAttributeSet().build());
        view.setOnSlideListener(() -> opened[0] = true);
        activity.setContentView(view, new FrameLayout.LayoutParams(400, 100));
        // Idle, request a layout, then idle again, so the view is measured and laid out at 400 px
        // wide before any drag.
        shadowOf(Looper.getMainLooper()).idle();
        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private void drag(SlideView view, float to) {
        // foreground is read directly, since the test shares SlideView's package.
        View fg = view.foreground;
        long t = SystemClock.uptimeMillis();
        fg.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
        fg.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, 10, 0));
        fg.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 10, 0));
        // The bitmap is 400 by 100 px, the size given in slideView().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        view.getRootView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 100, android.graphics.Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        view.getRootView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 100, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void dragPastHalfOpensAndCallsListener() {
        SlideView view = slideView();
        // 250 is past the halfway point of 200 on the 400 px width.
        drag(view, 250);
        assertTrue(opened[0]);
    }

    @Test
    public void shortDragStaysClosed() {
        SlideView view = slideView();
        // 120 is short of the halfway point of 200.
        drag(view, 120);
        assertFalse(opened[0]);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.foreground.getLayoutParams();
        // A left margin of 0 means the knob went back to its start.
        assertTrue(params.leftMargin == 0);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void textSizesInSpAreScaledOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SlideView view = new SlideView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textSize, "16sp").build());
        // xhdpi has density 2, so 16sp with a font scale of 1 gives 32 px. Scaling twice would
        // give 64.
        assertEquals(32f, view.contentText.getTextSize(), 0.01f);

        // The first title's 7sp becomes 14 px at density 2; scaling twice would give 28.
        SlideSwitch slideSwitch = new SlideSwitch(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.slideTitles, "@array/main_titles").build());
        assertEquals(14f, slideSwitch.titleViews.get(0).getTextSize(), 0.01f);   // textsize_7 is 7sp
    }
}
