package dialog;

import android.app.Dialog;
import android.os.Bundle;

import dialogs.MessageDialogFragment;

/**
 * dialogs.MessageDialogFragment under the trial code's field names. mode 1 shows it as a tooltip;
 * a button without a listener only closes the dialog.
 */
public class MessageDialog extends MessageDialogFragment {
    public String message;
    public int mode;
    public String positiveButtonTitle;
    public DialogButtonListener positiveButtonListener;
    public String negativeButtonTitle;
    public DialogButtonListener negativeButtonListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mMessage = message;
        mShowAsTooltip = mode == 1;
        mPositiveButtonTitle = positiveButtonTitle;
        mPositiveButtonListener = positiveButtonListener == null ? null : dialog -> positiveButtonListener.onClick();
        mNegativeButtonTitle = negativeButtonTitle;
        mNegativeButtonListener = negativeButtonListener == null ? null : dialog -> negativeButtonListener.onClick();
        return super.onCreateDialog(savedInstanceState);
    }
}
