/*
 * Builds the rows of an onboarding list: a single page-header row with the app icon and slogan,
 * then groups of three rows, each a page row followed by two more rows. In the first group those
 * two rows are headers, and in later groups they are subscription rows. getItemViewType maps a
 * position to one of four view types, and onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder fills each holder from its group's item and hands header and
 * subscription rows to their holders. Groups alternate between a translucent primary highlight and
 * the theme background.
 */
package calvifen;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import resources.IdResources;
import resources.LayoutResources;
import resources.StringResources;

import listitem.TrialOnBoardingHeaderBinding;
import listitem.TrialOnBoardingPageBinding;
import listitem.TrialOnBoardingSubscriptionTypeBinding;

import binding.PageHeaderBinding;

import util.Utils;

import com.jaltetec.didgah.common.onboarding.OnBoardingItem;

public final class CalviFenAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must stay in step.
     */
    private static final int CalviFenPageHeader = 0;
    private static final int CalviFenHeader = 1;
    private static final int CalviFenPage = 2;
    private static final int CalviFenSubscription = 3;

    /**
     * Theme colorBackground, painted on odd-numbered groups.
     */
    public final int backgroundColor;
    /**
     * colorPrimary with alpha 0x33, about 20% opacity, painted on even-numbered groups including
     * the first.
     */
    public final int highlightColor;
    /**
     * Item k feeds group k + 1, since group 0 has no item; a null or empty list counts as zero
     * items in getItemCount.
     */
    public final List items;

    public CalviFenAdapter(FragmentActivity activity, ArrayList items) {
        this.items = items;
        this.backgroundColor = Utils.resolveColor(activity, android.R.attr.colorBackground);
        int primaryColor = Utils.resolveColor(activity, android.R.attr.colorPrimary);
        this.highlightColor = Color.argb(0x33, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor));
    }

    // One page header row, then three rows per group; the first group has no item
    @Override
    public final int getItemCount() {
        // Example: two items give (2 + 1) * 3 + 1 = 10 rows, which are the page header plus groups
        // 0, 1 and 2.
        return ((Utils.isEmpty(this.items)
                ? 0
                : this.items.size()) + 1) * 3 + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return CalviFenPageHeader;
        } else {
            // Shifts past the page header so position counts rows from the start of group 0;
            // position % 3 is then the row within its group.
            position--;
            switch (position % 3) {
                case 0:
                    return CalviFenPage;
                case 1:
                case 2:
                    // Only positions 1 and 2 after the shift, both in group 0, are headers; the
                    // same slots in later groups are subscription rows, e.g. adapter position 5
                    // becomes 4 and gives a subscription row.
                    return position == 1 || position == 2
                            ? CalviFenHeader
                            : CalviFenSubscription;
            }

            return CalviFenHeader;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == CalviFenPageHeader) {
            if (holder instanceof PageHeaderViewHolder) {
                PageHeaderViewHolder pageHeaderViewHolder = (PageHeaderViewHolder) holder;
                PageHeaderBinding binding = pageHeaderViewHolder.binding;
                View itemView = pageHeaderViewHolder.itemView;
                // If the package manager cannot find this app's own package, the icon stays unset
                // and the slogan is still bound.
                try {
                    PackageManager packageManager = itemView.getContext().getPackageManager();
                    String packageName = itemView.getContext().getPackageName();
                    Drawable applicationIcon = packageManager.getApplicationIcon(packageName);
                    ((ImageView) binding.image).setImageDrawable(applicationIcon);
                } catch (PackageManager.NameNotFoundException e) {
                    // the icon is left unset
                }

                CharSequence text = itemView.getResources().getText(StringResources.fragment_trial_on_boarding__slogan);
                ((TextView) binding.text).setText(text);
            }
        } else {
            OnBoardingItem item = null;
            // pageIndex counts rows after the page header, the same shift getItemViewType makes.
            int pageIndex = position - 1;

            // Group 0 (pageIndex 0 to 2) binds with a null item. Example: position 9 gives
            // pageIndex 8 and items.get(8 / 3 - 1), which is items.get(1).
            if (pageIndex >= 3) {
                item = (OnBoardingItem) this.items.get(pageIndex / 3 - 1);
            }

            if (holder instanceof PageViewHolder) {
                PageViewHolder pageViewHolder = (PageViewHolder) holder;
                TrialOnBoardingPageBinding binding = pageViewHolder.binding;
                // A null item, as in group 0, gives an empty title.
                binding.title = item != null ? item.title : "";
                // Marks the title dirty under the binding's lock, then executePendingBindings
                // applies it at once instead of on the next frame, so a recycled holder shows the
                // new title as soon as binding returns.
                synchronized (binding) {
                    binding.dirtyFlags |= 1L;
                }
                binding.notifyChange();
                binding.requestRebind();
                pageViewHolder.binding.executePendingBindings();
            } else if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.updateHeader(pageIndex);
            } else if (holder instanceof SubscriptionTypeViewHolder) {
                SubscriptionTypeViewHolder subscriptionViewHolder = (SubscriptionTypeViewHolder) holder;
                subscriptionViewHolder.bindSubscription(item, pageIndex);
            }

            // pageIndex % 6 >= 3 holds for odd groups (pageIndex 3 to 5, 9 to 11, and so on),
            // which get the plain background. Even groups get the highlight. Every bound row sets
            // a color, so a recycled view keeps no color from its earlier position.
            holder.itemView.setBackgroundColor(pageIndex % 6 >= 3 ? backgroundColor : highlightColor);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case CalviFenPage:
                TrialOnBoardingPageBinding calviFenPageBinding =
                        (TrialOnBoardingPageBinding) androidx.databinding.DataBindingUtil.inflate(
                                layoutInflater, LayoutResources.list_item_trial_on_boarding, parent, false);
                viewHolder = new PageViewHolder(calviFenPageBinding);
                break;
            case CalviFenHeader:
                TrialOnBoardingHeaderBinding calviFenHeaderBinding =
                        (TrialOnBoardingHeaderBinding) androidx.databinding.DataBindingUtil.inflate(
                                layoutInflater, LayoutResources.list_item_trial_on_boarding_header, parent, false);
                viewHolder = new HeaderViewHolder(calviFenHeaderBinding);
                break;
            // The page header is inflated as a plain view, and its binding is built by hand from
            // two child views; the root must be a ConstraintLayout or the cast throws.
            case CalviFenPageHeader: {
                View itemView =
                        layoutInflater.inflate(LayoutResources.list_item_trial_on_boarding_page_header, parent, false);

                // id holds the id being looked up, so the exception below names the view that was
                // not found.
                int id = IdResources.list_item_trial_on_boarding_page_header__image_view_icon;
                ImageView imageViewIcon = (ImageView) ViewBindings.findChildViewById(itemView, id);
                if (imageViewIcon != null) {
                    id = IdResources.list_item_trial_on_boarding_page_header__text_view_slogan;
                    TextView textViewSlogan = (TextView) ViewBindings.findChildViewById(itemView, id);
                    if (textViewSlogan != null) {

                        ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                        PageHeaderBinding pageHeaderBinding = new PageHeaderBinding(
                                constraintLayout, imageViewIcon, textViewSlogan, 17);

                        viewHolder = new PageHeaderViewHolder(pageHeaderBinding);
                        break;
                    }
                }

                // Reached only when a child view is missing; id still holds the one that failed,
                // so its resource name goes into the message.
                String missingId = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case CalviFenSubscription:
                TrialOnBoardingSubscriptionTypeBinding calviFenSubscriptionTypeBinding =
                        (TrialOnBoardingSubscriptionTypeBinding) androidx.databinding.DataBindingUtil.inflate(
                                layoutInflater, LayoutResources.list_item_trial_on_boarding_subscription_type, parent, false);
                viewHolder = new SubscriptionTypeViewHolder(calviFenSubscriptionTypeBinding);
                break;
            default:
                // Any view type outside the four codes is rejected.
                throw new IllegalArgumentException();
        }

        return viewHolder;
    }
}
