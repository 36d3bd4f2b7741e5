/*
 * An SQLite store of English words with their Hindi meanings and a favourite flag. On first open,
 * onCreate makes the words table and fills it line by line from the words.txt asset. getAllWords
 * then reads every row, sorted by English word, into List_item objects, and updateRecord writes
 * one item's Fav back by its id. Both public methods close the helper when they finish, so each
 * call opens the database again.
 */
package com.dorlazo.englishtohinditranslater.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlazo.englishtohinditranslater.model.List_item;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The dictionary's words, filled from the word list in assets when the database is created.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "dictionary.db";
    public static final String TABLE_WORDS = "words";
    public static final String WORD_ID = "_id";
    public static final String ENGLISH_WORD = "english_word";
    public static final String HINDI_WORD = "hindi_word";
    public static final String FAV = "fav";
    private final Context context;

    public DatabaseHelper(Context context) {
        // Version 1 with an empty onUpgrade, so the table and its words are made only when the
        // database file does not exist yet.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // fav is stored as text with the default '0', so every word inserted below starts as not a
        // favourite; List_item carries it as a string.
        db.execSQL("create table " + TABLE_WORDS + " (" + WORD_ID + " integer primary key autoincrement, "
                + ENGLISH_WORD + " text not null, " + HINDI_WORD + " text not null, "
                + FAV + " text not null default '0')");
        // One word a line: the English word, a tab, then its Hindi meanings separated by commas.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open("words.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line "Road<tab>सड़क,मार्ग,रास्ता" gives parts[0] "Road" and parts[1]
                // "सड़क,मार्ग,रास्ता", so the meanings are stored as one comma-joined string. A
                // line with no tab has no parts[1] and throws, which stops the create.
                String[] parts = line.split("\t");
                ContentValues values = new ContentValues();
                values.put(ENGLISH_WORD, parts[0]);
                values.put(HINDI_WORD, parts[1]);
                db.insert(TABLE_WORDS, null, values);
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so the error is rethrown as the unchecked
            // SQLException. SQLiteOpenHelper then leaves the version unset, and creation is tried
            // again on the next open.
            throw new SQLException("Cannot read the word list", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every word in alphabetical order, with its id and Fav.
     */
    public ArrayList<List_item> getAllWords() {
        ArrayList<List_item> words = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_WORDS,
                new String[]{ENGLISH_WORD, HINDI_WORD, WORD_ID, FAV}, null, null, null, null, ENGLISH_WORD);
        while (cursor.moveToNext()) {
            // getString on the integer id gives its decimal text, which updateRecord later binds
            // back as the where argument.
            words.add(new List_item(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        close();
        return words;
    }

    /**
     * Writes the item's Fav to the word with its WordId.
     */
    public void updateRecord(List_item item) {
        ContentValues values = new ContentValues();
        values.put(FAV, item.Fav);
        // Matches on the id only; an id that no row has updates nothing and raises no error.
        getWritableDatabase().update(TABLE_WORDS, values, WORD_ID + " = ?", new String[]{item.WordId});
        close();
    }
}
