// Stand-in for the fragments' OnBackPressedCallback: kind 1 asks CKEditorFragment (through ConfirmDialogFragment) and kind 3 VoiceRecorderFragment to leave.
package androidx.fragment.app;

import com.jaltetec.didgah.common.ui.VoiceRecorderFragment;

import confirm.ConfirmDialogFragment;

public final class c0_2 {
    public final int kind;
    public final Object e;

    public c0_2(Object fragment, int kind) {
        this.e = fragment;
        this.kind = kind;
    }

    /** handleOnBackPressed. */
    public void a() {
        switch (kind) {
            case 1:
                ConfirmDialogFragment.show(this, (Fragment) e);
                break;
            case 3:
                ((VoiceRecorderFragment) e).confirmAndExit();
                break;
            default:
                break;
        }
    }
}
