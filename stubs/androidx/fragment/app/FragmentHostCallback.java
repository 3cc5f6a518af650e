// Stand-in for androidx.fragment.app.FragmentHostCallback: the activity that hosts fragments.
package androidx.fragment.app;

public final class FragmentHostCallback {
    public final FragmentActivity mActivity;

    public FragmentHostCallback(FragmentActivity activity) {
        this.mActivity = activity;
    }
}
