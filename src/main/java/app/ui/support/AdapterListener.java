package app.ui.support;

import android.view.ViewGroup;

import androidx.recyclerview.widget.o1_2;

/**
 * Makes and binds the rows of an ItemAdapter; the view type of a row is its item's getType().
 */
public interface AdapterListener {
    o1_2 onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(o1_2 holder, ListItem item, int position);
}
