/*
 * A segmented slide switch with one title per slot and a button that slides between the slots. The
 * button's place is its left margin (offset), which is position * itemWidth once settled. Drags
 * change the margin directly, while snaps and taps run a short translate animation whose end calls
 * setPosition to fix the margin, highlight the title and tell the change listener. readAttributes
 * must run before initViews, since count and position come from it.
 */
package com.syrelio.driver.widget.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

import java.util.ArrayList;
import java.util.List;

public class SlideSwitch extends LinearLayout implements Animation.AnimationListener {

	public FrameLayout trackLayout;
	public ImageButton button;
	private LinearLayout titleLayout;
	public List<TextView> titleViews = new ArrayList<TextView>();

	private int count;
	/**
	 * Current left margin of the button in pixels, kept between 0 and (count - 1) * itemWidth by
	 * computeOffset.
	 */
	int offset;
	private String[] titles;

	TranslateAnimation slideAnimation;

	/**
	 * Index of the selected slot; snapBy and selectAt change it before their animation, so
	 * onAnimationEnd settles on the new slot.
	 */
	int position;
	int itemWidth;
	SlideSwithChangeListener changeListener;

	public SlideSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 设置属性
		readAttributes(context, attrs);
		initViews(context);
	}

	/**
	 * 初始化View
	 */
	private void initViews(Context context) {

		// Each slot gets an equal share of the fixed slide_width dimension, and the remainder of
		// the integer division is dropped.
		itemWidth = getResources().getDimensionPixelSize(R.dimen.slide_width) / count;

		View view = LayoutInflater.from(context).inflate(R.layout.layout_slideswitch, this, false);
		addView(view);

		trackLayout = view.findViewById(R.id.layout);

		button = new ImageButton(getContext());
		button.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.slide_btn_padding),
				getContext().getResources().getDimensionPixelSize(R.dimen.slide_btn_padding),
				getContext().getResources().getDimensionPixelSize(R.dimen.slide_btn_padding),
				getContext().getResources().getDimensionPixelSize(R.dimen.slide_btn_padding));
		button.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, getContext().getResources()
				.getDimensionPixelSize(R.dimen.slide_height)));
		button.setImageResource(R.drawable.sel_slide_button_bg);
		button.setBackgroundColor(Color.parseColor("#00000000"));

		trackLayout.addView(button);

		titleLayout = new LinearLayout(getContext());
		titleLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		trackLayout.addView(titleLayout);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1;

		for (int i = 0; i < count; i++) {

			TextView textView = new TextView(getContext());
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources()
					.getDimensionPixelSize(R.dimen.textsize_7));
			textView.setTextColor(getContext().getResources().getColor(R.color.sel_slide_item));
			textView.setGravity(Gravity.CENTER);
			textView.setLayoutParams(params);

			titleLayout.addView(textView);
			titleViews.add(textView);
		}

		trackLayout.setOnTouchListener(new SlideLayoutListener(this));
		button.setOnTouchListener(new SlideBtnListener(this));

		if (titles != null) {
			setTitles(titles);
		}

		// This runs before any change listener can be set, so the first position is not reported
		// to one set later.
		setPosition(position);
	}

	/**
	 * 读取属性
	 */
	private void readAttributes(Context context, AttributeSet attrs) {

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SlideSwitch);

		CharSequence[] titleSequence = array.getTextArray(R.styleable.SlideSwitch_slideTitles);
		this.count = titleSequence.length;
		this.titles = new String[this.count];
		for (int i = 0; i < this.count; i++) {
			titles[i] = titleSequence[i].toString();
		}

		position = array.getInteger(R.styleable.SlideSwitch_slideValue, 0);

		// 检查selected的范围
		if (position < 0 || position >= count) {
			position = 0;
		}

		array.recycle();
	}

	/**
	 * Gives the margin for a slot plus a drag delta, clamped to the track: with itemWidth 100 and
	 * count 3, slot 1 with dx 150 gives 250, clamped to 200, and dx -150 gives -50, clamped to 0.
	 */
	private int computeOffset(int selected, int dx) {
		int newOffset = selected * itemWidth + dx;
		if (newOffset < 0) {
			newOffset = 0;
		} else if (newOffset > (count - 1) * itemWidth) {
			newOffset = (count - 1) * itemWidth;
		}
		return newOffset;
	}

	private void animateTo(int dx) {
		// The translation is relative to the button's current layout place and moves only what is
		// drawn; the real margin changes in onAnimationEnd.
		slideAnimation = new TranslateAnimation(0, dx, 0, 0);
		slideAnimation.setDuration(150);
		slideAnimation.setFillEnabled(true);
		slideAnimation.setInterpolator(new LinearInterpolator());
		slideAnimation.setAnimationListener(this);
		button.startAnimation(slideAnimation);
	}

	private void setViewListDisplay(int selected) {
		for (int i = 0; i < titleViews.size(); i++) {

			TextView view = titleViews.get(i);
			view.setSelected(i == selected);
		}
	}

	/**
	 * drag the button by the given delta from the current position
	 * 
	 * @param dx
	 *            the delta to the current position's offset
	 */
	public void dragBy(int dx) {
		setButtonOffset(position, dx);
	}

	public void setButtonOffset(int selected, int dx) {
		int newOffset = computeOffset(selected, dx);
		((FrameLayout.LayoutParams) button.getLayoutParams()).setMargins(newOffset, 0, 0, 0);
		button.requestLayout();
		this.offset = newOffset;
	}

	public void selectAt(int x) {

		// With itemWidth 100, position 0 and x 250, slot 2 is chosen and the button animates by
		// 200; tapping the current slot does nothing.
		int selected = x / itemWidth;
		if (selected != this.position) {
			int dx = (selected - this.position) * itemWidth;
			this.position = selected;
			animateTo(dx);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Runs after every snap or tap animation, so the listener hears the position even when a
		// snap lands back on the same slot.
		setPosition(position);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	/**
	 * snap to one of the positions with specific delta to offset
	 * 
	 * @param dx
	 *            the delta to offset
	 */
	public void snapBy(int dx) {

		setButtonOffset(position, dx);

		// Rounds the dragged margin to the nearest slot, with halves going up: from position 0
		// with itemWidth 100, dx 160 gives offset 160, slot 2 and a +40 animation, while dx 140
		// gives slot 1 and -40.
		this.position = (offset + itemWidth / 2) / itemWidth;
		int snappedOffset = position * itemWidth;
		animateTo(snappedOffset - offset);
	}

	public void setOnChangeListener(SlideSwithChangeListener changeListener) {

		this.changeListener = changeListener;
	}

	/**
	 * Places the button on the slot at once, marks only that slot's title selected and reports the
	 * slot to the listener if one is set.
	 */
	public void setPosition(int position) {

		this.position = position;
		setButtonOffset(this.position, 0);
		setViewListDisplay(position);

		if (changeListener != null) {
			changeListener.onPositionChanged(this.position);
		}

	}

	/**
	 * 初始化文字,按顺序对应
	 * 
	 * @param titles
	 */
	public void setTitles(String[] titles) {

		// Titles map to title views by index, so the array needs at least as many entries as there
		// are slots.
		if (titles != null && titles.length >= 0) {
			for (int i = 0; i < this.titleViews.size(); i++) {
				titleViews.get(i).setText(titles[i]);
			}
		}
	}

	/**
	 * Receives the slot index each time setPosition runs.
	 */
	public interface SlideSwithChangeListener {

		/**
		 * 改变值
		 * 
		 * @param current
		 *            0,1,2,3
		 */
		void onPositionChanged(int current);
	}
}
