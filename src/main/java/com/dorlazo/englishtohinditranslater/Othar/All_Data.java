/*
 * Static state shared across screens: the two language codes, defaulting to en and hi, the output
 * font size, and a favorites list with a static getter and setter.
 */
package com.dorlazo.englishtohinditranslater.Othar;

import android.app.Application;

import com.dorlazo.englishtohinditranslater.model.MessageItem;

import java.util.ArrayList;

public class All_Data extends Application {
    public static String lan1 = "en", lan2 = "hi";
    public static int fontsize;
    private static ArrayList<MessageItem> favoritelist;

    public static ArrayList<MessageItem> getFavoritelist() {
        return favoritelist;
    }

    public static void setFavoritelist(ArrayList<MessageItem> favoritelist) {
        All_Data.favoritelist = favoritelist;
    }
}
