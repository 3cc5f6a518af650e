package app.ui.support;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes and binds the rows of an ItemAdapter; the view type of a row is its item's getType().
 */
public interface AdapterListener {
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(RecyclerView.ViewHolder holder, ListItem item, int position);
}
