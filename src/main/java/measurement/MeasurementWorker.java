package measurement;

/** A component that does the host's work and reports through the host's logger. */
public class MeasurementWorker extends MeasurementComponent {
    public MeasurementWorker(MeasurementHost host) {
        super(host);
    }
}
