/*
 * Maps a layout id to the binding class that wraps the inflated view, with one check per
 * data-binding layout of the common library. Any other id returns null, meaning this mapper has no
 * binding for it.
 */
package com.jaltetec.didgah.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import resources.LayoutResources;

/**
 * The common library's data-binding mapper: the binding class of each of its data-binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutId == LayoutResources.fragment_on_boarding)
            return new binding.FragmentOnBoardingBinding(view);
        if (layoutId == LayoutResources.list_item_on_boarding)
            return new binding.ListItemOnBoardingBinding(view);
        // The three trial onboarding layouts map to binding classes in the listitem package, not
        // the binding package.
        if (layoutId == LayoutResources.list_item_trial_on_boarding)
            return new listitem.TrialOnBoardingPageBinding(view);
        if (layoutId == LayoutResources.list_item_trial_on_boarding_header)
            return new listitem.TrialOnBoardingHeaderBinding(view);
        if (layoutId == LayoutResources.list_item_trial_on_boarding_subscription_type)
            return new listitem.TrialOnBoardingSubscriptionTypeBinding(view);
        return null;
    }
}
