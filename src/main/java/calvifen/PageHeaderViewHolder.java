/*
 * Holds the hand-built page header binding for the adapter's first row.
 */
package calvifen;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.PageHeaderBinding;

public final class PageHeaderViewHolder extends RecyclerView.ViewHolder {

    public final PageHeaderBinding binding;

    public PageHeaderViewHolder(PageHeaderBinding binding) {
        // The binding's root is cast to ConstraintLayout to serve as itemView; the adapter builds
        // it from a ConstraintLayout root.
        super((ConstraintLayout) binding.root);

        this.binding = binding;
    }
}
