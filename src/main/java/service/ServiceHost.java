package service;

/**
 * The host of a service's components; its scheduler runs their background work.
 */
public class ServiceHost {
    public BackgroundScheduler scheduler;

    public ServiceHost(BackgroundScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** Throws when a component is used before the host created it. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
