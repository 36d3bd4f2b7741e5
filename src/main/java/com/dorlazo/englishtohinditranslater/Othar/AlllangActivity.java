/*
 * Shows one saved translation passed in through Intent extras, and lets the user hear either side,
 * copy or share the translated text, and toggle its favorite flag. onCreate reads the texts,
 * language tags and flag, sizes both text views from All_Data.fontsize and wires each button to a
 * listener. Each speak tap builds a fresh TextToSpeech engine whose init listener sets the
 * language from the matching tag and then speaks. The favorite button writes the flipped flag to
 * the SQLite row matching the shown texts and tags, and mirrors it in the favorite field.
 */
package com.dorlazo.englishtohinditranslater.Othar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlazo.englishtohinditranslater.Adapter.SQLiteDataBase;
import com.dorlazo.englishtohinditranslater.R;
import com.dorlazo.englishtohinditranslater.Utils.Share_And_Copy;

import java.util.Locale;

public class AlllangActivity extends AppCompatActivity {
    /**
     * Values from the launching Intent; favorite holds 1 for a favorite, and the toggle treats any
     * other value as not favorite.
     */
    private String lang1, lang2, tag_lang1, tag_lang2, favorite;
    private SQLiteDataBase adp;
    /**
     * Engine for the source text, replaced on every tap of the first speak button.
     */
    private TextToSpeech txt_to_speech;
    /**
     * Engine for the translated text, replaced on every tap of the second speak button.
     */
    private TextToSpeech txt_to_speech1;
    private TextView txt_Output;
    private FloatingActionButton btn_Copy, btn_Speach1, btn_Speach2, btn_Share, btn_Favorites;
    private TextView txtOpResult;
    ImageView back3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_language);
        back3 = (ImageView) findViewById(R.id.back3);
        back3.setOnClickListener(new back3());
        // Created here but opened only inside the favorites handler, which opens and closes it
        // around each update.
        adp = new SQLiteDataBase(getApplicationContext());
        lang1 = getIntent().getStringExtra("strLang1");
        lang2 = getIntent().getStringExtra("strLang2");

        tag_lang1 = getIntent().getStringExtra("tagLang1");
        tag_lang2 = getIntent().getStringExtra("tagLang2");
        // The favorites handler calls equalsIgnoreCase on this value, so the launching Intent is
        // expected to supply the Fav extra.
        favorite = getIntent().getStringExtra("Fav");
        btn_Speach1 = (FloatingActionButton) findViewById(R.id.btnToSpeachTra1);
        btn_Copy = (FloatingActionButton) findViewById(R.id.btnCopyTra);
        btn_Share = (FloatingActionButton) findViewById(R.id.btn_ShareTra);
        btn_Favorites = (FloatingActionButton) findViewById(R.id.btnAddToFavoritesTra);
        btn_Speach2 = (FloatingActionButton) findViewById(R.id.btnToSpeachTra2);

        txt_Output = (TextView) findViewById(R.id.tv_Output);
        // Sizes are in scaled pixels from the shared All_Data.fontsize, so both text views use the
        // same size.
        txt_Output.setTextSize(TypedValue.COMPLEX_UNIT_SP, All_Data.fontsize);
        txt_Output.setText(lang1);

        txtOpResult = (TextView) findViewById(R.id.tvOutputResult);
        txtOpResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, All_Data.fontsize);
        txtOpResult.setText(lang2);
        btn_Favorites.setOnClickListener(new btnAddToFavorites());
        Locale sourceLocale = new Locale(tag_lang1);
        sourceLocale.getDisplayLanguage(sourceLocale);

        Locale targetLocale = new Locale(tag_lang2);
        targetLocale.getDisplayLanguage(targetLocale);
        btn_Copy.setOnClickListener(new btnCopy());
        btn_Share.setOnClickListener(new btn_ShareTra());
        btn_Speach2.setOnClickListener(new btnToSpeach2());
        btn_Speach1.setOnClickListener(new btnToSpeach1());
    }

    private Drawable getColoredArrow() {

        int color = Color.WHITE;

        Drawable drawable = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        Drawable wrapped = DrawableCompat.wrap(drawable);
        if (drawable != null && wrapped != null) {
            drawable.mutate();
            DrawableCompat.setTint(wrapped, color);
        }

        return wrapped;

    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home item goes back like the system key; the event is still passed on to
        // super afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //-Functions for Voice
    protected void createTextToSpeechFortranslated() {

        // Shuts down any earlier engine before making a new one, so repeated taps don't keep
        // several engines alive; speech starts later from TranslatedInitListener, not here.
        if (txt_to_speech1 != null) {
            txt_to_speech1.shutdown();
        }
        txt_to_speech1 = new TextToSpeech(this, new TranslatedInitListener());
    }

    protected void speakOut2() {
        String text = txtOpResult.getText().toString();
        // Called only after init succeeded and the language was accepted; QUEUE_FLUSH replaces
        // anything still queued on this engine.
        txt_to_speech1.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    protected void createTextToSpeechForIndianEnglish() {
        // Same pattern as the translated side, for txt_to_speech and the source text, with
        // SourceInitListener doing the speaking.
        if (txt_to_speech != null) {
            txt_to_speech.shutdown();
        }
        txt_to_speech = new TextToSpeech(this, new SourceInitListener());
    }

    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (txt_to_speech != null) {
            // Either engine is null if its speak button was never tapped, hence the checks; each
            // is stopped and then shut down to release it.
            txt_to_speech.stop();
            txt_to_speech.shutdown();
        }
        if (txt_to_speech1 != null) {
            txt_to_speech1.stop();
            txt_to_speech1.shutdown();
        }
        super.onDestroy();
    }

    class SourceInitListener implements TextToSpeech.OnInitListener {
        @SuppressLint("WrongConstant")
        public void onInit(int status) {
            // A failed init does nothing at all; on success the tag, such as en, becomes new
            // Locale("en"), and a missing-data or unsupported result shows a toast instead of
            // speaking.
            if (status == TextToSpeech.SUCCESS) {
                int result = txt_to_speech.setLanguage(new Locale(tag_lang1));
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(getApplicationContext(), "This Language is not supported", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    speakOut();
                }
            }
        }

    }

    private void speakOut() {
        String text = txt_Output.getText().toString();
        txt_to_speech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    class TranslatedInitListener implements TextToSpeech.OnInitListener {
        @SuppressLint("WrongConstant")
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {
                // Same check using tag_lang2, so a tag such as hi selects Hindi for the translated
                // text.
                int result = txt_to_speech1.setLanguage(new Locale(tag_lang2));

                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(getApplicationContext(), "This Language is not supported", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    speakOut2();
                }
            }
        }

    }

    class btnToSpeach1 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            createTextToSpeechForIndianEnglish();
        }
    }

    class btnToSpeach2 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            createTextToSpeechFortranslated();

        }
    }

    class btn_ShareTra implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Sends the translated text as plain text through a chooser titled with the app_name
            // string resource.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share translated text");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, txtOpResult.getText().toString());
            startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.app_name)));
        }
    }

    class btnCopy implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        public void onClick(View v) {
            // Passes only the translated text, not the source text, to
            // Share_And_Copy.Copyclipbord.
            Share_And_Copy.Copyclipbord(getApplicationContext(), txtOpResult.getText().toString());
        }
    }

    class btnAddToFavorites implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        public void onClick(View v) {
            // Opens the database for writing on every tap, before the update, and closes it after.
            adp.openToWrite();
            // With an empty translation nothing is written, though the database is still opened
            // and closed.
            if (txtOpResult.getText().toString().length() > 0) {
                // Flips the flag: if favorite is 1, the row matching the trimmed texts and both
                // tags gets fav 0 and favorite becomes 0, so the next tap writes 1 again.
                if (favorite.equalsIgnoreCase("1")) {
                    adp.Fav(txt_Output.getText().toString().trim(), txtOpResult.getText().toString().trim(),
                            tag_lang1, tag_lang2, "0");
                    favorite = "0";
                    Toast.makeText(AlllangActivity.this, "Successfully removed from favorite", Toast.LENGTH_SHORT).show();
                } else {
                    adp.Fav(txt_Output.getText().toString().trim(), txtOpResult.getText().toString().trim(),
                            tag_lang1, tag_lang2, "1");
                    favorite = "1";
                    Toast.makeText(AlllangActivity.this, "Successfully added to favorite", Toast.LENGTH_SHORT).show();
                }
            }
            adp.close();
        }
    }

    /**
     * Lets the back3 image close the screen the same way the back key does.
     */
    class back3 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
