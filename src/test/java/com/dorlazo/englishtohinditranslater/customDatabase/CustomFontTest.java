/*
 * Checks how CustomText and Font_custome choose typefaces. An inflated row gets the font named in
 * its layout. A CustomText built from a fontName and a textStyle maps orkney's four styles to four
 * font files, and gujrati to guj.ttf. assertSame shows that Font_custome returns the same Typeface
 * object each time for a file name. Unknown names, a Custome_tx with no attributes, and a missing
 * asset all give null.
 */
package com.dorlazo.englishtohinditranslater.customDatabase;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorlazo.englishtohinditranslater.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomFontTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a CustomText from just these two attributes and returns the typeface it set.
     */
    private Typeface fontOf(String fontName, String textStyle) {
        return new CustomText(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontName, fontName)
                .addAttribute(android.R.attr.textStyle, textStyle).build()).getTypeface();
    }

    @Test
    public void inflatedLayoutGivesEachTextItsNamedFont() {
        View row = LayoutInflater.from(context).inflate(R.layout.item_indian_list_name, null);
        Typeface hindi = ((TextView) row.findViewById(R.id.meaning)).getTypeface();
        assertNotNull(hindi);
        assertSame(Font_custome.getTypeface("hindi.ttf", context), hindi);
        assertSame(Font_custome.getTypeface("orkney_bold.otf", context),
                ((TextView) row.findViewById(R.id.title_txt)).getTypeface());
    }

    @Test
    public void fontSelectionRules() {
        assertSame(Font_custome.getTypeface("orkney_medium.otf", context), fontOf("orkney", "normal"));
        assertSame(Font_custome.getTypeface("orkney_bold.otf", context), fontOf("orkney", "bold"));
        assertSame(Font_custome.getTypeface("orkney_light.otf", context), fontOf("orkney", "italic"));
        // The combined bold and italic style gets orkney_regular.otf.
        assertSame(Font_custome.getTypeface("orkney_regular.otf", context), fontOf("orkney", "bold|italic"));
        assertSame(Font_custome.getTypeface("guj.ttf", context), fontOf("gujrati", "italic"));
        assertNull(fontOf("comic", "normal"));
        assertNull(new Custome_tx(context).getTypeface());
        assertNull(Font_custome.getTypeface("missing.ttf", context));
    }
}
