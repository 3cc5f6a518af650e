// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.Callback (obfuscated name): movement flags per holder and the child-draw hook a swipe calls.
package androidx.recyclerview.widget;

import android.graphics.Canvas;

public abstract class u_2 {
    /** Cached maximum drag scroll speed; -1 until computed. */
    public int a;

    /** getMovementFlags: swipe flags in the second byte, drag flags in the first. */
    public abstract int e(o1_2 viewHolder);

    /** onChildDraw: called while a row is moved by dX (0 when it is back in place). */
    public void f(Canvas canvas, RecyclerView recyclerView, o1_2 viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        viewHolder.a.setTranslationX(dX);
        viewHolder.a.setTranslationY(dY);
    }
}
