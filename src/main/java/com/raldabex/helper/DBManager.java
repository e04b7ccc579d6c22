/*
 * Owns the app's SQLite file through SQLiteOpenHelper. getInstance shares one helper per
 * application context, and onCreate builds tbl_records the first time the file is opened. The
 * insert, updateOrInsert and getRecords methods get the database from the helper on each call.
 * Rows keep direction, favourite and history as 0/1 integers, and getRecords turns the matching
 * rows into Record objects.
 */
package com.raldabex.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raldabex.model.Record;

import java.util.ArrayList;

/**
 * The app's SQLite database: tbl_records holds every saved translation, with its favourite and
 * history flags (1 = set).
 */
public class DBManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "translator.db";
    /**
     * Raising this number calls onUpgrade. That method is empty, so an existing table would stay
     * exactly as it is.
     */
    private static final int DB_VERSION = 1;
    /**
     * Because of AUTOINCREMENT, rowId only grows, so ordering by rowId DESC puts the newest row
     * first.
     */
    private static final String CREATE_RECORDS = "CREATE TABLE tbl_records ("
            + "rowId INTEGER PRIMARY KEY AUTOINCREMENT, urdu_word TEXT, eng_word TEXT, "
            + "is_urdu INTEGER, is_favorite INTEGER, is_history INTEGER)";

    private static DBManager instance;
    private final Context appContext;

    private DBManager(Context appContext) {
        super(appContext, DB_NAME, null, DB_VERSION);
        this.appContext = appContext;
    }

    /** One instance for the application; a new application (process) gets a new one. */
    public static synchronized DBManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Compared by identity: a different application context replaces the cached helper instead
        // of reusing one tied to the old context.
        if (instance == null || instance.appContext != appContext)
            instance = new DBManager(appContext);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet.
        db.execSQL(CREATE_RECORDS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return getWritableDatabase().insert(table, nullColumnHack, values);
    }

    /** Updates the matching rows and returns their count; with none matching, inserts the values. */
    public int updateOrInsert(String table, String nullColumnHack, ContentValues values, String whereClause, String[] whereArgs) {
        // Tries an update first. For a word not yet stored, the update matches 0 rows, so the
        // insert below runs and a successful insert turns the count into 1.
        int count = getWritableDatabase().update(table, values, whereClause, whereArgs);
        // The && means insert runs only when nothing was updated. If the insert fails it returns
        // -1, and the result stays 0.
        if (count == 0 && insert(table, nullColumnHack, values) != -1)
            count = 1;
        return count;
    }

    /** Favourites when favorites is true, else history; newest first. */
    public ArrayList<Record> getRecords(boolean favorites) {
        ArrayList<Record> records = new ArrayList<>();
        // The argument "1" is bound as text. Because the flag columns have INTEGER affinity,
        // SQLite converts it and it matches the stored 1.
        String where = favorites ? "is_favorite = ?" : "is_history = ?";
        // Try-with-resources closes the cursor even if reading throws. The column order here must
        // match the Record constructor arguments read below.
        try (Cursor c = getReadableDatabase().query("tbl_records",
                new String[]{"rowId", "is_urdu", "urdu_word", "eng_word", "is_favorite", "is_history"},
                where, new String[]{"1"}, null, null, "rowId DESC")) {
            // No matching rows gives an empty list, never null.
            while (c.moveToNext())
                records.add(new Record(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getInt(4), c.getInt(5)));
        }
        return records;
    }
}
