// Stand-in for androidx.fragment.app.DialogFragment: a fragment that shows its Dialog and removes itself when dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public boolean mCancelable = true;
    /** The dialog, while shown. */
    public Dialog mDialog;
    private boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity());
    }

    /** Adds the fragment and shows its dialog. */
    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
        showDialog();
    }

    void showDialog() {
        dismissed = false;
        mDialog = onCreateDialog(null);
        if (mView != null && mView.getParent() == null) mDialog.setContentView(mView);
        mDialog.setCancelable(mCancelable);
        mDialog.setOnDismissListener(this);
        mDialog.show();
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    /** Dismisses the dialog and removes the fragment. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            if (!fromOnDismiss) mDialog.dismiss();
        }
        if (mFragmentManager != null) mFragmentManager.removeFragment(this);
        mDialog = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissInternal(true, true);
    }
}
