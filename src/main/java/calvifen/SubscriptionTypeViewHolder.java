/*
 * Holds a data-bound subscription row and sets which subscription type it shows.
 */
package calvifen;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.common.onboarding.OnBoardingItem;

import account.SubscriptionType;

import listitem.TrialOnBoardingSubscriptionTypeBinding;

public final class SubscriptionTypeViewHolder extends RecyclerView.ViewHolder {
    public final TrialOnBoardingSubscriptionTypeBinding binding;

    public SubscriptionTypeViewHolder(TrialOnBoardingSubscriptionTypeBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public final void bindSubscription(OnBoardingItem item, int position) {
        TrialOnBoardingSubscriptionTypeBinding binding = this.binding;
        // position is the adapter's pageIndex, and subscription rows have position % 3 of 1 or 2.
        // Example: 4 gives 1 and shows item.action, while 5 gives 2 and shows BASE; a null item
        // also shows BASE.
        int itemModulo = position % 3;
        SubscriptionType subscriptionType = itemModulo == 2 || item == null
                ? SubscriptionType.BASE
                : item.action;

        binding.subscriptionType = subscriptionType;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.requestRebind();
        this.binding.executePendingBindings();
    }
}
