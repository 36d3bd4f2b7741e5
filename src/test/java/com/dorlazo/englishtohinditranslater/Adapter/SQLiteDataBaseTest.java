/*
 * Runs SQLiteDataBase on a real Robolectric database to check its history and favourite rules.
 * Inserting the same text and translation again replaces the row, so the history keeps one row
 * with the returned id and the newest language tag. Fav only marks an existing row whose text,
 * translation and both tags match. delete_byID removes one row, and deleteAll returns how many
 * rows it removed.
 */
package com.dorlazo.englishtohinditranslater.Adapter;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SQLiteDataBaseTest {

    private static int count(Cursor cursor) {
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void storeRules() {
        SQLiteDataBase store = new SQLiteDataBase(RuntimeEnvironment.getApplication()).openToWrite();
        store.insert("Hello", "नमस्ते", "en", "hi", "0");
        // Same text and translation as the first insert but a different source tag and fav "1":
        // the row is replaced, and the id returned is the one the remaining row carries.
        long replaced = store.insert("Hello", "नमस्ते", "en-US", "hi", "1");
        Cursor history = store.Historylist();
        assertEquals(1, history.getCount());
        history.moveToFirst();
        assertEquals(replaced, history.getLong(history.getColumnIndex(SQLiteDataBase.ID)));
        assertEquals("en-US", history.getString(history.getColumnIndex(SQLiteDataBase.tagLang1)));
        history.close();

        long water = store.insert("Water", "पानी", "en", "hi", "0");
        store.Fav("Water", "पानी", "en", "ur", "1");
        // Hello, saved with fav "1" above, is the only favourite; the "ur" call matched no row
        // because Water was stored with "hi".
        assertEquals(1, count(store.Favoritelist("1")));
        store.Fav("Water", "पानी", "en", "hi", "1");
        assertEquals(2, count(store.Favoritelist("1")));

        // Removes Water, leaving Hello; Tree then makes two rows for deleteAll to count.
        store.delete_byID((int) water);
        assertEquals(1, count(store.Historylist()));
        store.insert("Tree", "पेड़", "en", "hi", "0");
        assertEquals(2, store.deleteAll());
        assertEquals(0, count(store.Historylist()));
        store.close();
    }
}
