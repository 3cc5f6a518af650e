// Stand-in for androidx.databinding.ViewDataBinding: a layout's root and views, rebinding its variables when asked.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    /** The root view of the bound layout. */
    public final View r;
    private boolean rebindPending;
    private boolean rebindScheduled;

    protected ViewDataBinding(View root) {
        r = root;
    }

    /** notifyPropertyChanged: marks the variables changed, so the next pass rebinds. */
    public void H() {
        rebindPending = true;
    }

    /** requestRebind: schedules a rebind on the root's next frame. */
    public void W() {
        rebindPending = true;
        if (!rebindScheduled) {
            rebindScheduled = true;
            r.post(this::T);
        }
    }

    /** executePendingBindings: applies changed variables to the views now. */
    public void T() {
        rebindScheduled = false;
        if (!rebindPending) return;
        rebindPending = false;
        executeBindings();
    }

    /** Writes the binding's variables into its views. */
    protected abstract void executeBindings();
}
