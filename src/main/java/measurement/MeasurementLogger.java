/*
 * Holds nine LogChannel instances, each with its own line list; several share an Android priority
 * but never share their history.
 */
package measurement;

import android.util.Log;

/** The analytics log, one channel per level and kind of error or warning. */
public class MeasurementLogger extends MeasurementComponent {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel warning = new LogChannel(Log.WARN);
    /**
     * warning, plainWarning and serviceWarning all write at WARN, and the three error channels at
     * ERROR; they differ only in which list keeps the line.
     */
    public final LogChannel plainWarning = new LogChannel(Log.WARN);
    public final LogChannel serviceWarning = new LogChannel(Log.WARN);
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel plainError = new LogChannel(Log.ERROR);
    public final LogChannel serviceError = new LogChannel(Log.ERROR);

    public MeasurementLogger(MeasurementHost host) {
        super(host);
    }
}
