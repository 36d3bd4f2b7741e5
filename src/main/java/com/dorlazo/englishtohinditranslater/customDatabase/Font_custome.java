/*
 * Caches asset typefaces by file name so each font file is loaded once per process. The Hashtable
 * synchronizes each get and put.
 */
package com.dorlazo.englishtohinditranslater.customDatabase;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class Font_custome {
	private static Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();

	public static Typeface getTypeface(String fontname, Context context) {
		Typeface tf = fontCache.get(fontname);
		if (tf == null) {
			try {
				tf = Typeface.createFromAsset(context.getAssets(), fontname);
				fontCache.put(fontname, tf);
			} catch (Exception e) {
				// A failed load is not cached, so a later call for the same name tries again.
				return null;
			}
		}
		return tf;
	}

}
