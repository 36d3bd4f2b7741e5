package com.google.android.gms.cast;

/**
 * Task to delay check for local service startup.
 */
final class DelayedStartCheck implements Runnable {
    private final CastRemoteDisplayLocalService service;

    /**
     * Creates an instance of the task to be delayed.
     *
     * @param service the local service that is being started
     */
    DelayedStartCheck(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    /**
     * Calls stopSelf when serviceStarted is still false at the time this delayed task runs;
     * otherwise it only reports the flag.
     */
    public final void run() {
        CastRemoteDisplayLocalService.logDebug(this.service,
                "onCreate after delay. The local service been started: " + this.service.serviceStarted);
        if (!this.service.serviceStarted) {
            CastRemoteDisplayLocalService.logError(this.service,
                    "The local service has not been been started, stopping it");
            this.service.stopSelf();
        }
    }
}
