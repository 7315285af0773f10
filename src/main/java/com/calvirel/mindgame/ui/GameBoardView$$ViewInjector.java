/*
 * Binds the views of a GameBoardView layout to its fields and lets them go again. inject looks up
 * each required view by id in the source through the ButterKnife finder, casts it to the field's
 * type and stores it on the target. The two victory buttons also get click listeners that forward
 * to onVictoryClick. reset nulls the same eleven fields so the target no longer refers to the
 * views.
 */
package com.calvirel.mindgame.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvirel.mindgame.R;

public class GameBoardView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GameBoardView target, Object source) {
    View view;
    // Every lookup is required, and the description string names the field (and, for the buttons,
    // the click method) so that ButterKnife's error for an absent id says what it was meant to
    // fill.
    view = finder.findRequiredView(source, R.id.ll_radiant, "field 'll_radiant'");
    target.ll_radiant = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sv_radiant, "field 'sv_radiant'");
    target.sv_radiant = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.ll_dire, "field 'll_dire'");
    target.ll_dire = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sv_dire, "field 'sv_dire'");
    target.sv_dire = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.rl_heroes, "field 'rl_heroes'");
    target.rl_heroes = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_radiant_victory, "field 'btn_radiant_victory' and method 'onVictoryClick'");
    target.btn_radiant_victory = (Button) view;
    // Both victory buttons call the same onVictoryClick and pass the clicked view through, so the
    // target can tell which side was chosen.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onVictoryClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_dire_victory, "field 'btn_dire_victory' and method 'onVictoryClick'");
    target.btn_dire_victory = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onVictoryClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_teams, "field 'rl_teams'");
    target.rl_teams = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_radiant_name, "field 'tv_radiant_name'");
    target.tv_radiant_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dire_name, "field 'tv_dire_name'");
    target.tv_dire_name = (TextView) view;
  }

  /**
   * Only the field references are cleared; the click listeners set by inject stay on the views.
   */
  public static void reset(GameBoardView target) {
    target.ll_radiant = null;
    target.sv_radiant = null;
    target.ll_dire = null;
    target.sv_dire = null;
    target.rl_heroes = null;
    target.btn_radiant_victory = null;
    target.btn_dire_victory = null;
    target.rl_teams = null;
    target.tv_date = null;
    target.tv_radiant_name = null;
    target.tv_dire_name = null;
  }
}
