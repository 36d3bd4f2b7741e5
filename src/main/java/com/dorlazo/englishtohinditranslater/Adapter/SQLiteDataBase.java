/*
 * Wraps one SQLite table, translator, holding saved translations: the source and translated texts,
 * their language tags and a favorite flag. A caller must call openToRead or openToWrite before any
 * query or update, since those set sqLiteDatabase, and close afterwards. Inserts replace an
 * existing row with the same text pair, Fav rewrites the flag of the matched row, and Historylist
 * and Favoritelist return cursors over all rows or over rows with a given flag.
 */
package com.dorlazo.englishtohinditranslater.Adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SQLiteDataBase {
    public static final String strLang1 = "strlang1";
    public static final String strLang2 = "strlang2";
    public static final String tagLang1 = "taglang1";
    public static final String tagLang2 = "taglang2";
    public static final String Fav = "fav";
    public static final String MYDATABASE_NAME = "MY_DATABASE";
    public static final String MYDATABASE_TABLE = "translator";
    public static final String ID = "_id";
    /**
     * Version passed to SQLiteHelper; opening a database file at a lower version runs onUpgrade,
     * which leaves the table as it is.
     */
    public static final int MYDATABASE_VERSION = 2;
    /**
     * Creates translator with an autoincrement _id and five required text columns; the UNIQUE pair
     * on strlang1 and strlang2 is what lets insert replace a row saved with the same source and
     * translated text.
     */
    private static final String SCRIPT_CREATE_DATABASE =
            "create table "
                    + MYDATABASE_TABLE
                    + " ("
                    + ID
                    + " integer primary key autoincrement, "
                    + strLang1
                    + " text not null , "
                    + strLang2
                    + " text not null , "
                    + tagLang1
                    + " text not null, "
                    + tagLang2
                    + " text not null, "
                    + Fav
                    + " text not null,"
                    + "UNIQUE ( "
                    + strLang1
                    + ", "
                    + strLang2
                    + ")"
                    + ");";
    private final Context context;
    private SQLiteHelper sqLiteHelper;
    /**
     * Null until openToRead or openToWrite runs, so every query, insert, update and delete method
     * depends on one of them being called first.
     */
    private SQLiteDatabase sqLiteDatabase;

    public SQLiteDataBase(final Context c) {
        context = c;
    }

    /**
     * Builds a new helper on each call and takes a readable database from it; the first open on a
     * device runs onCreate to build the table.
     */
    public SQLiteDataBase openToRead() throws SQLException {
        sqLiteHelper =
                new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();
        return this;
    }

    public SQLiteDataBase openToWrite() throws SQLException {
        sqLiteHelper =
                new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes the helper and the database it opened; sqLiteDatabase still refers to that closed
     * database, so another open call is needed before further use.
     */
    public void close() {
        sqLiteHelper.close();
    }

    public int deleteAll() {
        return sqLiteDatabase.delete(MYDATABASE_TABLE, null, null);
    }

    /**
     * The id is an int, so concatenating it gives a plain numeric match such as _id=5.
     */
    public void delete_byID(int id) {
        sqLiteDatabase.delete(MYDATABASE_TABLE, ID + "=" + id, null);
    }

    /**
     * Example: inserting hello, namaste, en, hi, 0 and later hello, namaste, en, hi, 1 leaves one
     * row for that pair, with fav 1 and a new _id; the return value is the new row id, or -1 if
     * the insert fails.
     */
    public long insert(
            String strlang1,
            String strlang2,
            String taglang1,
            String taglang2,
            String fav) {
        Log.d(
                "data",
                strlang1
                        + "..."
                        + strlang2
                        + "....."
                        + taglang1
                        + "......"
                        + "......"
                        + taglang2);

        /**
         * CREATE A ContentValues OBJECT TO CONTAIN THE ROW DATA
         * ContentValues is a special map for sending n receiving values to ContentProvider or SQLiteDatabase
         */
        ContentValues contentValues = new ContentValues();
        contentValues.put(strLang1, strlang1);
        contentValues.put(strLang2, strlang2);
        contentValues.put(tagLang1, taglang1);
        contentValues.put(tagLang2, taglang2);
        contentValues.put(Fav, fav);

        /**
         * CONFLICT_REPLACE: rows that violate the unique constraint are removed before the new
         * row is inserted.
         */

        return sqLiteDatabase.insertWithOnConflict(MYDATABASE_TABLE, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns a cursor over every row and column with no ordering clause; the caller owns the
     * cursor.
     */
    public Cursor Historylist() {
        return sqLiteDatabase.rawQuery("select * from " + MYDATABASE_TABLE, null);
    }

    public void Fav(String strlang1, String strlang2, String taglang1, String taglang2, String fav) {
        Log.d(
                "fav",
                fav + "..." + strlang1 + "....." + strlang2 + "..........." + taglang1 + "......"
                        + "......" + taglang2);
        // Bind order must match the placeholders: fav for the SET first, then the four where
        // columns.
        // Only a row matching all four text and tag values changes; with no match nothing is
        // updated and no error is raised.
        sqLiteDatabase.execSQL(
                "update "
                        + MYDATABASE_TABLE
                        + " set "
                        + Fav
                        + " = ?"
                        + " where "
                        + strLang1
                        + " = ? and "
                        + strLang2
                        + " = ? and "
                        + tagLang1
                        + " = ? and "
                        + tagLang2
                        + " = ?",
                new String[]{fav, strlang1, strlang2, taglang1, taglang2});
    }

    /**
     * Binds fav as the only parameter, so passing 1 returns the rows whose fav column holds the
     * text 1.
     */
    public Cursor Favoritelist(String fav) {
        return sqLiteDatabase.rawQuery("select * from " + MYDATABASE_TABLE + " where " + Fav
                + " = ? ", new String[]{fav});
    }

    public class SQLiteHelper extends SQLiteOpenHelper {
        public SQLiteHelper(
                Context context,
                String name,
                SQLiteDatabase.CursorFactory factory,
                int version) {
            super(context, name, factory, version);
        }

        /**
         * Runs only when the database file does not exist yet, creating the translator table.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SCRIPT_CREATE_DATABASE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

}
