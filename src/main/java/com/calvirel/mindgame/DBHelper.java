/*
 * Keeps a local SQLite queue of matches, stored as JSON text keyed by match id. insertMatches
 * writes a batch in one transaction. getRandomMatchAndRemoveItFromDB picks one row at random,
 * deletes it, parses its JSON with Gson into a MatchWrapper and returns that wrapper's result. One
 * shared helper instance serves all callers.
 */
package com.calvirel.mindgame;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.calvirel.mindgame.model.Match;
import com.calvirel.mindgame.model.MatchWrapper;

import java.util.Map;
import java.util.Random;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_MATCHES = "matches";
    private static final String MATCH_ID = "match_id";
    private static final String MATCH_DETAILS_JSON = "match_details_json";

    private static volatile DBHelper instance;

    /**
     * Double-checked locking yields one helper per process; only the Context from the first call
     * is kept.
     */
    public static DBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper(context);
                }
            }
        }
        return instance;
    }

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // match_id is the integer primary key, so inserting a repeated id fails.
        db.execSQL("create table " + TABLE_MATCHES + "(" +
                MATCH_ID + " integer primary key, " +
                MATCH_DETAILS_JSON + " TEXT NOT NULL" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the row id of the last insert in map iteration order, or 0 for an empty map;
     * SQLiteDatabase.insert returns -1 for a failed row, such as a duplicate id, and the loop goes
     * on.
     */
    public long insertMatches(Map<Long, String> matches) {
        SQLiteDatabase db = getWritableDatabase();
        long lastInsertedId = 0;
        try {
            db.beginTransaction();
            ContentValues cv = new ContentValues();
            for (Map.Entry<Long, String> match : matches.entrySet()) {
                cv.clear();
                cv.put(MATCH_ID, match.getKey());
                cv.put(MATCH_DETAILS_JSON, match.getValue());
                lastInsertedId = db.insert(TABLE_MATCHES, null, cv);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return lastInsertedId;
    }

    public Match getRandomMatchAndRemoveItFromDB() {
        Match match = null;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_MATCHES, null);
        int count = cursor.getCount();
        if (count != 0) {
            // nextInt(count) gives 0 to count-1, so with 5 rows one of positions 0 to 4 is picked.
            int rndPosition = new Random().nextInt(count);
            cursor.moveToPosition(rndPosition);
            long matchId = cursor.getLong(cursor.getColumnIndexOrThrow(MATCH_ID));
            String json = cursor.getString(cursor.getColumnIndexOrThrow(MATCH_DETAILS_JSON));
            // The cursor is closed before the delete and parse, and the empty branch closes it as
            // well.
            cursor.close();
            db.delete(TABLE_MATCHES, MATCH_ID + " = " + matchId, null);
            MatchWrapper matchWrapper = new Gson().fromJson(json, MatchWrapper.class);
            match = matchWrapper.result;
        } else {
            cursor.close();
        }
        return match;
    }
}
