// Stand-in for the analytics backend's event logger: records the events and user properties it is given (no network).
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventLogger extends MeasurementComponent {
    public final List<Event> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();

    public EventLogger(MeasurementHost host) {
        super(host);
    }

    public void logEvent(String origin, String name, Bundle params, boolean fromClient, boolean notifyListeners,
                         long timestamp) {
        events.add(new Event(origin, name, params, timestamp));
    }

    public void logInternalEvent(long timestamp, Bundle params, String origin, String name) {
        logEvent(origin, name, params, false, true, timestamp);
    }

    public void setUserProperty(long timestamp, Object value, String origin, String name) {
        userProperties.put(name, value);
    }

    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timestamp;

        Event(String origin, String name, Bundle params, long timestamp) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timestamp = timestamp;
        }
    }
}
