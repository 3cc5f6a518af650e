/*
 * Holds the views of the CKEditor fragment layout, received as typed views in the constructor.
 * root and webView are stored under the wider View type, so reaching CKEditorWebView methods
 * through webView needs a cast.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jaltetec.didgah.common.ckeditor.CKEditorWebView;

/**
 * View binding of fragment_ckeditor.
 */
public final class CkeditorFragmentBinding {
    public final View root;
    public final AppCompatImageButton buttonInfo;
    public final CircularProgressIndicator progressBar;
    public final SwitchCompat switchTooltip;
    public final View webView;

    public CkeditorFragmentBinding(ConstraintLayout root, AppCompatImageButton buttonInfo, CircularProgressIndicator progressBar, SwitchCompat switchTooltip, CKEditorWebView webView) {
        this.root = root;
        this.buttonInfo = buttonInfo;
        this.progressBar = progressBar;
        this.switchTooltip = switchTooltip;
        this.webView = webView;
    }
}
