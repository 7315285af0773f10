package com.calvirel.mindgame;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.calvirel.mindgame.network.NetworkService;
import com.calvirel.mindgame.stubs.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The host's part under Robolectric: the stand-in game server runs, the server setting points at
 * it, and NetworkService is bound as Android would bind it. App.bus and DBHelper.instance are
 * static, so each test starts without them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {

    protected GameServer server;
    protected Application app;

    @Before
    public void setUpHost() throws Exception {
        for (Field field : new Field[]{
                App.class.getDeclaredField("bus"), DBHelper.class.getDeclaredField("instance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        server = new GameServer();
        System.setProperty("mindgame.server_url", server.getUrl());
        app = RuntimeEnvironment.getApplication();
        ServiceController<NetworkService> sc = Robolectric.buildService(NetworkService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, NetworkService.class),
                sc.get().onBind(new Intent(app, NetworkService.class)));
    }

    @After
    public void tearDownHost() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds; robospice retries a failing request for
     * about eight seconds before it reports the failure.
     */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
