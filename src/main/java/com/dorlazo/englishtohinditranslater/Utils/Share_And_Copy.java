/*
 * A static helper that copies a text to the system clipboard as a plain-text clip and confirms
 * this with a short toast.
 */
package com.dorlazo.englishtohinditranslater.Utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class Share_And_Copy {

    /**
     * Puts text on the clipboard and says so in a toast.
     */
    public static void Copyclipbord(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip; the text is what getPrimaryClip gives back later.
        clipboard.setPrimaryClip(ClipData.newPlainText("Text Label", text));
        Toast.makeText(context, "Copied to Clipboard!", Toast.LENGTH_SHORT).show();
    }
}
