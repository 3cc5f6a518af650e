package measurement;

import android.os.Bundle;

/** Receives an event before it is logged: origin, name and parameters. */
public interface EventInterceptor {
    void onEvent(String origin, String name, Bundle params);
}
