package calvifen;

import androidx.recyclerview.widget.o1_2;

import listitem.TrialOnBoardingPageBinding;

public final class PageViewHolder extends o1_2 {

    public final TrialOnBoardingPageBinding binding;

    public PageViewHolder(TrialOnBoardingPageBinding binding) {
        // The binding's root view becomes this holder's item view.
        super(binding.getRoot());

        this.binding = binding;
    }
}
