/*
 * Picks a typeface for a text view from a custom font-name attribute and the standard
 * android:textStyle, then applies it. applyCustomFont reads both attributes, selectTypeface maps
 * the pair to an asset file name, and Font_custome loads that file or reuses a loaded one. The
 * styled-attribute array is recycled only after the typeface has been set.
 */
package com.dorlazo.englishtohinditranslater.customDatabase;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorlazo.englishtohinditranslater.R;

public class Custom_Font {
	/**
	 * This namespace lets the code read android:textStyle straight from the raw attribute set,
	 * because that attribute is not part of the custom styleable.
	 */
	public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

	public static void applyCustomFont(TextView customFontTextView,
                                       Context context, AttributeSet attrs) {
		TypedArray attributeArray = context.obtainStyledAttributes(attrs,
				R.styleable.CustomFontTextView);
		// Null when the layout sets no font.
		String fontName = attributeArray
				.getString(R.styleable.CustomFontTextView_fontName);
		// Views created in code have no attributes; fall back to the bold default
		int textStyle = attrs != null
				? attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.BOLD)
				: Typeface.BOLD;
		
		Typeface customFont = selectTypeface(context, fontName, textStyle);
		
		customFontTextView.setTypeface(customFont);
		attributeArray.recycle();
	}

	/**
	 * Returns null for a missing or unrecognised name. The first two fonts use one file for every
	 * style. The third maps each style to its own file: ITALIC (2) gives orkney_light.otf, and
	 * BOLD_ITALIC (3) falls to the default, orkney_regular.otf.
	 */
	private static Typeface selectTypeface(Context context, String fontName,
			int textStyle) {
		if (fontName == null) {
			return null;
		}
		if (fontName.contentEquals(context.getString(R.string.gujratifont))) {

			switch (textStyle) {
			case Typeface.BOLD:
			default:
				return Font_custome.getTypeface("guj.ttf", context);

			}

		} else if (fontName.contentEquals(context
				.getString(R.string.hindifont))) {

			switch (textStyle) {
			case Typeface.BOLD:
			default:
				return Font_custome.getTypeface("hindi.ttf", context);

			}
		} else if (fontName.contentEquals(context.getString(R.string.orkney))) {

			switch (textStyle) {
			case Typeface.NORMAL:
				return Font_custome.getTypeface("orkney_medium.otf", context);
			case Typeface.BOLD:
				return Font_custome.getTypeface("orkney_bold.otf", context);
			case Typeface.ITALIC:
				return Font_custome.getTypeface("orkney_light.otf", context);
			default:
				return Font_custome.getTypeface("orkney_regular.otf", context);
			}
		}
		return null;
	}
}
