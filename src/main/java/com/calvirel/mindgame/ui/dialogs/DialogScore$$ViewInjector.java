/*
 * Binds DialogScore to its layout. inject finds the mistakes, seconds and score text views in
 * source, stores them on the target, and routes clicks on the close button to onCloseClick. reset
 * nulls the three text fields.
 */
package com.calvirel.mindgame.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvirel.mindgame.R;

public class DialogScore$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.calvirel.mindgame.ui.dialogs.DialogScore target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_mistakes, "field 'tv_mistakes'");
        target.tv_mistakes = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_seconds, "field 'tv_seconds'");
        target.tv_seconds = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
        target.tv_score = (TextView) view;
        // The close button is looked up only to attach the listener and is not kept in a field,
        // which is why reset does not touch it.
        view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onCloseClick(p0);
                    }
                });
    }

    public static void reset(com.calvirel.mindgame.ui.dialogs.DialogScore target) {
        target.tv_mistakes = null;
        target.tv_seconds = null;
        target.tv_score = null;
    }
}
