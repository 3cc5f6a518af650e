/*
 * Data binding for a header row: executeBindings copies the header field into its TextView when
 * the binding runs.
 */
package listitem;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of list_item_trial_on_boarding_header: a column header (base or standard). */
public class TrialOnBoardingHeaderBinding extends ViewDataBinding {
    public final TextView headerView;
    public String header;
    public long dirtyFlags;

    public TrialOnBoardingHeaderBinding(View root) {
        super(root);
        headerView = root.findViewById(common.R.id.list_item_trial_on_boarding_header__text_view_header);
    }

    @Override
    protected void executeBindings() {
        String header;
        // The field is read and dirtyFlags cleared under the binding's lock, and the view is
        // updated outside it; a null header leaves the TextView empty.
        synchronized (this) {
            header = this.header;
            dirtyFlags = 0;
        }
        headerView.setText(header);
    }
}
