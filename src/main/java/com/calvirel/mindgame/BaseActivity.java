/*
 * Activities extending this subscribe to the shared bus and run a RoboSpice manager backed by
 * NetworkService while started.
 */
package com.calvirel.mindgame;

import android.support.v4.app.FragmentActivity;

import com.octo.android.robospice.SpiceManager;
import com.calvirel.mindgame.network.NetworkService;

public abstract class BaseActivity extends FragmentActivity {
    private SpiceManager spiceManager = new SpiceManager(NetworkService.class);

    @Override
    protected void onStart() {
        // Registering here and unregistering in onStop pair up, so bus events reach the activity
        // only between onStart and onStop.
        App.getBus().register(this);
        spiceManager.start(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        App.getBus().unregister(this);
        spiceManager.shouldStop();
        super.onStop();
    }

    public SpiceManager getSpiceManager() {
        return spiceManager;
    }
}
