/*
 * Swipe-to-open panel in which the foreground slides right over the background by its left margin
 * (offset). Moves follow the finger. On release the panel animates to fully open (offset equal to
 * width) or back to 0, and onAnimationEnd applies the final margin, calling onOpened only when
 * opened. Nothing moves until width is known from a measure or from setResWidth.
 */
package com.syrelio.driver.widget.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

public class SlideView extends LinearLayout implements Animation.AnimationListener {

	private static final int[] ATTRS = new int[] { android.R.attr.text, android.R.attr.textSize };

	FrameLayout rootLayout;
	FrameLayout background;
	FrameLayout foreground;
	TextView contentText;
	ImageView button;

	private TranslateAnimation animation;
	private boolean opened;
	private String content = "";
	private int offset;
	private int width;
	private int fullWidth;
	private boolean firstMeasure = true;
	private SlideListener listener;
	private float textSize;

	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Values come back in ATTRS order, so index 0 is android:text and index 1 is
		// android:textSize, which defaults to 0 and then leaves the layout's size in place.
		TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
		content = array.getString(0);
		textSize = array.getDimension(1, 0);
		array.recycle();
		initViews(context);

	}

	/**
	 * 初始化View
	 */
	private void initViews(Context context) {

		View view = LayoutInflater.from(context).inflate(R.layout.view_slideview, this, false);
		addView(view);

		rootLayout = view.findViewById(R.id.layout);
		background = view.findViewById(R.id.background);
		foreground = view.findViewById(R.id.foreground);
		contentText = view.findViewById(R.id.tv_content);
		button = view.findViewById(R.id.btn);

		foreground.setOnTouchListener(new SlideViewListener(this));

		if (!TextUtils.isEmpty(content)) {
			contentText.setText(content);
		}
		if (textSize > 0) {
			contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}

	}

	private void animateTo(int dx) {
		animation = new TranslateAnimation(0, dx, 0, 0);
		animation.setDuration(150);
		animation.setFillEnabled(true);
		animation.setInterpolator(new LinearInterpolator());
		animation.setAnimationListener(this);
		foreground.startAnimation(animation);
	}

	/**
	 * Clamp x to a non-negative value
	 */
	private int clampNonNegative(int x) {
		return x < 0 ? 0 : x;
	}

	/**
	 * Only opening reports to the listener; closing moves the panel back silently.
	 */
	private void setPosition(boolean opened) {
		setForegroundOffset(opened ? width : 0);
		if (opened) {
			if (listener != null) {
				listener.onOpened();
			}
		}
	}

	/**
	 * Closes at once, without animation.
	 */
	public void close() {
		opened = false;
		setPosition(opened);
	}

	void dragTo(int dx) {
		// Only negative values are clamped, so a drag further than width pushes the panel past its
		// open place until release.
		dx = clampNonNegative(dx);
		setForegroundOffset(dx);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		setPosition(opened);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The measured width is known on every measure, also before the first layout. fullWidth
		// keeps only the first value.
		width = getMeasuredWidth();

		if (firstMeasure) {
			fullWidth = getMeasuredWidth();
			firstMeasure = false;
		}
	}

	void releaseAt(int dx) {
		dragTo(dx);
		// Opens only past half the width: with width 400, dx 250 opens and animates +150 to 400,
		// while dx 200 or less animates back to 0.
		opened = dx > width / 2;
		animateTo(opened ? (width - offset) : (0 - offset));
	}

	public void setContent(String content) {
		this.content = content;
		contentText.setText(content);
	}

	public void setForegroundOffset(int offset) {

		// Before the first measure width is 0 and the call is ignored, so offsets set that early
		// are lost.
		if (width != 0) {

			// 设置foreground的size和位置
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) foreground.getLayoutParams();
			// The panel keeps the view's full width, so the margin shifts it sideways by offset.
			params.width = width;
			params.setMargins(offset, 0, 0, 0);
			rootLayout.requestLayout();
			this.offset = offset;
		}
	}

	public void setOnSlideListener(SlideListener listener) {
		this.listener = listener;
	}

	public void setResWidth(int width) {
		this.width = width;
	}

	public interface SlideListener {

		void onOpened();
	}

}
