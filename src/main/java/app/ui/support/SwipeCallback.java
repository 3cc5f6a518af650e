package app.ui.support;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.customrecyclerview.CustomRecyclerView;

/**
 * Callback that handles swipe gestures on a CustomRecyclerView.
 */
public final class SwipeCallback extends ItemTouchHelper.Callback {

    private final CustomRecyclerView recyclerView;

    public SwipeCallback(CustomRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.mCachedMaxScrollSpeed = -1;
    }

    /**
     * Swiping is allowed only for an item of type 3 or above that is not the currently open item.
     */
    public int getMovementFlags(RecyclerView list, RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = 0;
        int position = viewHolder.getAdapterPosition();
        // A swipe needs an unlocked list, a non-negative position, an item type of at least 3, and
        // an item that is not the open one.
        final boolean canMove = !recyclerView.mLocked && position >= 0 &&
                ((ListItem) recyclerView.mAdapter.items.get(position)).getType() >= 3 &&
                position != recyclerView.mAdapter.mOpenPosition;

        if (canMove) {
            // Allows swiping left and right (12 -> RIGHT | LEFT)
            swipeFlags = 12;
        }

        // The swipe flags go in the second byte; 0xc000c sets the other fields
        return swipeFlags << 8 | 0xc000c;
    }

    /**
     * Closes the open item when the horizontal offset returns to zero.
     */
    public void onChildDraw(
            Canvas canvas,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive) {
        CustomRecyclerView customRecyclerView = this.recyclerView;
        // Draw callbacks do nothing without an adapter or while the list is locked.
        if (customRecyclerView.mAdapter == null || customRecyclerView.mLocked) {
            return;
        }
        if (dX == 0f) {
            customRecyclerView.mAdapter.closeOpenItem();
            return;
        }

        View itemView = viewHolder.itemView;
        ItemHolder holder = (ItemHolder) viewHolder;
        int swipedPosition = viewHolder.getAdapterPosition();
        customRecyclerView.mAdapter.openItem(swipedPosition);
        itemView.setTranslationX(dX);
    }

}
