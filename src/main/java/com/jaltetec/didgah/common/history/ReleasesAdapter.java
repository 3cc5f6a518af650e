/*
 * Inflates and fills the changes history's rows on behalf of ReleasesHandler. View type 1 gets the
 * header layout and every other type the note layout, while binding picks the fields by the item's
 * class.
 */
package com.jaltetec.didgah.common.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.saferemotetool.R;

import app.ui.support.ItemHolder;
import app.ui.support.ListItem;
import com.jaltetec.didgah.common.update.model.ReleaseNote;

/** Makes and binds the changes history's rows: a header (version and date) and a note (its text). */
public class ReleasesAdapter {
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Type 1 matches ReleaseHeader.getType, and every other type falls to the note layout.
        int layout = viewType == 1 ? R.layout.list_item_release_header : R.layout.list_item_release_note;
        // With false the row takes the parent's layout params but is attached by the RecyclerView,
        // not here.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
        View view = holder.itemView;
        // Any item that is not a ReleaseHeader is cast to ReleaseNote, so the list may hold only
        // these two kinds.
        if (item instanceof ReleaseHeader) {
            ReleaseNote note = ((ReleaseHeader) item).releaseNote;
            ((TextView) view.findViewById(R.id.list_item_release_header__text_view_version)).setText(note.versionName);
            ((TextView) view.findViewById(R.id.list_item_release_header__text_view_date)).setText(note.releaseDate);
        } else {
            ((TextView) view.findViewById(R.id.list_item_release_note__text_view_note)).setText(((ReleaseNote) item).note);
        }
    }
}
