/*
 * Binds DialogRateUs to its layout. inject finds the rate and cancel buttons in source and sends
 * their clicks to onRateClick and onCancelClick on the target.
 */
package com.calvirel.mindgame.ui.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.calvirel.mindgame.R;

public class DialogRateUs$$ViewInjector {
    /**
     * target is final so the listeners can reach it.
     */
    public static void inject(ButterKnife.Finder finder, final com.calvirel.mindgame.ui.dialogs.DialogRateUs target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_rate, "method 'onRateClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onRateClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onCancelClick(p0);
                    }
                });
    }

    /**
     * Nothing needs clearing here, because no view is stored on the target; only listeners were
     * set.
     */
    public static void reset(com.calvirel.mindgame.ui.dialogs.DialogRateUs target) {
    }
}
