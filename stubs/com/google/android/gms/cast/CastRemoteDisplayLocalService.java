/*
 * Stand-in for the Cast SDK's remote display service, which no registry here serves. It holds
 * only what DelayedStartCheck and RemoteDisplayStopListener call, and the host's part around them:
 * no cast device, session or display is driven from here.
 */
package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicReference;

public class CastRemoteDisplayLocalService extends Service {
    private static final String TAG = "CastRemoteDisplayLocalService";
    /** How long after creation the service must have been started. */
    static final long START_CHECK_DELAY_MILLIS = 100;

    boolean serviceStarted;
    final AtomicReference<Callbacks> callbacks = new AtomicReference<>();
    Display remoteDisplay;

    public interface Callbacks {
        void onRemoteDisplaySessionError(Status status);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartCheck(this), START_CHECK_DELAY_MILLIS);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        serviceStarted = true;
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Takes the task that the cast device gives for stopping the remote display. */
    void stopRemoteDisplay(Task<Void> stopTask) {
        stopTask.addOnCompleteListener(new RemoteDisplayStopListener(this));
    }

    static void logDebug(CastRemoteDisplayLocalService service, String message) {
        Log.d(TAG, message);
    }

    static void logError(CastRemoteDisplayLocalService service, String message) {
        Log.e(TAG, message);
    }

    static void setRemoteDisplay(CastRemoteDisplayLocalService service, Display display) {
        service.remoteDisplay = display;
    }
}
