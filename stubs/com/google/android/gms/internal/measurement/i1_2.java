// Stand-in for the measurement SDK's client (obfuscated name): runs the event tasks it is given and records their events, no network.
package com.google.android.gms.internal.measurement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class i1_2 {
    /** The names of the events logged so far, in order. */
    public final List<String> events = new CopyOnWriteArrayList<>();

    /** Runs a task against this client. */
    public void a(d1_2 task) {
        task.run();
    }
}
