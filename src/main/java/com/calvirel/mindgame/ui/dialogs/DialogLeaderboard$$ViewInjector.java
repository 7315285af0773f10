/*
 * Binds DialogLeaderboard to its layout. inject finds the highest-streak text, its divider, the
 * score list and the progress spinner in source, and stores each on the target. No clicks are
 * wired here, because the dialog sets its own listener later. reset sets all four fields back to
 * null.
 */
package com.calvirel.mindgame.ui.dialogs;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvirel.mindgame.R;
import com.calvirel.mindgame.ui.ProgressView;

public class DialogLeaderboard$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, com.calvirel.mindgame.ui.dialogs.DialogLeaderboard target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_highest_streak, "field 'tv_highest_streak'");
        target.tv_highest_streak = (TextView) view;
        view = finder.findRequiredView(source, R.id.v_highest_streak_divider, "field 'v_highest_streak_divider'");
        // The divider is kept as a plain View with no cast, since only its visibility is changed.
        target.v_highest_streak_divider = view;
        view = finder.findRequiredView(source, R.id.lv_scores, "field 'lv_scores'");
        target.lv_scores = (ListView) view;
        view = finder.findRequiredView(source, R.id.v_progress, "field 'v_progress'");
        target.v_progress = (ProgressView) view;
    }

    public static void reset(com.calvirel.mindgame.ui.dialogs.DialogLeaderboard target) {
        target.tv_highest_streak = null;
        target.v_highest_streak_divider = null;
        target.lv_scores = null;
        target.v_progress = null;
    }
}
