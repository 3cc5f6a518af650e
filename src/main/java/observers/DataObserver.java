package observers;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.customrecyclerview.emptyrecyclerview.EmptyRecyclerView;

/**
 * Adapter data observer. Kind 0 keeps an EmptyRecyclerView's list, empty text and progress in step
 * with its adapter.
 */
public final class DataObserver extends RecyclerView.AdapterDataObserver {
    private final int kind;
    private final Object target;

    public DataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged() {
        if (kind == 0) EmptyRecyclerView.updateEmptyState((EmptyRecyclerView) target);
    }
}
