package measurement;

import android.os.SystemClock;

/** Keeps the analytics session: checked to run on the host's worker thread once initialized. */
public class SessionTracker extends MeasurementComponent {
    /** Elapsed realtime of the last reset of the engagement timer. */
    public long resetTime;

    public SessionTracker(MeasurementHost host) {
        super(host);
    }

    public void verifyThread() {
        if (Thread.currentThread() != host.workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void verifyState() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void reset() {
        resetTime = SystemClock.elapsedRealtime();
    }
}
