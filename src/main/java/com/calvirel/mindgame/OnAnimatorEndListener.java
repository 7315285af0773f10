package com.calvirel.mindgame;

import android.animation.Animator;

/**
 * An Animator.AnimatorListener that leaves only onAnimationEnd to the caller.
 */
public abstract class OnAnimatorEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

}
