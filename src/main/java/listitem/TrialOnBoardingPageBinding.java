/*
 * Data binding for a page title row: executeBindings puts the title field into its TextView.
 */
package listitem;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of list_item_trial_on_boarding: a group's page title. */
public class TrialOnBoardingPageBinding extends ViewDataBinding {
    public final TextView titleView;
    public String title;
    public long dirtyFlags;

    public TrialOnBoardingPageBinding(View root) {
        super(root);
        titleView = root.findViewById(common.R.id.list_item_trial_on_boarding__text_view_title);
    }

    @Override
    protected void executeBindings() {
        String title;
        // The title is taken and the dirty flags reset together under the lock, then the text is
        // set; a null title shows empty text.
        synchronized (this) {
            title = this.title;
            dirtyFlags = 0;
        }
        titleView.setText(title);
    }
}
