/*
 * Holds a data-bound page row; the adapter writes the title straight into binding and refreshes
 * it.
 */
package calvifen;

import androidx.recyclerview.widget.RecyclerView;

import listitem.TrialOnBoardingPageBinding;

public final class PageViewHolder extends RecyclerView.ViewHolder {

    public final TrialOnBoardingPageBinding binding;

    public PageViewHolder(TrialOnBoardingPageBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }
}
