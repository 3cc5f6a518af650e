// Stand-in for the fragments' OnBackPressedCallback: kind 1 asks CKEditorFragment (through ConfirmDialogFragment) and kind 3 VoiceRecorderFragment to leave.
package androidx.fragment.app;

import com.jaltetec.didgah.common.ui.VoiceRecorderFragment;

import confirm.ConfirmDialogFragment;

/**
 * Unlike OnBackPressedCallback, this class has no enabled flag and is not abstract.
 */
public final class FragmentBackPressedCallback {
    public final int kind;
    public final Object fragment;

    public FragmentBackPressedCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void handleOnBackPressed() {
        switch (kind) {
            case 1:
                ConfirmDialogFragment.show(this, (Fragment) fragment);
                break;
            case 3:
                ((VoiceRecorderFragment) fragment).confirmAndExit();
                break;
            default:
                break;
        }
    }
}
