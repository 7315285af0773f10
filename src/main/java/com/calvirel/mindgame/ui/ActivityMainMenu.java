/*
 * Main menu screen. It shows the stored streak, opens the game board, leaderboard or help, and
 * counts launches in shared preferences so that the rate-us dialog appears when the count reaches
 * 1.
 */
package com.calvirel.mindgame.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calvirel.mindgame.BaseActivity;
import com.calvirel.mindgame.R;
import com.calvirel.mindgame.SharedPrefsManager;
import com.calvirel.mindgame.ui.dialogs.DialogHelp;
import com.calvirel.mindgame.ui.dialogs.DialogLeaderboard;
import com.calvirel.mindgame.ui.dialogs.DialogRateUs;

public class ActivityMainMenu extends BaseActivity {

    /**
     * Number of onCreate calls, counting the first, before the rate-us dialog shows: a stored 0
     * becomes 4, then 3, 2 and 1, and the fifth call shows the dialog.
     */
    private static final int RATE_US_COUNTER = 5;
    @InjectView(R.id.tv_streak)
    TextView tv_streak;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        ColorDrawable drawable = new ColorDrawable(Color.BLACK);
        getActionBar().setBackgroundDrawable(drawable);
        ButterKnife.inject(this);
        int rateUsCounter = SharedPrefsManager.getRateUsCounter(this);
        // A stored 0 starts the countdown, 1 shows the dialog and stores -1, larger values step
        // down by one, and negative values match no branch, so the dialog stays off from then on.
        if (rateUsCounter == 0) {
            SharedPrefsManager.setRateUsCounter(this, RATE_US_COUNTER - 1);
        } else if (rateUsCounter == 1) {
            SharedPrefsManager.setRateUsCounter(this, -1);
            showRateUsDialog();
        } else if (rateUsCounter > 1) {
            rateUsCounter--;
            SharedPrefsManager.setRateUsCounter(this, rateUsCounter);
        }
    }

    private void showRateUsDialog() {
        DialogRateUs.createInstance().show(getSupportFragmentManager(), DialogRateUs.class.getName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reads the streak on every start, so returning from a game shows the latest stored value.
        int streak = SharedPrefsManager.getScore(this);
        tv_streak.setText(getString(R.string.your_streak_is, streak));
    }

    @OnClick(R.id.btn_start)
    public void onStartClick(View v) {
        startActivity(new Intent(this, ActivityGameBoard.class));
        // Opens the board with no transition, matching how ActivityGameBoard's finish closes.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.btn_leaderboard)
    public void onLeaderboardClick(View v) {
        DialogLeaderboard.createInstance().show(getSupportFragmentManager(),
                DialogLeaderboard.class.getName());
    }

    @OnClick(R.id.btn_help)
    public void onHelpClick(View v) {
        DialogHelp.createInstance().show(getSupportFragmentManager(), DialogHelp.class.getName());
    }
}
