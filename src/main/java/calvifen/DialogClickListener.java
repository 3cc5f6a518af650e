/*
 * Dialog button handler that picks its action by id and casts its two untyped arguments to suit.
 * Id 0 saves a checkbox state under key_trial_on_boarding_canceled and dismisses the fragment. Id
 * 1 sends a standard-version request, id 2 opens a URL and finishes the activity, and any other id
 * opens the link selected in a LinkDialog's spinner.
 */
package calvifen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.jaltetec.didgah.common.configuration.Configuration;
import com.jaltetec.didgah.common.onboarding.trial.CalviFenFragment;
import com.jaltetec.didgah.common.ui.BaseActivity;

import links.LinkDialog;
import links.LinkItem;
import links.LinkOptions;

import shared.LinkListener;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the branch in onClick; arg0 and arg1 must have the types that branch casts them to.
     */
    public final int id;
    public final Object arg0;
    public final Object arg1;

    public DialogClickListener(int id, Object arg0, Object arg1) {
        this.id = id;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (id) {
            case 0: {
                CalviFenFragment fragment = (CalviFenFragment) arg0;
                CheckBox checkBox = (CheckBox) arg1;
                Context context = fragment.getActivity();
                boolean checked = checkBox.isChecked();
                // The name is a non-empty literal, so the client_config file is always used.
                // commit() writes before dismiss() runs.
                if (context != null) {
                    (TextUtils.isEmpty("client_config")
                            ? PreferenceManager.getDefaultSharedPreferences(context)
                            : context.getSharedPreferences("client_config", 0))
                            .edit()
                            .putBoolean("key_trial_on_boarding_canceled", checked)
                            .commit();
                }
                // dismiss() runs whether or not the preference could be saved.
                fragment.dismiss();
                break;
            }
            case 1: {
                FragmentActivity activity = (FragmentActivity) arg1;
                if (activity != null) {
                    // Callback type 1 shows a toast on this activity for success or failure.
                    Configuration.sendStandardVersionRequest(0, activity, new CalviFenCallback(1, activity));
                }
                break;
            }
            case 2: {
                BaseActivity activity = (BaseActivity) arg0;
                String url = (String) arg1;
                // The activity finishes right after the VIEW intent is started, so the user leaves
                // this screen for the opened URL.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                activity.finish();
                break;
            }
            default:
                LinkDialog dialog = (LinkDialog) arg0;
                Spinner spinner = (Spinner) arg1;
                LinkListener listener;

                // Nothing happens when the dialog has no listener.
                if ((listener = dialog.listener) != null) {
                    // The spinner adapter's items must be LinkItems; the url of the selected one
                    // is opened.
                    LinkItem item = (LinkItem) spinner.getAdapter()
                            .getItem(spinner.getSelectedItemPosition());
                    BaseActivity baseActivity = (BaseActivity) listener.activity;
                    // When finishActivity is set, the activity is finished before the new activity
                    // is started.
                    if (((LinkOptions) listener.options).finishActivity) {
                        baseActivity.finish();
                    }
                    baseActivity.startActivity(
                            new Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(item.url)));
                }
                break;
        }
    }
}
