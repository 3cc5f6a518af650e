/*
 * Creates the analytics components in a fixed order, marks each initialized as it is built, and
 * records the constructing thread as the worker thread that SessionTracker checks against. The
 * static ensure methods throw IllegalStateException for a component that is null or not yet
 * initialized.
 */
package measurement;

import android.content.Context;

import support.Clock;

/**
 * The analytics helper's host: creates and initializes its components on the thread that builds
 * it, which is its worker thread.
 */
public class MeasurementHost {
    public final Clock clock = new Clock();
    /**
     * Captured when the field initializer runs, so whichever thread calls the constructor becomes
     * the worker thread.
     */
    public final Thread workerThread = Thread.currentThread();
    public final MeasurementPrefs preferences;
    public final MeasurementLogger logger;
    public final EventLogger eventLogger;
    public final SessionTracker sessionTracker;
    public boolean enabled = true;

    public MeasurementHost(Context context) {
        // Each component gets this host while later fields are still null; a component constructor
        // reading host.logger here would see null.
        preferences = init(new MeasurementPrefs(this, context));
        logger = init(new MeasurementLogger(this));
        eventLogger = init(new EventLogger(this));
        sessionTracker = init(new SessionTracker(this));
    }

    /**
     * Sets the flag and returns the same component, so creation and assignment fit in one
     * expression.
     */
    private static <T extends MeasurementComponent> T init(T component) {
        component.initialized = true;
        return component;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SessionTracker getSessionManager() {
        ensure(sessionTracker);
        return sessionTracker;
    }

    public static void ensurePrefs(MeasurementPrefs prefs) {
        ensure(prefs);
    }

    public static void ensureLogger(MeasurementLogger logger) {
        ensure(logger);
    }

    public static void ensureEventLogger(EventLogger eventLogger) {
        ensure(eventLogger);
    }

    private static void ensure(MeasurementComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
