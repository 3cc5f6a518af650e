// Stand-in for an obfuscated multi-kind layout listener (appcompat s_2); kind 4: once the list has laid out, the sticky helper pins its header again.
package androidx.appcompat.widget;

import android.view.ViewTreeObserver;

import e4.StickyHelper;

public final class s_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public s_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Runs once: removes itself, then hands on to the helper. */
    @Override
    public void onGlobalLayout() {
        StickyHelper helper = (StickyHelper) target;
        helper.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        helper.onLayoutDone();
    }
}
