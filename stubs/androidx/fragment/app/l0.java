// Stand-in for androidx.fragment.app.FragmentManagerImpl, the manager FragmentActivity hands out.
package androidx.fragment.app;

public final class l0 extends k0_2 {
    public l0(FragmentActivity activity) {
        super(activity);
    }
}
