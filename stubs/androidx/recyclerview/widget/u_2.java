// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.Callback (obfuscated name): movement flags per holder and the child-draw hook a swipe calls.
package androidx.recyclerview.widget;

import android.graphics.Canvas;

public abstract class u_2 {
    /** Cached maximum drag scroll speed; -1 until computed. */
    public int a;

    /** getMovementFlags: swipe flags in the second byte, drag flags in the first. */
    public abstract int e(RecyclerView.ViewHolder viewHolder);

    /** onChildDraw: called while a row is moved by dX (0 when it is back in place). */
    public void f(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        viewHolder.itemView.setTranslationX(dX);
        viewHolder.itemView.setTranslationY(dY);
    }
}
