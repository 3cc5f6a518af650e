// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: hands a finger's sideways drag on a row to its Callback as a swipe.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ItemTouchHelper {
    public static final int ACTION_STATE_SWIPE = 1;

    /** Stand-in for ItemTouchHelper.Callback: movement flags per holder and the child-draw hook a swipe calls. */
    public abstract static class Callback {
        /** Cached maximum drag scroll speed; -1 until computed. */
        public int mCachedMaxScrollSpeed;

        /** Swipe flags in the second byte, drag flags in the first. */
        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        /** Called while a row is moved by dX (0 when it is back in place). */
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }
    }

    private final Callback callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder touched, swiped;
    private float startX, startY;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView view) {
        recyclerView = view;
        view.itemTouchHelper = this;
    }

    /** The list's touch events: true while a row is swiped, as the list then keeps them. */
    boolean onTouch(MotionEvent event) {
        int action = event.getActionMasked();
        float dX = event.getX() - startX;
        if (action == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
            touched = swiped = null;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                if (startX >= child.getLeft() && startX < child.getRight() && startY >= child.getTop() && startY < child.getBottom())
                    touched = recyclerView.holderOf(child);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // A horizontal drag past the touch slop starts a swipe if the swipe flags (second byte; 4 = LEFT, 8 = RIGHT) allow its way.
            if (swiped == null && touched != null && Math.abs(dX) > Math.max(ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop(), Math.abs(event.getY() - startY))
                    && (callback.getMovementFlags(recyclerView, touched) >> 8 & (dX < 0 ? 4 : 8)) != 0) swiped = touched;
            if (swiped != null) callback.onChildDraw(null, recyclerView, swiped, dX, 0f, ACTION_STATE_SWIPE, true);
        } else if (swiped != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            callback.onChildDraw(null, recyclerView, swiped, 0f, 0f, ACTION_STATE_SWIPE, false);
            touched = swiped = null;
            return true;
        }
        return swiped != null;
    }
}
