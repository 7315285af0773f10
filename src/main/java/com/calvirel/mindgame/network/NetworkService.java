/*
 * A RoboSpice service that runs the Retrofit calls of NetworkInterface against a server URL taken
 * from a system property, with Gson set up for request and response bodies.
 */
package com.calvirel.mindgame.network;

import android.util.Log;

import com.calvirel.mindgame.Constants;
import com.google.gson.GsonBuilder;
import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;

import java.lang.reflect.Modifier;

import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

import roboguice.util.temp.Ln;

public class NetworkService extends RetrofitGsonSpiceService {

    @Override
    public void onCreate() {
        super.onCreate();
        addRetrofitInterface(NetworkInterface.class);
        // Limits the library's Ln logging to errors.
        Ln.getConfig().setLoggingLevel(Log.ERROR);
    }

    /**
     * The system property mindgame.server_url points runs and tests at another server.
     */
    @Override
    protected String getServerUrl() {
        return System.getProperty("mindgame.server_url", Constants.BASE_URL);
    }

    @Override
    protected Converter createConverter() {
        GsonBuilder b = new GsonBuilder();
        // Replaces Gson's default exclusions with private, static and transient, so only
        // non-private instance fields are read from or written to JSON; SendScoreRequest's
        // package-private fields are sent this way.
        b.excludeFieldsWithModifiers(Modifier.PRIVATE, Modifier.STATIC, Modifier.TRANSIENT);
        return new GsonConverter(b.create());
    }
}
