package measurement;

/** A part of the analytics host; the host marks it initialized once it is set up. */
public class MeasurementComponent {
    public final MeasurementHost host;
    boolean initialized;

    public MeasurementComponent(MeasurementHost host) {
        this.host = host;
    }
}
