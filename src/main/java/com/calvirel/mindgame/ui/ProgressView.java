/*
 * Spins a loading image one full turn per second, without end, from start() until stop(). The
 * constructor builds one animator that every call reuses, so start and stop can alternate any
 * number of times.
 */
package com.calvirel.mindgame.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.calvirel.mindgame.R;

/**
 * Spins the loading drawable between start() and stop(), and is hidden while stopped.
 */
public class ProgressView extends ImageView {

    private ObjectAnimator animator;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.loading);
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void start() {
        setVisibility(VISIBLE);
        animator.start();
    }

    public void stop() {
        // Cancel halts the rotation at its current angle before the view is hidden.
        animator.cancel();
        setVisibility(GONE);
    }
}
