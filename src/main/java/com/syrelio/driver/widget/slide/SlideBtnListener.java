/*
 * Drags the switch's button with the finger and snaps it to a slot on release, measuring each move
 * as horizontal distance from the press point.
 */
package com.syrelio.driver.widget.slide;

import android.view.MotionEvent;
import android.view.View;

public class SlideBtnListener implements View.OnTouchListener {

	float downX;
	SlideSwitch slideSwitch;

	public SlideBtnListener(SlideSwitch slideSwitch) {
		this.slideSwitch = slideSwitch;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			slideSwitch.trackLayout.getParent().requestDisallowInterceptTouchEvent(true);
			slideSwitch.button.setSelected(true);
			// Raw screen X is kept because the button itself moves while it is dragged, so its
			// local X would drift.
			downX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			slideSwitch.trackLayout.getParent().requestDisallowInterceptTouchEvent(true);
			slideSwitch.button.setSelected(true);
			int dx = (int) (event.getRawX() - downX);
			slideSwitch.dragBy(dx);
			break;
		case MotionEvent.ACTION_UP:
			slideSwitch.trackLayout.getParent().requestDisallowInterceptTouchEvent(false);
			slideSwitch.button.setSelected(false);
			dx = (int) (event.getRawX() - downX);
			slideSwitch.snapBy(dx);
			break;
		default:
			break;
		}
		// Consuming every event keeps MOVE and UP coming to this listener.
		return true;
	}
}
