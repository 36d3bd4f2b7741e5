/*
 * Robolectric tests of the launch path and the word list: the splash screen with and without a
 * network, the word screen with no ad loaded, and MainActivity's search and row tap. The splash
 * tests first set the static Splash_Activity.facebookAd1 to null. It outlives a single test, and
 * an old value would hide whether this launch created it.
 */
package com.dorlazo.englishtohinditranslater.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlazo.englishtohinditranslater.AppHost;
import com.dorlazo.englishtohinditranslater.MyApplication;
import com.dorlazo.englishtohinditranslater.Othar.All_Data;
import com.dorlazo.englishtohinditranslater.R;
import com.dorlazo.englishtohinditranslater.model.List_item;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WordListTest extends AppHost {

    @Test
    public void launcherLoadsTheInterstitialAndOpensTheWordList() {
        Splash_Activity.facebookAd1 = null;
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Robolectric runs MyApplication as the application, so its onCreate has already given the
        // shared fontsize its value of 20.
        assertTrue(All_Data.fontsize > 0);
        assertNotNull(Splash_Activity.facebookAd1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutANetworkNoAdIsAsked() {
        Splash_Activity.facebookAd1 = null;
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With a null active network, isNetworkAvailable is false, so the splash skips the
        // interstitial.
        shadowOf(network).setActiveNetworkInfo(null);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        assertNull(Splash_Activity.facebookAd1);
        // The List_item fields are English, Hindi, id, then Fav, in the order getAllWords fills
        // them. Without a network the word screen adds nothing to its ad container but still shows
        // the word.
        Intent word = new Intent(splash, DirectoryListActivity.class).putExtra("word", new List_item("Sun", "सूरज", "1", "0"));
        DirectoryListActivity screen = Robolectric.buildActivity(DirectoryListActivity.class, word).setup().get();
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals("Sun", ((TextView) screen.findViewById(R.id.selected_txt)).getText().toString());
    }

    @Test
    public void searchNarrowsTheRowsAndATapOpensThatWord() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list_words);
        int all = list.getAdapter().getCount();

        ((EditText) main.findViewById(R.id.search_txt)).setText("aP");
        // The filter answers later, so the looper is idled until the count moves away from the
        // full size.
        idleUntil(() -> list.getAdapter().getCount() != all);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Apple", ((List_item) list.getAdapter().getItem(0)).EnglishWord);

        // Position 1 counts in the filtered rows, not the full list, so the tap opens Apricot.
        shadowOf(list).performItemClick(1);
        Intent word = shadowOf(main).getNextStartedActivity();
        assertEquals(DirectoryListActivity.class.getName(), word.getComponent().getClassName());
        assertEquals("Apricot", ((List_item) word.getSerializableExtra("word")).EnglishWord);

        ((EditText) main.findViewById(R.id.search_txt)).setText("");
        idleUntil(() -> list.getAdapter().getCount() == all);
        assertEquals(all, list.getAdapter().getCount());
    }
}
