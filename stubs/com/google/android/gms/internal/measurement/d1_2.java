// Stand-in for the measurement SDK's log-event task (obfuscated name): logs its event to its client when run.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class d1_2 implements Runnable {
    private final i1_2 client;
    private final String name;

    public d1_2(i1_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.name = name;
    }

    @Override
    public void run() {
        client.events.add(name);
    }
}
