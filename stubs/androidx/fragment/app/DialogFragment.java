// Stand-in for androidx.fragment.app.DialogFragment: a fragment that shows its Dialog and removes itself when dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    /** Cancelable. */
    public boolean q0 = true;
    /** The dialog, while shown. */
    public Dialog v0;
    private boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity());
    }

    /** show(manager, tag): adds the fragment and shows its dialog. */
    public void Z(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
        showDialog();
    }

    void showDialog() {
        dismissed = false;
        v0 = onCreateDialog(null);
        if (mView != null && mView.getParent() == null) v0.setContentView(mView);
        v0.setCancelable(q0);
        v0.setOnDismissListener(this);
        v0.show();
    }

    /** dismiss. */
    public void W() {
        W(false, false);
    }

    /** dismissInternal: dismisses the dialog and removes the fragment. */
    public void W(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (v0 != null) {
            v0.setOnDismissListener(null);
            if (!fromOnDismiss) v0.dismiss();
        }
        if (mFragmentManager != null) mFragmentManager.removeFragment(this);
        v0 = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        W(true, true);
    }
}
