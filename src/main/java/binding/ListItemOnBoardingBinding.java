/*
 * Data binding for one onboarding list row. The views are looked up once in the constructor, and
 * executeBindings copies the current item's title, description and icon into them.
 */
package binding;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jaltetec.didgah.common.onboarding.OnBoardingItem;

/**
 * Binding of list_item_on_boarding: the item's icon, title and description (read as HTML when it
 * has links).
 */
public class ListItemOnBoardingBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public OnBoardingItem item;
    public long dirtyFlags;

    public ListItemOnBoardingBinding(View root) {
        super(root);
        icon = root.findViewById(common.R.id.list_item_on_boarding__image_view_icon);
        title = root.findViewById(common.R.id.list_item_on_boarding__text_view_title);
        description = root.findViewById(common.R.id.list_item_on_boarding__text_view_description);
    }

    @Override
    protected void executeBindings() {
        OnBoardingItem item;
        // The item is read and dirtyFlags cleared under the binding's lock, so the code below
        // works on one snapshot even if item is replaced meanwhile.
        synchronized (this) {
            item = this.item;
            dirtyFlags = 0;
        }
        title.setText(item != null ? item.title : null);
        String text = item != null ? item.description : null;
        // Only descriptions flagged hasLinks go through Html.fromHtml in compact mode, and the
        // rest are shown as literal text; a null item clears both texts.
        description.setText(text != null && item.hasLinks ? Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT) : text);
        // An icon id of 0 means no icon, so the view is hidden instead of keeping an image from an
        // earlier bind.
        icon.setVisibility(item != null && item.iconResId != 0 ? View.VISIBLE : View.GONE);
        if (item != null && item.iconResId != 0)
            icon.setImageResource(item.iconResId);
    }
}
