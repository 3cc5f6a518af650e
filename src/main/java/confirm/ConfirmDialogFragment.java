/*
 * show() creates the fragment, gives it a ConfirmCallback of kind 2 wrapping the back callback,
 * and adds it to the activity's fragment manager. onCreateDialog builds an Alert with the message
 * and both buttons. Once the dialog is shown, it replaces the positive button's own click listener
 * with a ConfirmButtonClickListener holding this fragment and clickListener. This bypasses
 * AlertDialog's automatic dismiss, so that listener decides whether the dialog closes.
 */
package confirm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import callbacks.ConfirmCallback;

import clicklisteners.ConfirmButtonClickListener;

/**
 * Asks to confirm leaving (tag "tag_confirm_dialog"): the positive button hands the dialog to
 * clickListener, the negative one just closes it.
 */
public class ConfirmDialogFragment extends DialogFragment {
    public static final String TAG = "tag_confirm_dialog";

    /** An AlertDialog whose controller holds the positive button once shown. */
    public static final class Alert extends AlertDialog {
        /**
         * Left empty until the show listener stores the positive button.
         */
        public final Controller controller = new Controller();

        Alert(Context context) {
            super(context);
        }
    }

    public static final class Controller {
        public Button positiveButton;
    }

    public Alert alertDialog;
    /**
     * Set only by show(); a dialog created any other way hands null to the button listener.
     */
    public ConfirmCallback clickListener;

    /** Shows the confirmation for a fragment (the back callback's kind 1). */
    public static void show(Object backCallback, Fragment fragment) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.clickListener = new ConfirmCallback(2, backCallback);
        // The activity's fragment manager is used, not the fragment's child manager, so the dialog
        // does not depend on the fragment that asked.
        dialog.show(fragment.requireActivity().getSupportFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        alertDialog = new Alert(requireActivity());
        alertDialog.setMessage(requireActivity().getString(common.R.string.fragment_ckeditor__confirm_exit_message));
        // A null listener still closes the dialog on tap; the real positive action is attached
        // once the dialog is shown.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, requireActivity().getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, requireActivity().getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
        alertDialog.setOnShowListener(d -> {
            // getButton only returns the button after the dialog has been shown, which is why this
            // runs in the show listener.
            alertDialog.controller.positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            alertDialog.controller.positiveButton.setOnClickListener(new ConfirmButtonClickListener(2, this, clickListener));
        });
        return alertDialog;
    }
}
