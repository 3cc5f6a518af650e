/*
 * Holds a data-bound header row and picks its text from the row's place in the adapter.
 */
package calvifen;

import androidx.recyclerview.widget.RecyclerView;

import resources.StringResources;

import listitem.TrialOnBoardingHeaderBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final TrialOnBoardingHeaderBinding binding;

    public HeaderViewHolder(TrialOnBoardingHeaderBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    /**
     * position is the adapter's pageIndex, and header rows sit at 1 and 2, so 1 shows the base
     * header while 2, or any other value, shows the standard header.
     */
    public final void updateHeader(int position) {
        TrialOnBoardingHeaderBinding binding = this.binding;
        String headerText = itemView
                .getResources()
                .getString(position == 1
                        ? StringResources.fragment_trial_on_boarding__header_base
                        : StringResources.fragment_trial_on_boarding__header_standard);

        binding.header = headerText;
        // Flags the header as changed, and executePendingBindings then applies it immediately
        // instead of on the next frame.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.requestRebind();
        this.binding.executePendingBindings();
    }
}
