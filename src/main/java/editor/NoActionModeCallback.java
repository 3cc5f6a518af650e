package editor;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.jaltetec.didgah.common.ckeditor.CKEditorWebView;

/**
 * The action mode callback CKEditorWebView uses while its selection menu is off: it refuses every
 * action mode.
 */
public final class NoActionModeCallback implements ActionMode.Callback {
    public final CKEditorWebView webView;

    public NoActionModeCallback(CKEditorWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
