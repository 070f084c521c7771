/*
 * Feeds finger drags on a SlideView's foreground into the view: moves drag the panel, and lifting
 * the finger lets releaseAt decide open or closed from the distance moved since the press.
 */
package com.syrelio.driver.widget.slide;

import android.view.MotionEvent;
import android.view.View;

public class SlideViewListener implements View.OnTouchListener {

	float downX;
	SlideView slideView;

	public SlideViewListener(SlideView slideView) {
		this.slideView = slideView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			slideView.rootLayout.getParent().requestDisallowInterceptTouchEvent(true);
			slideView.button.setSelected(true);
			// Screen X is used because the foreground moves under the finger during the drag.
			downX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			slideView.rootLayout.getParent().requestDisallowInterceptTouchEvent(true);
			slideView.button.setSelected(true);
			int dx = (int) (event.getRawX() - downX);
			slideView.dragTo(dx);
			break;
		case MotionEvent.ACTION_UP:
			slideView.rootLayout.getParent().requestDisallowInterceptTouchEvent(false);
			slideView.button.setSelected(false);
			dx = (int) (event.getRawX() - downX);
			slideView.releaseAt(dx);
			break;
		default:
			break;
		}
		return true;
	}
}
