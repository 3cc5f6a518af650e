package callbacks;

import android.content.DialogInterface;

import serverinfo.DialogClickListener;

/**
 * What a confirmed ConfirmDialogFragment does: kind 1 leaves a CKEditorFragment (pops the back
 * stack and dismisses the dialog), kind 2 leaves through the fragment's back callback.
 */
public final class ConfirmCallback {
    private final int kind;
    private final Object target;

    public ConfirmCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onConfirm(DialogInterface dialog) {
        new DialogClickListener(kind == 1 ? 1 : 2, target).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
