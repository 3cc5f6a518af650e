package app.ui.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder whose view slides sideways when the row is swiped open.
 */
public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View view) {
        super(view);
    }
}
