package app.ui.support;

import android.view.View;

import androidx.recyclerview.widget.o1_2;

/**
 * A holder with no state beyond its view.
 */
public final class ItemViewHolder extends o1_2 {
    public ItemViewHolder(View view) {
        super(view);
    }
}
