/*
 * Supplies one process-wide Otto event bus, created on first request.
 */
package com.calvirel.mindgame;

import android.app.Application;

import com.squareup.otto.Bus;

public class App extends Application {
    private static volatile Bus bus;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static Bus getBus() {
        // Double-checked locking with the volatile field creates the Bus only once, even when
        // first calls arrive concurrently.
        if (bus == null) {
            synchronized (App.class) {
                if (bus == null) {
                    bus = new Bus();
                }
            }
        }
        return bus;
    }
}
