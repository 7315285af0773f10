/*
 * Screen that hosts the game. It starts with FragmentLoading in the container and, when a
 * GameLoadedEvent arrives with a match, swaps in a FragmentGameBoard built from that match.
 * Leaving through the up button or through finish plays no exit animation.
 */
package com.calvirel.mindgame.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.calvirel.mindgame.BaseActivity;
import com.calvirel.mindgame.GameLoadedEvent;
import com.calvirel.mindgame.R;
import com.squareup.otto.Subscribe;

public class ActivityGameBoard extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_board);
        ButterKnife.inject(this);
        FragmentManager fm = getSupportFragmentManager();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(null);
        // Adds the loading fragment only when the manager has no fragment list, so a recreated
        // activity keeps the fragments it restored instead of stacking a second loading screen.
        if (fm.getFragments() == null) {
            fm.beginTransaction().add(R.id.fl_container, FragmentLoading.createInstance(),
                    FragmentLoading.class.getName()).commit();
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onMenuItemSelected(featureId, item);
    }

    @Subscribe
    public void onGameLoadedEvent(GameLoadedEvent event) {
        // The replace removes FragmentLoading, so the board takes over the whole container.
        FragmentGameBoard fragmentGameBoard = FragmentGameBoard.createInstance(event.match);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,
                fragmentGameBoard, FragmentGameBoard.class.getName()).commit();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources turn off the closing transition.
        overridePendingTransition(0, 0);
    }

}
