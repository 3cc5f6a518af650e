package com.jaltetec.didgah.common.onboarding;

import androidx.recyclerview.widget.RecyclerView;

import binding.ListItemOnBoardingBinding;

/**
 * Holds the data binding of one on-boarding row and registers the binding's root view as the item
 * view, so OnBoardingAdapter can rebind it for each position.
 */
public final class OnBoardingViewHolder extends RecyclerView.ViewHolder {

    public final ListItemOnBoardingBinding binding;

    public OnBoardingViewHolder(ListItemOnBoardingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
