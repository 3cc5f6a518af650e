/*
 * Builds an alert dialog from the dialog_server_information layout and fills its three text views
 * from the credentials field. It wires the two copy buttons and the negative close button to
 * listener objects that are given this fragment. copyText is the clipboard step: it stores the
 * text under a label and confirms with a toast.
 */
package serverinfo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import binding.PageHeaderBinding;

import com.jaltetec.didgah.saferemotetool.R;

/**
 * Shows a server's credentials: the Windows user name, the Windows password and the app
 * password, a copy button per password and a close button.
 */
public final class ServerInformationDialog extends DialogFragment {
    /**
     * Must be set before the dialog is created, because onCreateDialog reads it without a null
     * check.
     */
    public PageHeaderBinding credentials;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because AlertDialog.Builder.setView attaches it.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_server_information, null);
        TextView username = view.findViewById(R.id.dialog_server_information__text_view_windows_username);
        TextView windowsPassword = view.findViewById(R.id.dialog_server_information__text_view_windows_password);
        TextView didgahPassword = view.findViewById(R.id.dialog_server_information__text_view_didgah_password);
        username.setText(credentials.windowsUsername);
        windowsPassword.setText(credentials.windowsPassword);
        didgahPassword.setText(credentials.didgahPassword);
        // Each copy listener gets the fragment, the text view it reads and an index: 0 for the
        // Windows password, 1 for the app password.
        view.findViewById(R.id.dialog_server_information__button_copy_windows_password)
                .setOnClickListener(new CredentialClickListener(this, windowsPassword, 0));
        view.findViewById(R.id.dialog_server_information__button_copy_didgah_password)
                .setOnClickListener(new CredentialClickListener(this, didgahPassword, 1));
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.dialog_server_information__title)
                .setView(view)
                .setNegativeButton(R.string.dialog_server_information__close, new DialogClickListener(0, this))
                .create();
    }

    /** Puts text on the clipboard under label and says so. */
    public void copyText(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        // The toast message is a format string that takes the label as its argument.
        Toast.makeText(requireActivity(), requireActivity().getString(R.string.dialog_server_information__copied, label), Toast.LENGTH_SHORT).show();
    }
}
