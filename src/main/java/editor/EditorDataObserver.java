package editor;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.support.ActionClickListener;

import com.jaltetec.didgah.common.ckeditor.CKEditorFragment;
import com.jaltetec.didgah.common.ckeditor.CKEditorWebView;

/**
 * Kind 0 observes the editor's draft data: it loads the editor page with it (after a state save,
 * with the content the editor last had) and wires the info button and the tooltip switch.
 */
public final class EditorDataObserver implements Observer<String> {
    private final int kind;
    private final CKEditorFragment fragment;
    private final Bundle savedState;

    public EditorDataObserver(int kind, CKEditorFragment fragment, Bundle savedState) {
        this.kind = kind;
        this.fragment = fragment;
        this.savedState = savedState;
    }

    @Override
    public void onChanged(String data) {
        if (kind != 0 || fragment.binding == null || fragment.getActivity() == null) return;
        String content = savedState != null && fragment.viewModel.lastData != null ? fragment.viewModel.lastData : data;
        CKEditorWebView webView = (CKEditorWebView) fragment.binding.webView;
        fragment.bridgeHelper.loadPage(webView, content);
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.binding.buttonInfo.setOnClickListener(new ActionClickListener(5, fragment));
        fragment.binding.switchTooltip.setChecked(webView.showActionModeMenu);
        fragment.binding.switchTooltip.setOnCheckedChangeListener((button, checked) -> webView.setShowActionModeMenu(checked));
    }
}
