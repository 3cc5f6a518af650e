// Stand-in for the Fragment's activity-result registry provider: the host activity.
package androidx.fragment.app;

public final class l_2 {
    private final Fragment fragment;

    public l_2(Fragment fragment) {
        this.fragment = fragment;
    }

    public FragmentActivity a() {
        return fragment.requireActivity();
    }
}
