package com.jaltetec.didgah.common.onboarding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of an action row (list or grid layout).
 */
public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public ActionViewHolder(View view) {
        super(view);
    }
}
