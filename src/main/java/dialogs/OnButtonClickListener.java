package dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Called when a button of a MessageDialogFragment is pressed.
 */
public interface OnButtonClickListener {
    void onButtonClick(DialogFragment dialog);
}
