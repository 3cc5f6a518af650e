// Stand-in for the measurement SDK's client (obfuscated name): runs the event tasks it is given and records their events, no network.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class i1_2 {
    /** The names of the events logged so far, in order. */
    public final List<String> events = new ArrayList<>();
    public final List<Bundle> parameters = new ArrayList<>();

    /** Runs a task against this client. */
    public void a(d1_2 task) {
        task.run();
    }

    void record(String name, Bundle params) {
        synchronized (events) {
            events.add(name);
            parameters.add(params);
        }
    }
}
