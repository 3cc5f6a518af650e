/*
 * Shows the on-boarding list carried in the fragment arguments. onCreateView inflates the
 * data-bound layout and reads the items under "key_on_boarding_items", so they are in place before
 * onViewCreated uses them. onViewCreated then fills the header with the app name, attaches an
 * OnBoardingAdapter when there are items, and wires the action button.
 */
package com.jaltetec.didgah.common.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.support.ActionClickListener;

import com.jaltetec.didgah.common.ui.BaseFragment;

import java.util.List;

import resources.LayoutResources;
import resources.StringResources;

import binding.FragmentOnBoardingBinding;

import utils.CollectionUtils;

public class OnBoardingFragment extends BaseFragment {

    public FragmentOnBoardingBinding binding;

    public List<OnBoardingItem> items;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FragmentOnBoardingBinding) androidx.databinding.DataBindingUtil.inflate(inflater, LayoutResources.fragment_on_boarding, container, false);

        if (this.mArguments != null) {
            this.items = (List<OnBoardingItem>) this.mArguments.getSerializable("key_on_boarding_items");
        }

        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (this.getActivity() != null) {
            // The header format receives the "key_app_name" argument, or an empty string when
            // there are no arguments or no such key.
            this.binding.header.setText(
                    this.getResources().getString(
                            StringResources.fragment_on_boarding__header,
                            this.mArguments != null ? this.mArguments.getString("key_app_name", "") : ""));
        }

        // With no items, neither a layout manager nor an adapter is set, so the list stays blank.
        if (this.getActivity() != null && !CollectionUtils.isEmpty(this.items)) {
            this.binding.items.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
            this.binding.items.setAdapter(new OnBoardingAdapter(this.items));
        }

        if (this.getActivity() == null) {
            return;
        }

        this.binding.actionButton.setOnClickListener(new ActionClickListener(1, this));
    }
}
