/*
 * Binds ActivityMainMenu's views. It looks up the streak TextView into the tv_streak field and
 * hooks click listeners on the start, leaderboard and help buttons, each forwarding to its
 * matching handler. reset clears that one field again; the buttons leave no field behind to clear.
 */
package com.calvirel.mindgame.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvirel.mindgame.R;

public class ActivityMainMenu$$ViewInjector {
    /**
     * target is final because the anonymous listeners capture it. finder searches source for each
     * id, and each description string names the field or method the view is for.
     */
    public static void inject(ButterKnife.Finder finder, final com.calvirel.mindgame.ui.ActivityMainMenu target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_streak, "field 'tv_streak'");
        target.tv_streak = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_start, "method 'onStartClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        // Forwards the clicked view unchanged, so the handler receives the button
                        // itself.
                        target.onStartClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_leaderboard, "method 'onLeaderboardClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onLeaderboardClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_help, "method 'onHelpClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onHelpClick(p0);
                    }
                });
    }

    public static void reset(com.calvirel.mindgame.ui.ActivityMainMenu target) {
        target.tv_streak = null;
    }
}
