/*
 * WebView that can hide its text-selection action menu. While showActionModeMenu is false, every
 * startActionMode variant passes noActionModeCallback in place of the caller's callback. The mode
 * that was started is kept in actionMode, so switching the menu off also finishes a mode already
 * on screen.
 */
package com.jaltetec.didgah.common.ckeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;
import android.webkit.WebView;

import editor.NoActionModeCallback;

public class CKEditorWebView extends WebView {
    public boolean showActionModeMenu = true;
    public final NoActionModeCallback noActionModeCallback = new NoActionModeCallback(this);
    public ActionMode actionMode;

    public CKEditorWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setShowActionModeMenu(boolean show) {
        this.showActionModeMenu = show;

        // Turning the flag back on restarts nothing; only modes started after this call get the
        // caller's callback again.
        if (!show && this.actionMode != null)
            this.actionMode.finish();
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        // Each start overwrites actionMode, including when super returns null.
        this.actionMode = super.startActionMode(showActionModeMenu ? callback : noActionModeCallback, type);

        return this.actionMode;
    }

    @Override
    public ActionMode startActionModeForChild(View originalView, ActionMode.Callback callback, int type) {
        this.actionMode = super.startActionModeForChild(originalView, showActionModeMenu ? callback : noActionModeCallback, type);

        return this.actionMode;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        this.actionMode = super.startActionMode(showActionModeMenu ? callback : noActionModeCallback);

        return this.actionMode;
    }

    @Override
    public ActionMode startActionModeForChild(View originalView, ActionMode.Callback callback) {
        this.actionMode = super.startActionModeForChild(originalView, showActionModeMenu ? callback : noActionModeCallback);

        return this.actionMode;
    }
}
