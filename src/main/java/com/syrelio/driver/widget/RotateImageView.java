/*
 * Spins an image view about its own centre at a steady speed: startRotate attaches an endlessly
 * repeating 0 to 360 degree rotation and stopRotate clears it.
 */
package com.syrelio.driver.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * The duty button's background: turns about its centre while started.
 */
public class RotateImageView extends AppCompatImageView {
    private static final long TURN_DURATION = 3000;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts turning, one turn every three seconds, until stopRotate.
     */
    public void startRotate() {
        // Any animation already attached, the turn included, makes the call return, so repeated
        // starts don't restart the turn from zero degrees.
        if (getAnimation() != null) {
            return;
        }
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // A linear interpolator keeps the speed constant, so each repeat joins the last without
        // easing.
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(TURN_DURATION);
        startAnimation(animation);
    }

    public void stopRotate() {
        clearAnimation();
    }
}
