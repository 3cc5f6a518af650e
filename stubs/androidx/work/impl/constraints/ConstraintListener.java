// Stand-in for androidx.work.impl.constraints.ConstraintListener: keeps the last value a tracker handed to it.
package androidx.work.impl.constraints;

public class ConstraintListener {
    public volatile Object state;

    public void onConstraintChanged(Object newValue) {
        state = newValue;
    }
}
