package editor;

import android.webkit.ValueCallback;

import com.jaltetec.didgah.common.ckeditor.CKEditorFragment;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Receives the page's editor.getData() (a JSON value) and keeps the text in the view model, so a
 * recreated view restores it.
 */
public final class EditorDataCallback implements ValueCallback<String> {
    private final CKEditorFragment fragment;

    public EditorDataCallback(CKEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveValue(String json) {
        if (json == null || fragment.viewModel == null) return;
        try {
            fragment.viewModel.lastData = new JSONArray("[" + json + "]").optString(0, null);
        } catch (JSONException e) {
            // not a JSON value: nothing to keep
        }
    }
}
