// Stand-in for androidx.fragment.app.FragmentManager.PopBackStackState: pops the back stack (id -1: the top entry).
package androidx.fragment.app;

public final class j0_2 {
    private final k0_2 manager;

    public j0_2(k0_2 manager, int id, int flags) {
        this.manager = manager;
    }

    public boolean a() {
        return manager.popBackStack();
    }
}
