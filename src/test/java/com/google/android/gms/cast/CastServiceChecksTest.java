/*
 * Robolectric checks of CastRemoteDisplayLocalService's timing and stop handling. A created
 * service that gets no start command within START_CHECK_DELAY_MILLIS stops itself, while one that
 * got a start command keeps running. stopRemoteDisplay clears remoteDisplay whether the stop task
 * fails or succeeds. It reports a Status with code 2202 to the registered callback only when the
 * task fails.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CastServiceChecksTest {
    /**
     * The same delay the service waits before its start check, so idleFor runs the looper exactly
     * up to that check.
     */
    private static final Duration DELAY = Duration.ofMillis(CastRemoteDisplayLocalService.START_CHECK_DELAY_MILLIS);

    @Test
    public void aServiceNotStartedByTheDelayStopsItself() {
        CastRemoteDisplayLocalService idle = Robolectric.buildService(CastRemoteDisplayLocalService.class).create().get();
        CastRemoteDisplayLocalService started =
                Robolectric.buildService(CastRemoteDisplayLocalService.class).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(DELAY);
        assertTrue(shadowOf(idle).isStoppedBySelf());
        assertFalse(shadowOf(started).isStoppedBySelf());
    }

    @Test
    public void aFailedStopReports2202AndBothOutcomesClearTheDisplay() {
        CastRemoteDisplayLocalService service = Robolectric.buildService(CastRemoteDisplayLocalService.class).create().get();
        List<Status> errors = new ArrayList<>();
        // callbacks holds the error listener, and errors::add collects every Status the service
        // reports.
        service.callbacks.set(errors::add);
        Display display = service.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);

        service.remoteDisplay = display;
        service.stopRemoteDisplay(Tasks.forException(new IllegalStateException("device gone")));
        // The stop result is handled on the main looper, so the looper is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
        assertEquals(2202, errors.get(0).getStatusCode());
        assertNull(service.remoteDisplay);

        service.remoteDisplay = display;
        service.stopRemoteDisplay(Tasks.forResult(null));
        shadowOf(Looper.getMainLooper()).idle();
        // A successful stop adds no error, so the list still holds only the first one.
        assertEquals(1, errors.size());
        assertNull(service.remoteDisplay);
    }
}
