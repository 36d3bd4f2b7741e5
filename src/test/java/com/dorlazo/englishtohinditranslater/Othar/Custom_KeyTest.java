/*
 * Checks that Custom_Key.showWithAnimation leaves the view invisible until the given animation has
 * run to its end, and only then makes it visible. The view is attached to a set-up activity so
 * that the main looper's drawing frames step the 500 ms animation.
 */
package com.dorlazo.englishtohinditranslater.Othar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Custom_KeyTest {

    @Test
    public void turnsVisibleWhenTheAnimationEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Custom_Key key = new Custom_Key(activity, Robolectric.buildAttributeSet().build());
        key.setVisibility(View.INVISIBLE);
        activity.setContentView(key);
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);

        key.showWithAnimation(animation);
        // Right after the call the view is still invisible; the change waits for the end of the
        // animation.
        assertEquals(View.INVISIBLE, key.getVisibility());
        // The frames that draw the view run the animation to its end.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(animation.hasEnded());
        assertEquals(View.VISIBLE, key.getVisibility());
    }
}
