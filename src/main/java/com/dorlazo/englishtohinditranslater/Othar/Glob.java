/*
 * Static app name and store link strings shared across the app.
 */
package com.dorlazo.englishtohinditranslater.Othar;

public class Glob {

    public static String app_name = "English to Hindi Translator";
    public static String app_link = "https://play.google.com/store/apps/developer?id=Example+Developer";

}
