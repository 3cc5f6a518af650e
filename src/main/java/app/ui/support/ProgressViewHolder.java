/*
 * Row holder for a loading indicator; progressBar is not set by the constructor and stays null
 * until assigned from outside.
 */
package app.ui.support;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;

    public ProgressViewHolder(View view) {
        super(view);
    }
}
