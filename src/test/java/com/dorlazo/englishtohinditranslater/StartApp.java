/*
 * Runs the app the way a device would: it starts from the manifest's launch intent, then builds
 * whatever activity the launcher started. Native graphics mode makes drawing the decor view
 * produce real pixels for the saved picture.
 */
package com.dorlazo.englishtohinditranslater;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.dorlazo.englishtohinditranslater.model.List_item;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command in the README, left out of the test run: Robolectric is the phone. It starts
 * the launcher named in the manifest, follows the activity that it starts, prints the word list's
 * rows and saves a picture of that screen as target/word-list.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHost {

    /**
     * Loads the named activity class by reflection, so the run follows the manifest and the
     * launcher's choice rather than fixed class names. setup takes the activity through create,
     * start and resume.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity launcher = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // If the launcher started nothing, getNextStartedActivity gives null and this call fails
        // on the missing component.
        Activity screen = start(shadowOf(launcher).getNextStartedActivity());

        ListView list = screen.findViewById(R.id.list_words);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List_item word = (List_item) list.getAdapter().getItem(i);
            System.out.println(word.EnglishWord + " => " + word.HindiWord);
        }
        View window = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. The file path is relative to the
        // working directory, and the target folder must already exist, because FileOutputStream
        // does not create it.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/word-list.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getClass().getSimpleName() + " saved as target/word-list.png");
    }
}
