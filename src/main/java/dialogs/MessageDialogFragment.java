/*
 * Builds an AlertDialog when the dialog is created, from public fields that must be set before it
 * is shown. A text message wins over the resource id. Each button appears only when it has a
 * title, and its listener then receives this fragment.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A message (text or string resource) with up to two buttons, each calling its listener. As a
 * tooltip it closes on a touch outside.
 */
public class MessageDialogFragment extends DialogFragment {
    public String mMessage;
    public int mMessageResId;
    public boolean mShowAsTooltip;
    public String mPositiveButtonTitle;
    public OnButtonClickListener mPositiveButtonListener;
    public String mNegativeButtonTitle;
    public OnButtonClickListener mNegativeButtonListener;
    public AlertDialog mAlertDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setMessage(mMessage != null ? mMessage : getString(mMessageResId));
        // With no title the button is left out; with a title but no listener, the tap only closes
        // the dialog.
        if (mPositiveButtonTitle != null)
            builder.setPositiveButton(mPositiveButtonTitle, (dialog, which) -> {
                if (mPositiveButtonListener != null) mPositiveButtonListener.onButtonClick(this);
            });
        if (mNegativeButtonTitle != null)
            builder.setNegativeButton(mNegativeButtonTitle, (dialog, which) -> {
                if (mNegativeButtonListener != null) mNegativeButtonListener.onButtonClick(this);
            });
        mAlertDialog = builder.create();
        // True lets a touch outside cancel the dialog; false ignores touches outside.
        mAlertDialog.setCanceledOnTouchOutside(mShowAsTooltip);
        return mAlertDialog;
    }
}
