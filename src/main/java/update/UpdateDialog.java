package update;

import android.app.AlertDialog;

import com.jaltetec.didgah.common.ui.BaseActivity;
import com.jaltetec.didgah.saferemotetool.R;

import serverinfo.DialogClickListener;
import service.ValuePair;

/**
 * Tells that a newer version exists. Its first button offers the download links; its close button
 * finishes the activity when the update is mandatory, which also makes the dialog non-cancelable.
 */
public class UpdateDialog {
    public final ValuePair pendingUpdate;
    public final AlertDialog alertDialog;

    public UpdateDialog(final UpdateInfo updateInfo, final BaseActivity activity) {
        this.pendingUpdate = new ValuePair(updateInfo, activity);
        String version = updateInfo.releases.isEmpty() ? "" : updateInfo.releases.get(0).versionName;
        this.alertDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.update_dialog_title)
                .setMessage(activity.getString(updateInfo.mandatory ? R.string.update_dialog_message_mandatory : R.string.update_dialog_message, version))
                .setCancelable(!updateInfo.mandatory)
                .setPositiveButton(R.string.update_dialog_get_new_version, (dialog, which) -> activity.getNewVersion(updateInfo))
                .setNegativeButton(R.string.update_dialog_close, new DialogClickListener(4, this))
                .create();
    }

    public UpdateDialog show() {
        this.alertDialog.show();
        return this;
    }
}
