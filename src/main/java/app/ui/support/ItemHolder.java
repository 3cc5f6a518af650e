package app.ui.support;

import android.view.View;

import androidx.recyclerview.widget.o1_2;

/**
 * A row holder whose view slides sideways when the row is swiped open.
 */
public class ItemHolder extends o1_2 {
    public ItemHolder(View view) {
        super(view);
    }
}
