package service;

/**
 * A component living in a ServiceHost.
 */
public class HostedComponent {
    public final Object host;

    public HostedComponent(Object host) {
        this.host = host;
    }
}
