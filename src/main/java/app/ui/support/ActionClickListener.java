/*
 * Routes a View click to one of several actions chosen by the integer kind given at construction,
 * casting the shared target to the type that action expects. Kinds 0 to 5 close an open list row,
 * leave onboarding for MainActivity, clear a text field, toggle a dropdown, toggle password
 * masking, or show a CKEditor tooltip dialog. Any other kind drives a voice recorder fragment,
 * starting or stopping according to its mIsRecording flag, so successive clicks alternate. Kind
 * and target must be paired correctly, since a mismatched pair fails with ClassCastException on
 * the first click.
 */
package app.ui.support;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.jaltetec.didgah.common.BaseApplication;
import com.jaltetec.didgah.common.ckeditor.CKEditorFragment;
import com.jaltetec.didgah.common.onboarding.OnBoardingFragment;
import com.jaltetec.didgah.common.ui.VoiceRecorderFragment;
import com.jaltetec.didgah.customrecyclerview.CustomRecyclerView;
import com.jaltetec.didgah.saferemotetool.MainActivity;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import java.io.IOException;
import java.util.Objects;

import dialogs.MessageDialogFragment;
import resources.DrawableResources;
import resources.StringResources;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 5 are explicit cases, and every other value, negative ones
     * included, falls to the recorder branch.
     */
    private final int kind;
    /**
     * Cast on every click to the type the current kind needs; the reference is kept for as long as
     * the listener lives.
     */
    private final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
        case 0:
            // Kind 0: the list's adapter may still be null, in which case the click does nothing.
            CustomRecyclerView recyclerView = (CustomRecyclerView) target;
            ItemAdapter adapter = recyclerView.mAdapter;
            if (adapter != null) {
                adapter.closeOpenItem();
            }
            break;
        case 1:
            OnBoardingFragment fragment = (OnBoardingFragment) target;
            // Does nothing when fragment.getActivity() returns null.
            if (fragment.getActivity() != null) {
                FragmentActivity activity = fragment.getActivity();
                // Casts the application to BaseApplication and rejects null before navigating; the
                // value is discarded, so a wrong application type or a null one throws before
                // MainActivity starts.
                Objects.requireNonNull((BaseApplication) fragment.getActivity().getApplication());
                Intent intent = new Intent(activity, MainActivity.class);
                fragment.startActivity(intent);
                // finish() runs after the MainActivity intent is handed to startActivity, so the
                // onboarding screen does not stay open behind it.
                fragment.getActivity().finish();
            }
            break;
        case 2:
            ClearTextEndIconDelegate textFieldDelegate =
                    (ClearTextEndIconDelegate) target;
            EditText editText = textFieldDelegate.editText;
            // The clear and the icon refresh both run only when there is a field.
            if (editText != null) {
                // getText() may return null; then only the clear is skipped and the end icon still
                // refreshes.
                Editable editable = editText.getText();
                if (editable != null) {
                    editable.clear();
                }
                textFieldDelegate.refreshIconState();
            }
            break;
        case 3:
            ((DropdownMenuEndIconDelegate) target).showHideDropdown();
            break;
        case 4:
            PasswordToggleEndIconDelegate passwordToggle = (PasswordToggleEndIconDelegate) target;
            TextView textView = passwordToggle.editText;
            if (textView != null) {
                // The caret end is read before the transformation method is swapped so it can be
                // put back afterwards. For example, a caret at 5 is restored with setSelection(5),
                // while -1 (no selection) skips the restore.
                int selection = textView.getSelectionEnd();
                TextView currentTextView = passwordToggle.editText;
                // Text masked by PasswordTransformationMethod is shown plainly by setting a null
                // method. Any other state, including some other transformation, becomes masked.
                if (currentTextView != null
                        && currentTextView.getTransformationMethod()
                        instanceof PasswordTransformationMethod) {
                    passwordToggle.editText.setTransformationMethod(null);
                } else {
                    passwordToggle.editText.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                }
                if (selection >= 0) {
                    passwordToggle.editText.setSelection(selection);
                }
                passwordToggle.refreshIconState();
            }
            break;
        case 5:
            // Kind 5: the tooltip dialog takes its message from the resource id, with mMessage
            // cleared, and has a single positive button titled with the return string and no
            // listener.
            CKEditorFragment ckEditorFragment = (CKEditorFragment) target;
            if (ckEditorFragment.getActivity() != null) {
                MessageDialogFragment dlg =
                        new MessageDialogFragment();
                dlg.mMessageResId = StringResources.fragment_ckeditor_dialog_tooltip_message;
                dlg.mMessage = null;
                dlg.mShowAsTooltip = true;
                dlg.mPositiveButtonTitle =
                        ckEditorFragment.getString(StringResources.dialog__negative_button_title_return);
                dlg.mPositiveButtonListener = null;
                dlg.show(ckEditorFragment.getActivity().getSupportFragmentManager(), "");
            }
            break;
        default:
            VoiceRecorderFragment voiceRecorderFragment = (VoiceRecorderFragment) target;
            // Stop path: halts the chronometer and the recorder, releases the recorder, resets the
            // button icon and clears the flag before returning the file to the caller.
            if (voiceRecorderFragment.mIsRecording) {
                if (voiceRecorderFragment.getActivity() != null) {
                    if (voiceRecorderFragment.mIsRecording) {
                        voiceRecorderFragment.mChronometer.stop();
                        voiceRecorderFragment.mMediaRecorder.stop();
                        voiceRecorderFragment.mMediaRecorder.release();
                        voiceRecorderFragment.mMediaRecorder = null;
                        voiceRecorderFragment.mRecordButton.setImageResource(
                                DrawableResources.ic_voice_record_start);
                        voiceRecorderFragment.mIsRecording = false;
                        // The FileProvider authority is the package name plus the
                        // key_authority_suffix extra when the launching intent has one, or the
                        // built-in suffix otherwise. For example, package com.x with extra .files
                        // gives com.x.files.
                        Intent returnIntent = new Intent();
                        returnIntent.setData(
                                FileProvider.getUriForFile(
                                        voiceRecorderFragment.getActivity(),
                                        voiceRecorderFragment.getActivity().getPackageName() +
                                                (voiceRecorderFragment.getActivity().getIntent().hasExtra("key_authority_suffix") ?
                                                        voiceRecorderFragment.getActivity().getIntent().getStringExtra("key_authority_suffix") :
                                                        ".didgahfile.fileprovider"),
                                        voiceRecorderFragment.mOutputFile));
                        // The size sent back is the recorded file's length in bytes at the moment
                        // recording stops.
                        returnIntent.putExtra("key_voice_recorded_file_size", voiceRecorderFragment.mOutputFile.length());
                        // RESULT_OK followed by finish() hands the URI and size back to whichever
                        // activity started this one for a result.
                        voiceRecorderFragment.getActivity().setResult(FragmentActivity.RESULT_OK, returnIntent);
                        voiceRecorderFragment.getActivity().finish();
                    }
                }
            } else {
                if (voiceRecorderFragment.getActivity() != null) {
                    // Start path: the recorder is created before the output file so the
                    // IOException handler below has something to release.
                    voiceRecorderFragment.mMediaRecorder = new MediaRecorder();
                    try {
                        // If the output file cannot be created, the recorder is released, a toast
                        // is shown and the click ends without starting.
                        voiceRecorderFragment.createOutputFile();
                    } catch (IOException e) {
                        voiceRecorderFragment.mMediaRecorder.release();
                        voiceRecorderFragment.mMediaRecorder = null;
                        Toast.makeText(
                                voiceRecorderFragment.getActivity(),
                                StringResources.fragment_voice_recorder__error_start_recorder_voice,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Configures a mono AAC encoder writing ADTS frames at 44100 Hz and 192000
                    // bit/s. The audio source is set before the output format, and the encoder
                    // after it.
                    voiceRecorderFragment.mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    voiceRecorderFragment.mMediaRecorder.setOutputFile(voiceRecorderFragment.mOutputFile.getPath());
                    voiceRecorderFragment.mMediaRecorder.setAudioChannels(1);
                    voiceRecorderFragment.mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                    voiceRecorderFragment.mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    voiceRecorderFragment.mMediaRecorder.setAudioSamplingRate(44100);
                    voiceRecorderFragment.mMediaRecorder.setAudioEncodingBitRate(192000);
                    // mIsRecording becomes true only after every step succeeds. Any exception
                    // releases the recorder and leaves it false, so the next click tries to start
                    // again.
                    try {
                        voiceRecorderFragment.mMediaRecorder.prepare();
                        voiceRecorderFragment.mMediaRecorder.start();
                        voiceRecorderFragment.mRecordButton.setImageResource(DrawableResources.ic_voice_record_stop);
                        voiceRecorderFragment.mChronometer.start();
                        // setBase runs after start and sets the chronometer's base to the current
                        // elapsed time, so the display counts from zero.
                        voiceRecorderFragment.mChronometer.setBase(SystemClock.elapsedRealtime());
                        voiceRecorderFragment.mIsRecording = true;
                    } catch (Exception e) {
                        voiceRecorderFragment.mMediaRecorder.release();
                        voiceRecorderFragment.mMediaRecorder = null;
                        Toast.makeText(
                                voiceRecorderFragment.getActivity(),
                                StringResources.fragment_voice_recorder__error_start_recorder_voice,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
        }
    }

}
