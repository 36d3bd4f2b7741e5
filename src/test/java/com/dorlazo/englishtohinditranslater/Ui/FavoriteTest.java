/*
 * Robolectric tests of the favourites screen and of AlllangActivity, the screen a stored
 * translation opens in. Rows are written straight into SQLiteDataBase, then FavoriteActivity is
 * built and read through its ListView adapter. The first test follows a tapped row into
 * AlllangActivity, and the second checks the message shown when there are no favourites. The third
 * drives the translation screen's copy, share, speech, favourite and back buttons.
 */
package com.dorlazo.englishtohinditranslater.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlazo.englishtohinditranslater.Adapter.SQLiteDataBase;
import com.dorlazo.englishtohinditranslater.AppHost;
import com.dorlazo.englishtohinditranslater.Othar.AlllangActivity;
import com.dorlazo.englishtohinditranslater.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

public class FavoriteTest extends AppHost {

    /**
     * Opens the store, inserts one en-to-hi row with the given fav flag, and closes it, so each
     * activity built afterwards reads that row on its own connection.
     */
    private static void store(String text, String translation, String fav) {
        SQLiteDataBase store = new SQLiteDataBase(RuntimeEnvironment.getApplication()).openToWrite();
        store.insert(text, translation, "en", "hi", fav);
        store.close();
    }

    @Test
    public void listsOnlyFavouritesAndOpensOne() {
        store("Good morning", "सुप्रभात", "1");
        store("Thank you", "धन्यवाद", "0");
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ListView list = favorites.findViewById(R.id.lvFavorite);
        // Only the row stored with fav "1" is listed; "Thank you", stored with "0", is left out.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, favorites.findViewById(R.id.tvFavorite).getVisibility());
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        // The row shows the stored text, a blank line, then the translation.
        assertEquals("Good morning\n\nसुप्रभात", row.getText().toString());
        // Dividing the pixel size by scaledDensity gives sp; the row uses the 20 sp that
        // MyApplication.onCreate puts in fontsize.
        assertEquals(20f, row.getTextSize() / row.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(favorites).getNextStartedActivity();
        // The intent the tap started is built into a real activity, to check that it carries the
        // row's text and translation through to the output views.
        AlllangActivity one = Robolectric.buildActivity(AlllangActivity.class, open).setup().get();
        assertEquals("Good morning", ((TextView) one.findViewById(R.id.tv_Output)).getText().toString());
        assertEquals("सुप्रभात", ((TextView) one.findViewById(R.id.tvOutputResult)).getText().toString());

        // The home (up) menu item finishes the favourites screen.
        shadowOf(favorites).clickMenuItem(android.R.id.home);
        assertTrue(favorites.isFinishing());
    }

    @Test
    public void withNoFavouritesSaysSo() {
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        TextView none = favorites.findViewById(R.id.tvFavorite);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals("No Favorite All_Data Found", none.getText().toString());
    }

    @Test
    public void storedTranslationCopiesSpeaksAndLeavesTheFavourites() {
        store("Good night", "शुभ रात्रि", "1");
        // Gives the same extras a favourite row sends, with Fav "1", so the screen starts with
        // this translation already marked as a favourite.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AlllangActivity.class)
                .putExtra("strLang1", "Good night").putExtra("strLang2", "शुभ रात्रि")
                .putExtra("tagLang1", "en").putExtra("tagLang2", "hi").putExtra("Fav", "1");
        AlllangActivity one = Robolectric.buildActivity(AlllangActivity.class, open).setup().get();

        one.findViewById(R.id.btnCopyTra).performClick();
        ClipboardManager clipboard = (ClipboardManager) one.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("शुभ रात्रि", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        one.findViewById(R.id.btn_ShareTra).performClick();
        Intent chooser = shadowOf(one).getNextStartedActivity();
        assertEquals("शुभ रात्रि", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        one.findViewById(R.id.btnToSpeachTra1).performClick();
        // readySpeech is called after each click and fires init on the newest engine; the spoken
        // text and language then match the text and tag of the button that was pressed.
        ShadowTextToSpeech speech = readySpeech();
        assertEquals("Good night", speech.getLastSpokenText());
        assertEquals("en", speech.getCurrentLanguage().getLanguage());
        one.findViewById(R.id.btnToSpeachTra2).performClick();
        speech = readySpeech();
        assertEquals("शुभ रात्रि", speech.getLastSpokenText());
        assertEquals("hi", speech.getCurrentLanguage().getLanguage());

        // Because the screen starts with Fav "1", the first tap leaves no favourites and the
        // second brings one back.
        one.findViewById(R.id.btnAddToFavoritesTra).performClick();
        assertEquals(0, favouriteRows());
        one.findViewById(R.id.btnAddToFavoritesTra).performClick();
        assertEquals(1, favouriteRows());

        // The back3 view finishes the translation screen.
        one.findViewById(R.id.back3).performClick();
        assertTrue(one.isFinishing());
    }

    /**
     * A fresh FavoriteActivity reads the store when it is created, so its count includes every
     * write made before this call.
     */
    private static int favouriteRows() {
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        return ((ListView) favorites.findViewById(R.id.lvFavorite)).getAdapter().getCount();
    }
}
