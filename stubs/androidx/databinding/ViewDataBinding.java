// Stand-in for androidx.databinding.ViewDataBinding: a layout's root and views, rebinding its variables when asked.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;
    private boolean rebindPending;
    private boolean rebindScheduled;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    /** The root view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Marks the variables changed, so the next pass rebinds. */
    public void notifyChange() {
        rebindPending = true;
    }

    /** Schedules a rebind on the root's next frame. */
    public void requestRebind() {
        rebindPending = true;
        if (!rebindScheduled) {
            rebindScheduled = true;
            mRoot.post(this::executePendingBindings);
        }
    }

    /** Applies changed variables to the views now. */
    public void executePendingBindings() {
        rebindScheduled = false;
        if (!rebindPending) return;
        rebindPending = false;
        executeBindings();
    }

    /** Writes the binding's variables into its views. */
    protected abstract void executeBindings();
}
