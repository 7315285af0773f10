/*
 * Binds FragmentLoading's progress text and ProgressView from the inflated layout into its fields,
 * casting each found view to the field's type; reset sets both fields back to null.
 */
package com.calvirel.mindgame.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvirel.mindgame.R;

public class FragmentLoading$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, com.calvirel.mindgame.ui.FragmentLoading target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_loading_progress, "field 'tv_loading_progress'");
        target.tv_loading_progress = (TextView) view;
        view = finder.findRequiredView(source, R.id.v_progress, "field 'v_progress'");
        // The view with id v_progress must be a ProgressView, or this cast fails.
        target.v_progress = (ProgressView) view;
    }

    public static void reset(com.calvirel.mindgame.ui.FragmentLoading target) {
        target.tv_loading_progress = null;
        target.v_progress = null;
    }
}
