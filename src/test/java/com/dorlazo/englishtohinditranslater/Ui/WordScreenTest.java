/*
 * Robolectric tests of DirectoryListActivity, reached the way a user reaches it. openFromWordList
 * builds MainActivity, taps the matching row, and builds the screen from the intent that tap
 * started. The first test checks the meanings list, speech, copy, the favourite check box kept in
 * the database, and the speech engine's shutdown on destroy. The second lets the ad requests run
 * and fail while a network is present, then checks that share still works.
 */
package com.dorlazo.englishtohinditranslater.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlazo.englishtohinditranslater.AppHost;
import com.dorlazo.englishtohinditranslater.R;
import com.dorlazo.englishtohinditranslater.model.List_item;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

public class WordScreenTest extends AppHost {

    /** Taps the word in a fresh word list and opens the word screen it starts. */
    private static ActivityController<DirectoryListActivity> openFromWordList(String english) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list_words);
        // With no matching word nothing is started, and the intent read below is null.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((List_item) list.getAdapter().getItem(i)).EnglishWord.equals(english)) {
                shadowOf(list).performItemClick(i);
            }
        }
        Intent word = shadowOf(main).getNextStartedActivity();
        // setup drives the screen through create, start and resume, so it has read the "word"
        // extra before the checks run.
        return Robolectric.buildActivity(DirectoryListActivity.class, word).setup();
    }

    @Test
    public void showsMeaningsSpeaksCopiesAndKeepsTheFavourite() {
        ActivityController<DirectoryListActivity> controller = openFromWordList("Road");
        DirectoryListActivity screen = controller.get();
        assertEquals("Road", ((TextView) screen.findViewById(R.id.selected_txt)).getText().toString());
        ListView meanings = screen.findViewById(R.id.list_all);
        // Road's stored meanings "सड़क,मार्ग,रास्ता" show as three rows, and item 1 is the second
        // of them.
        assertEquals(3, meanings.getAdapter().getCount());
        assertEquals("मार्ग", meanings.getAdapter().getItem(1));

        View speak = screen.findViewById(R.id.img_micor);
        // The speak view is checked only after the engine reports a successful init.
        readySpeech();
        assertTrue(speak.isEnabled());
        speak.performClick();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("Road", shadowOf(engine).getLastSpokenText());

        screen.findViewById(R.id.im_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the word, " => ", then the stored meanings string unchanged.
        assertEquals("Road => सड़क,मार्ग,रास्ता", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        CheckBox fav = screen.findViewById(R.id.img_fav);
        assertFalse(fav.isChecked());
        // The tap is written to the database, so a fresh word list opens Road as checked while
        // River stays unchecked.
        fav.performClick();
        assertTrue(((CheckBox) openFromWordList("Road").get().findViewById(R.id.img_fav)).isChecked());
        assertFalse(((CheckBox) openFromWordList("River").get().findViewById(R.id.img_fav)).isChecked());

        controller.destroy();
        // Destroying the screen shuts down the speech engine it made.
        assertTrue(shadowOf(engine).isShutdown());
    }

    @Test
    public void withANetworkFailedAdsLeaveTheScreenWorking() throws Exception {
        DirectoryListActivity screen = openFromWordList("Apple").get();
        LinearLayout adContainer = screen.findViewById(R.id.native_ad_container);
        // With a network present, the container starts hidden but already holds one child, unlike
        // the offline case in WordListTest, which has none.
        assertEquals(View.GONE, adContainer.getVisibility());
        assertEquals(1, adContainer.getChildCount());
        // A condition that never holds idles for the full two seconds, giving the ad request time
        // to fail; the container stays hidden afterwards.
        idleUntil(() -> false);
        assertEquals(View.GONE, adContainer.getVisibility());

        screen.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text uses the same "word => meanings" form as the copied text.
        assertEquals("Apple => सेब", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
