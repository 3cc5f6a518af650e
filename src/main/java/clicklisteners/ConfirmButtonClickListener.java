package clicklisteners;

import android.view.View;

import callbacks.ConfirmCallback;

import confirm.ConfirmDialogFragment;

/**
 * The positive button of a ConfirmDialogFragment. Kind 2 hands the dialog to the callback, then
 * closes the dialog.
 */
public final class ConfirmButtonClickListener implements View.OnClickListener {
    private final int kind;
    private final ConfirmDialogFragment dialog;
    private final ConfirmCallback callback;

    public ConfirmButtonClickListener(int kind, ConfirmDialogFragment dialog, ConfirmCallback callback) {
        this.kind = kind;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (kind != 2) return;
        if (callback != null) callback.onConfirm(dialog.alertDialog);
        dialog.dismiss();
    }
}
