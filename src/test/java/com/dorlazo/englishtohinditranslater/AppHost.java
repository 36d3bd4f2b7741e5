/*
 * A base class for the Robolectric screen tests. Before each test it makes binding to the
 * advertising-id service fail, and it registers English and Hindi with the shadow speech engine.
 * After each test it waits, up to a limit, for the ad SDK's threads to finish. Subclasses use
 * idleUntil to let filter and ad results reach the main thread, and readySpeech to fire a speech
 * engine's init callback when they need it.
 */
package com.dorlazo.englishtohinditranslater;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * The phone's part, as Robolectric hosts the app: the advertising-id service that the ad SDK binds
 * is not there, and the speech engine has English and Hindi.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    @Before
    public void host() {
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi"));
    }

    /** Lets the ad requests still under way end in this test, not in the next one's set-up. */
    @After
    public void endAdRequests() throws InterruptedException {
        // At most 500 waits of 10 ms, about five seconds. It stops early once no ad thread is
        // busy, and it never fails the test.
        for (int i = 0; i < 500 && adRequestRunning(); i++) {
            Thread.sleep(10);
        }
    }

    /** A thread in the ad SDK's code, but for its media server, which waits on its socket for good. */
    private static boolean adRequestRunning() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            String frames = Arrays.toString(stack);
            // The media server's thread sits in ServerSocket.accept for good, so counting it would
            // always spend the full five seconds.
            if (frames.contains("com.facebook.ads") && !frames.contains("java.net.ServerSocket.accept")) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds; filters and ads answer from other threads. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 10 ms, about two seconds. It returns quietly if the condition
        // never holds, which is why WordScreenTest passes a condition that is always false to idle
        // for the full time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The speech engine that the screen made last tells it that it is ready. */
    public static ShadowTextToSpeech readySpeech() {
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return speech;
    }
}
