package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * Small UI helpers: theme colours and the yes/no confirmation dialog.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /** The colour state list the context's theme gives the attribute, or null. */
    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColorStateList(0);
        } finally {
            array.recycle();
        }
    }

    /** Asks the message; yes runs the listener, no just closes. */
    public static AlertDialog showConfirmDialog(Activity activity, int messageResId, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(messageResId)
                .setPositiveButton(android.R.string.yes, listener)
                .setNegativeButton(android.R.string.no, null)
                .create();
        dialog.show();
        return dialog;
    }
}
