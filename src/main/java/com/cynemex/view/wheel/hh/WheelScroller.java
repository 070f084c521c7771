/*
 * Turns touch input and Scroller animations into vertical scroll distances for a
 * ScrollingListener. onTouchEvent reports finger moves directly and passes events to a
 * GestureDetector, whose fling starts a Scroller run, while scroll() starts a timed run. The
 * Handler steps each run, reporting the change since lastScrollY and re-posting itself until the
 * Scroller ends. A run that ends under MESSAGE_SCROLL calls justify, and one that ends under
 * MESSAGE_JUSTIFY ends scrolling.
 */
package com.cynemex.view.wheel.hh;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 滚动的许多状态和事件进行监听
 */
public class WheelScroller {

	public static final int MESSAGE_JUSTIFY = 1;
	private static final int DEFAULT_DURATION = 400;// 持续时间
	private static final int MESSAGE_SCROLL = 0;
	private ScrollingListener listener;
	private Context context;
	private GestureDetector gestureDetector;
	private Scroller scroller;
	private int lastScrollY;
	private float lastTouchY;
	private boolean scrolling;

	// 用户手势的惯性滚动
	private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			lastScrollY = 0;
			// Velocity is negated so the handler's lastScrollY minus currY has the same sign as
			// the finger's motion, matching the deltas from onTouchEvent.
			scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0,-Integer.MAX_VALUE, Integer.MAX_VALUE);
			sendMessage(MESSAGE_SCROLL);
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// Drags are already reported from onTouchEvent, so this only claims the gesture.
			return true;
		}
	};

	/**
	 * 当前滚动事件的监听者
	 */
	public interface ScrollingListener {
		/** 滚动开始 */
		void onScrollingStarted();

		/** 滚动 */
		void onScroll(int distance);

		/** 滚动结束 */
		void onScrollingFinished();
		
		void onJustify();
	}

	public WheelScroller(Context context, ScrollingListener listener) {
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		this.listener = listener;
		this.context = context;
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			scroller.computeScrollOffset();
			int currY = scroller.getCurrY();
			// Example: lastScrollY 0 and currY -120 report 120, and -120 becomes the base for the
			// next step.
			int delta = lastScrollY - currY;
			lastScrollY = currY;
			if (delta != 0) {
				listener.onScroll(delta);
			}

			// Within one pixel of the end the run is forced to finish, so the loop stops instead
			// of re-posting.
			if (Math.abs(currY - scroller.getFinalY()) < 1) {
				currY = scroller.getFinalY();
				scroller.forceFinished(true);
			}
			if (!scroller.isFinished()) {
				handler.sendEmptyMessage(msg.what);
			} else if (msg.what == MESSAGE_SCROLL) {
				justify();
			} else {
				onScrollingFinished();
			}
		}
	};

	/**
	 * 清理旧的信息后发送信息
	 * 
	 * @param message
	 *            the message to be sent
	 */
	private void sendMessage(int message) {
		clearMessages();
		handler.sendEmptyMessage(message);
	}

	/**
	 * 清理他们
	 */
	private void clearMessages() {
		handler.removeMessages(MESSAGE_SCROLL);
		handler.removeMessages(MESSAGE_JUSTIFY);
	}

	private void justify() {
		// onJustify runs before the MESSAGE_JUSTIFY pass is posted, so a scroll it starts is
		// stepped by that pass and ends in onScrollingFinished rather than in another justify.
		listener.onJustify();
		sendMessage(MESSAGE_JUSTIFY);
	}

	/**
	 * 表示开始滚动
	 */
	private void onScrollingStart() {
		if (!scrolling) {
			scrolling = true;
			listener.onScrollingStarted();
		}
	}

	/**
	 * 停止滚东
	 */
	public void stopScrolling() {
		scroller.forceFinished(true);
	}

	/**
	 * 滚动item
	 * 
	 * @param distance
	 *            the scrolling distance
	 * @param time
	 *            the scrolling duration
	 */
	public void scroll(int distance, int time) {
		scroller.forceFinished(true);

		lastScrollY = 0;

		// A time of 0 selects the 400 ms default.
		scroller.startScroll(0, 0, 0, distance, time != 0 ? time
				: DEFAULT_DURATION);
		sendMessage(MESSAGE_SCROLL);

		onScrollingStart();
	}

	/**
	 * 设置将要使用的Interpolator
	 * @param interpolator the desired interpolator
	 */
	public void setInterpolator(Interpolator interpolator) {
		scroller.forceFinished(true);
		scroller = new Scroller(context, interpolator);
	}

	
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// 当该项已经在运动时，开始滚动
				int distance = (int) (event.getY() - lastTouchY);
				if (distance != 0) {
					onScrollingStart();
					listener.onScroll(distance);
					// Updated only on a nonzero step, so sub-pixel moves add up until they reach a
					// whole pixel.
					lastTouchY = event.getY();
				}
				break;

			case MotionEvent.ACTION_DOWN:
				lastTouchY = event.getY();
				// 停止当前的计算
				scroller.forceFinished(true);
				// A new touch drops pending steps so the finger takes over from any animation.
				clearMessages();
				break;
		}

		// On ACTION_UP, justify runs only when the detector did not take the event as a fling.
		if (!gestureDetector.onTouchEvent(event)
				&& event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	/**
	 * 滚动结束
	 */
	void onScrollingFinished() {
		if (scrolling) {
			listener.onScrollingFinished();
			scrolling = false;
		}
	}
}
