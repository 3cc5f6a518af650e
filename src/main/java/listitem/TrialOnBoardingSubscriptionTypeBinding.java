/*
 * Data binding for a row naming the subscription type a feature needs, turning the enum into a
 * label resource when bindings execute.
 */
package listitem;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import account.SubscriptionType;

/** Binding of list_item_trial_on_boarding_subscription_type: the subscription type a feature needs. */
public class TrialOnBoardingSubscriptionTypeBinding extends ViewDataBinding {
    public final TextView typeView;
    public SubscriptionType subscriptionType;
    public long dirtyFlags;

    public TrialOnBoardingSubscriptionTypeBinding(View root) {
        super(root);
        typeView = root.findViewById(common.R.id.list_item_trial_on_boarding_subscription_type__text_view_type);
    }

    @Override
    protected void executeBindings() {
        SubscriptionType type;
        synchronized (this) {
            type = subscriptionType;
            dirtyFlags = 0;
        }
        // A null type empties the view; STANDARD shows the standard label, and every other value
        // shows the base label.
        if (type == null) {
            typeView.setText(null);
        } else {
            typeView.setText(type == SubscriptionType.STANDARD ? common.R.string.subscription_type_standard : common.R.string.subscription_type_base);
        }
    }
}
