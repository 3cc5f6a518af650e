// Stand-in for androidx.fragment.app.Fragment as the obfuscated code names it (the host-activity view of a fragment).
package androidx.fragment.app;

public interface u_2 {
    FragmentActivity i();
}
