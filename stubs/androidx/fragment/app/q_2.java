// Stand-in for the Fragment's pre-attach listener that registers an activity-result launcher.
package androidx.fragment.app;

import java.util.concurrent.atomic.AtomicReference;

public final class q_2 {
    private final Fragment fragment;
    private final l_2 registryProvider;
    private final AtomicReference reference;
    private final h0_2 contract;
    private final androidx.activity.result.a_2 callback;

    public q_2(Fragment fragment, l_2 registryProvider, AtomicReference reference, h0_2 contract, androidx.activity.result.a_2 callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public void a() {
        reference.set(registryProvider.a().register(contract, callback));
    }
}
