/*
 * Runnable bound to an ItemAdapter whose mode comes from the constructor used: the one-argument
 * form scrolls the list to its last row, and the two-argument form selects the other branch.
 */
package app.ui.support;

public final class ScrollRunnable implements Runnable {
    private final ItemAdapter adapter;
    private final int kind;

    public ScrollRunnable(ItemAdapter adapter) {
        // Mode 0 is the scroll-to-end mode.
        this.kind = 0;
        this.adapter = adapter;
    }

    public ScrollRunnable(ItemAdapter adapter, int variant) {
        // Mode 1 sends run() to the default branch.
        this.kind = 1;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Scrolls to index adapter.getItemCount() - 1; with getItemCount() at 10 that is 9.
                adapter.mRecyclerView.getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
                break;
            }
            default: {
                AdapterListener listener = adapter.mListener;
            }
        }
    }
}
