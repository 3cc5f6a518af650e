package links;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.jaltetec.didgah.saferemotetool.R;

import java.util.ArrayList;

import calvifen.DialogClickListener;
import shared.LinkListener;
import com.jaltetec.didgah.common.update.model.AppUpdate;
import com.jaltetec.didgah.common.update.model.ReleaseNote;

/** Offers download links in a Spinner; its button opens the selected one through the listener. */
public class LinkDialog {
    public LinkListener listener;
    public AlertDialog alertDialog;
    public Spinner spinner;

    public LinkDialog(Activity activity, ArrayList<LinkItem> items, LinkListener listener) {
        this.listener = listener;
        this.spinner = new Spinner(activity, Spinner.MODE_DROPDOWN);
        this.spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, items));
        this.alertDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.link_dialog_title)
                .setView(this.spinner)
                .setPositiveButton(R.string.link_dialog_open, new DialogClickListener(3, this, this.spinner))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Offers the download links of the update's releases newer than the installed app, newest
     * first; a mandatory update finishes the activity before its link is opened.
     */
    public static LinkDialog show(Activity activity, AppUpdate appUpdate) {
        int installed = 0;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // every release is offered
        }
        ArrayList<LinkItem> items = new ArrayList<>();
        for (ReleaseNote release : appUpdate.releases) {
            if (release.versionCode > installed && release.downloadLink != null) {
                items.add(new LinkItem(activity.getString(R.string.link_dialog_version, release.versionName), release.downloadLink));
            }
        }
        LinkDialog dialog = new LinkDialog(activity, items, new LinkListener(activity, new LinkOptions(appUpdate.mandatory)));
        dialog.alertDialog.show();
        return dialog;
    }
}
