package listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import dialogs.OnButtonClickListener;

/**
 * A button of the denied-permissions dialog: kind 0 opens the app's settings page so the
 * permissions can be granted there, kind 1 returns (back).
 */
public final class PermissionDialogButtonListener implements OnButtonClickListener {
    private final Fragment fragment;
    private final int kind;

    public PermissionDialogButtonListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onButtonClick(DialogFragment dialog) {
        if (fragment.getActivity() == null) return;
        if (kind == 0) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
            fragment.startActivity(intent);
        } else {
            fragment.getActivity().onBackPressed();
        }
    }
}
