/*
 * Feeds a RecyclerView either from a list of on-boarding items or from an ActionList, with kind
 * fixed by whichever constructor ran. data holds the List or the ActionList, and each method
 * switches on kind before casting it back. Item rows use a data-bound on-boarding layout wrapped
 * in OnBoardingViewHolder. ActionList rows are inflated from the list's context, with the layout
 * chosen by its column count.
 */
package com.jaltetec.didgah.common.onboarding;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import resources.LayoutResources;

import binding.ListItemOnBoardingBinding;

import utils.CollectionUtils;

public final class OnBoardingAdapter extends RecyclerView.Adapter {

    // 0: on-boarding items, 1: actions of an ActionList
    public final int kind;

    public final Object data;

    public OnBoardingAdapter(List<OnBoardingItem> items) {
        this.kind = 0;
        this.data = items;
    }

    public OnBoardingAdapter(ActionList actionList) {
        this.kind = 1;
        this.data = actionList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ListItemOnBoardingBinding binding = (ListItemOnBoardingBinding) androidx.databinding.DataBindingUtil.inflate(inflater, LayoutResources.list_item_on_boarding, parent, false);
                return new OnBoardingViewHolder(binding);
            }
            default: {
                ActionList actionList = (ActionList) this.data;
                View view = LayoutInflater.from(actionList.getContext())
                        .inflate(actionList.columnCount <= 1 ? LayoutResources.list_item_action_list : LayoutResources.list_item_action_grid, parent, false);
                ActionViewHolder holder = new ActionViewHolder(view);
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.kind) {
            case 0: {
                OnBoardingViewHolder holder = (OnBoardingViewHolder) viewHolder;
                OnBoardingItem item = (OnBoardingItem) ((List) this.data).get(position);

                // set the bound item, mark it dirty and request a rebind
                ListItemOnBoardingBinding binding = holder.binding;
                binding.item = item;
                synchronized (binding) {
                    binding.dirtyFlags |= 1L;
                }
                binding.notifyChange();
                binding.requestRebind();

                // The movement method is cleared for items without links, so a recycled row keeps
                // no link handling from an earlier item.
                holder.binding.description.setMovementMethod(item.hasLinks ? LinkMovementMethod.getInstance() : null);
                holder.binding.executePendingBindings();
                return;
            }
            default: {
                ActionViewHolder actionViewHolder = (ActionViewHolder) viewHolder;
                throw null;
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (this.kind) {
            case 0: {
                List items = (List) this.data;
                return CollectionUtils.isEmpty(items) ? 0 : items.size();
            }
            default:
                return 0;
        }
    }
}
