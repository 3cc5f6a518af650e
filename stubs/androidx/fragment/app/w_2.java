// Stand-in for androidx.fragment.app.FragmentHostCallback: the activity that hosts fragments.
package androidx.fragment.app;

public final class w_2 {
    public final FragmentActivity x;

    public w_2(FragmentActivity activity) {
        this.x = activity;
    }
}
