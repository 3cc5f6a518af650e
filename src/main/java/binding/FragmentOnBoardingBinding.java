package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_on_boarding: the header, the item list and the action button.
 */
public class FragmentOnBoardingBinding extends ViewDataBinding {
    public final TextView header;
    public final RecyclerView items;
    public final Button actionButton;

    public FragmentOnBoardingBinding(View root) {
        super(root);
        header = root.findViewById(common.R.id.fragment_on_boarding__text_view_header);
        items = root.findViewById(common.R.id.fragment_on_boarding__recycler_view_items);
        actionButton = root.findViewById(common.R.id.fragment_on_boarding__button_action);
    }

    @Override
    protected void executeBindings() {
        // the layout binds no variables
    }
}
