package editor;

import android.app.Activity;
import android.content.Intent;

import com.jaltetec.didgah.common.ckeditor.CKEditorFragment;

/**
 * Receives a stored draft. Kind 0 hands it back to the fragment's activity as its result
 * (key_draft_id, key_draft_output) and finishes it.
 */
public final class EditorOutputCallback {
    private final int kind;
    private final Object target;

    public EditorOutputCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onOutput(String draftId, String output) {
        if (kind != 0) return;
        Activity activity = ((CKEditorFragment) target).getActivity();
        if (activity == null) return;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("key_draft_id", draftId).putExtra("key_draft_output", output));
        activity.finish();
    }
}
