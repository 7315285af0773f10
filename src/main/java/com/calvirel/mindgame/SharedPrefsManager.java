/*
 * Stores a few game values (last cached match id, score, score id, last score name, highest score
 * and a rate-us counter) in one app-private SharedPreferences file. Each public getter or setter
 * names a key and hands it to a typed private helper. Each helper fetches the preferences from the
 * given Context on every call, so the class keeps no state of its own.
 */
package com.calvirel.mindgame;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsManager {

    /**
     * Every key lives in this one file, so renaming the file or a key constant leaves values
     * already saved on a device unread.
     */
    private static final String PREFS_NAME = "prefs";
    private static final String LAST_CACHED_MATCH_ID = "last_cached_match";
    private static final String LAST_SCORE_NAME = "last_score_name";
    private static final String SCORE_ID = "score_id";
    private static final String SCORE = "score";
    private static final String HIGHEST_SCORE = "highest_score";
    private static final String RATE_US_COUNTER = "rate_us_counter";

    /**
     * Returns 0 when nothing has been saved, so an unset id looks the same as a stored 0.
     */
    public static long getLastCachedMatchId(Context context) {
        return getLong(context, LAST_CACHED_MATCH_ID);
    }

    public static void setLastCachedMatchId(Context context, long val) {
        saveLong(context, LAST_CACHED_MATCH_ID, val);
    }

    public static int getScore(Context context) {
        return getInt(context, SCORE);
    }

    public static void setScore(Context context, int val) {
        saveInt(context, SCORE, val);
    }

    public static long getScoreId(Context context) {
        return getLong(context, SCORE_ID);
    }

    public static void setScoreId(Context context, long id) {
        saveLong(context, SCORE_ID, id);
    }

    /**
     * Returns null until a name has been saved.
     */
    public static String getScoreName(Context context) {
        return getString(context, LAST_SCORE_NAME);
    }

    public static void setScoreName(Context context, String name) {
        saveString(context, LAST_SCORE_NAME, name);
    }

    public static int getHighestScore(Context context) {
        return getInt(context, HIGHEST_SCORE);
    }

    public static void setHighestScore(Context context, int highestScore) {
        saveInt(context, HIGHEST_SCORE, highestScore);
    }

    public static int getRateUsCounter(Context context) {
        return getInt(context, RATE_US_COUNTER);
    }

    public static void setRateUsCounter(Context context, int counter) {
        saveInt(context, RATE_US_COUNTER, counter);
    }

    /**
     * A missing key yields 0; reading a key saved as another type throws ClassCastException.
     */
    private static int getInt(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, 0);
    }

    private static void saveInt(Context context, String key, int val) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously before returning, so a following read sees the new value.
        prefs.edit().putInt(key, val).commit();
    }

    private static long getLong(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    private static void saveLong(Context context, String key, long val) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putLong(key, val).commit();
    }

    private static String getString(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // null is the default for a missing key.
        return prefs.getString(key, null);
    }

    private static void saveString(Context context, String key, String val) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Passing a null name removes the key, so getScoreName returns null again.
        prefs.edit().putString(key, val).commit();
    }

}
