/*
 * Turns a tap on the switch track into a slot choice, using the X where the press started, not
 * where the finger lifted.
 */
package com.syrelio.driver.widget.slide;

import android.view.MotionEvent;
import android.view.View;

public class SlideLayoutListener implements View.OnTouchListener {

	float downX;
	SlideSwitch slideSwitch;

	public SlideLayoutListener(SlideSwitch slideSwitch) {
		this.slideSwitch = slideSwitch;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			slideSwitch.trackLayout.getParent().requestDisallowInterceptTouchEvent(true);
			this.downX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			slideSwitch.trackLayout.getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
			slideSwitch.trackLayout.getParent().requestDisallowInterceptTouchEvent(false);
			// With itemWidth 100, a press at local x 250 selects slot 2, whatever the finger did
			// after.
			slideSwitch.selectAt((int) this.downX);
			break;
		default:
			break;
		}
		return true;
	}

}
