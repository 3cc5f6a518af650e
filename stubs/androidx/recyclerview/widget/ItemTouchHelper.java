// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: hands a finger's sideways drag on a row to its callback (u_2) as a swipe.
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ItemTouchHelper {
    private final u_2 callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder touched, swiped;
    private float startX, startY;

    public ItemTouchHelper(u_2 callback) {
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
                    && (callback.e(touched) >> 8 & (dX < 0 ? 4 : 8)) != 0) swiped = touched;
            if (swiped != null) callback.f(null, recyclerView, swiped, dX, 0f, true);
        } else if (swiped != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            callback.f(null, recyclerView, swiped, 0f, 0f, false);
            touched = swiped = null;
            return true;
        }
        return swiped != null;
    }
}
