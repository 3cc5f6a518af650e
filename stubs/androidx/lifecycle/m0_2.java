// Stand-in for androidx.lifecycle.ViewModel (obfuscated name): data that outlives a view, cleared when its store is.
package androidx.lifecycle;

public abstract class m0_2 {
    /** onCleared */
    public void a() {
    }
}
