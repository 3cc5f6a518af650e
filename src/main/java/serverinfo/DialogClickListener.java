package serverinfo;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentBackPressedCallback;

import com.jaltetec.didgah.common.ckeditor.CKEditorFragment;
import com.jaltetec.didgah.common.ui.BaseActivity;
import com.jaltetec.didgah.common.ui.VoiceRecorderFragment;

import service.ValuePair;

import update.UpdateDialog;
import update.UpdateInfo;

/**
 * One listener shared by several dialogs, and kind fixes the target type. 0 is
 * ServerInformationDialog, 1 is CKEditorFragment, 2 is the back callback of a CKEditorFragment, 3
 * is VoiceRecorderFragment, and any other kind is UpdateDialog. A wrong type throws on click.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ((ServerInformationDialog) this.target).dismiss();
                return;
            case 1:
                CKEditorFragment cKEditorFragment = (CKEditorFragment) this.target;
                // When getActivity() returns null the click does nothing.
                if (cKEditorFragment.getActivity() != null) {
                    cKEditorFragment.getActivity().getSupportFragmentManager().popBackStack();
                    // Only kind 1 dismisses the dialog explicitly.
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 2:
                CKEditorFragment cKEditorFragment2 = (CKEditorFragment) ((FragmentBackPressedCallback) this.target).fragment;
                if (cKEditorFragment2.getActivity() != null) {
                    cKEditorFragment2.getActivity().getSupportFragmentManager().popBackStack();
                    return;
                }
                return;
            case 3:
                VoiceRecorderFragment voiceRecorderFragment = (VoiceRecorderFragment) this.target;
                if (voiceRecorderFragment.getActivity() != null) {
                    // The chronometer and recorder are stopped before release(). The field is then
                    // cleared, so the released recorder cannot be used again.
                    voiceRecorderFragment.mChronometer.stop();
                    voiceRecorderFragment.mMediaRecorder.stop();
                    voiceRecorderFragment.mMediaRecorder.release();
                    voiceRecorderFragment.mMediaRecorder = null;
                    voiceRecorderFragment.getActivity().finish();
                    return;
                }
                return;
            default:
                ValuePair pendingUpdate = ((UpdateDialog) this.target).pendingUpdate;
                // Only a mandatory pending update finishes the activity. Otherwise the click does
                // nothing.
                if (pendingUpdate != null && ((UpdateInfo) pendingUpdate.first).mandatory) {
                    ((BaseActivity) pendingUpdate.second).finish();
                    return;
                }
                return;
        }
    }
}
