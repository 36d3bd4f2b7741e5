/*
 * Handles the result of the task that stops the remote display of a CastRemoteDisplayLocalService.
 * A failed stop is logged and reported to the registered callbacks as status 2202 when a callback
 * is present, while a successful one is only logged.
 */
package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Listener for the completion of stopping the remote display.
 */
final class RemoteDisplayStopListener implements OnCompleteListener<Void> {
    private final CastRemoteDisplayLocalService service;

    /**
     * Creates an instance of the listener.
     *
     * @param service the service invoking the operation
     */
    RemoteDisplayStopListener(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (!task.isSuccessful()) {
            CastRemoteDisplayLocalService.logDebug(service,
                    "Unable to stop the remote display, result unsuccessful");
            // Skips the error report when get returns null, so with no callback the failure is
            // only logged.
            if (service.callbacks.get() != null) {
                service.callbacks.get()
                        .onRemoteDisplaySessionError(
                                new Status(2202));
            }
        } else {
            CastRemoteDisplayLocalService.logDebug(service, "remote display stopped");
        }
        // Runs after both branches, so the service drops its remote display reference even when
        // stopping failed.
        CastRemoteDisplayLocalService.setRemoteDisplay(service, null);
    }
}
