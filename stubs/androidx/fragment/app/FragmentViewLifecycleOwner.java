// Stand-in for androidx.fragment.app.FragmentViewLifecycleOwner: the lifecycle of a fragment's view.
package androidx.fragment.app;

public final class FragmentViewLifecycleOwner {
    /** True once the fragment's view is destroyed. */
    public boolean destroyed;
}
