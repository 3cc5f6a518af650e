/*
 * Dialog button handler whose action depends on kind. It dismisses a dialog, pops a fragment back
 * stack, stops an active voice recording and closes its activity, or closes the activity behind a
 * mandatory update. Each fragment case first checks for an attached activity.
 */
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

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ((ServerInformationDialog) this.target).dismiss();
                return;
            case 1:
                CKEditorFragment editorFragment = (CKEditorFragment) this.target;
                // When getActivity() returns null the click does nothing.
                if (editorFragment.getActivity() != null) {
                    editorFragment.getActivity().getSupportFragmentManager().popBackStack();
                    // Only this case dismisses the clicked dialog itself, while kind 2 pops the
                    // stack without dismissing.
                    dialog.dismiss();
                }
                return;
            case 2:
                // Kind 2 reaches the fragment through the callback's fragment field, so the target
                // must be that callback, not the fragment.
                CKEditorFragment callbackFragment = (CKEditorFragment) ((FragmentBackPressedCallback) this.target).fragment;
                if (callbackFragment.getActivity() != null) {
                    callbackFragment.getActivity().getSupportFragmentManager().popBackStack();
                }
                return;
            case 3:
                VoiceRecorderFragment voiceRecorderFragment = (VoiceRecorderFragment) this.target;
                if (voiceRecorderFragment.getActivity() != null) {
                    // The recorder is stopped before release, since a released MediaRecorder can
                    // no longer be stopped. The field is then cleared so nothing reuses the
                    // released object.
                    voiceRecorderFragment.mChronometer.stop();
                    voiceRecorderFragment.mMediaRecorder.stop();
                    voiceRecorderFragment.mMediaRecorder.release();
                    voiceRecorderFragment.mMediaRecorder = null;
                    voiceRecorderFragment.getActivity().finish();
                }
                return;
            default:
                ValuePair pendingUpdate = ((UpdateDialog) this.target).pendingUpdate;
                // The activity closes only when an update is pending and marked mandatory, and
                // otherwise the click changes nothing.
                if (pendingUpdate != null && ((UpdateInfo) pendingUpdate.first).mandatory) {
                    ((BaseActivity) pendingUpdate.second).finish();
                }
        }
    }
}
